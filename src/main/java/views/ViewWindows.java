/*
 * Reads the Window held by a root view through reflection on the private mWindow field of
 * DecorView. It returns null when the view is not a DecorView or when any reflective step fails.
 */
package views;

import android.view.View;
import android.view.Window;
import java.lang.reflect.Field;

public final class ViewWindows {
    public static Window findWindow(View rootView) {
        try {
            Field field = Class.forName("com.android.internal.policy.DecorView").getDeclaredField("mWindow");
            field.setAccessible(true);
            return field.getDeclaringClass().isInstance(rootView) ? (Window) field.get(rootView) : null;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
