// Stand-in for Sentry's window-manager spy lookups (WindowManagerGlobal, mViews).
package io.sentry.android.replay;

import android.util.Log;
import java.lang.reflect.Field;
import kotlin.Lazy;
import kotlin.LazyKt;

public class B_2 {
    public static final Lazy<Object> b = LazyKt.lazy(() -> {
        try {
            return Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        } catch (Throwable e) {
            Log.w("WindowManagerSpy", e);
            return null;
        }
    });

    public static final Lazy<Field> c = LazyKt.lazy(() -> {
        try {
            Field field = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            Log.w("WindowManagerSpy", e);
            return null;
        }
    });
}
