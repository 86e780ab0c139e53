// Stand-in for a Google measurement file helper: recursive delete.
package com.google.android.gms.internal.measurement;

import java.io.File;

public class z1_2 {
    public static boolean l(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                l(child);
            }
        }
        return file.delete();
    }
}
