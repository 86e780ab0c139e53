package util;

import android.os.Build;

public final class Versions {
    public static int SDK_INT = Build.VERSION.SDK_INT;
}
