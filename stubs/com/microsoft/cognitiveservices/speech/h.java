// Stand-in for the speech SDK's recognizer action runnable (the project's TaskAction under the SDK's name).
package com.microsoft.cognitiveservices.speech;

import actions.TaskAction;
import app.tasks.BackgroundTask;

public class h extends TaskAction {
    public h(BackgroundTask task, int mode) {
        super(task, mode);
    }
}
