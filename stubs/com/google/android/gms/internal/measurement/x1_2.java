// Stand-in for the Google Tasks helper that builds an already failed task.
package com.google.android.gms.internal.measurement;

import tasks.PendingTask;
import tasks.TaskImpl;

public class x1_2 {
    public static PendingTask Z(Exception e) {
        return new TaskImpl(null, e, false);
    }
}
