/*
 * For kind 8, captures a screenshot. It draws a root view into a new bitmap, paints over every
 * visible text and image view, stores the bitmap in the recorder and passes it to H.m.
 */
package callbacks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import io.sentry.SentryLevel;
import io.sentry.android.replay.ScreenshotRecorder;

public final class BoundTask implements Runnable {
    /**
     * A default Paint fills with opaque black, so masked regions appear as black rectangles.
     */
    private static final Paint MASK = new Paint();

    private final Object a;

    private final Object c;

    private final int kind;

    public BoundTask(Object a, Object b, Object c, int kind) {
        this.a = a;
        this.c = c;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            return;
        }
        ScreenshotRecorder recorder = (ScreenshotRecorder) a;
        View root = (View) c;
        try {
            // A root with zero width or height makes createBitmap throw, and the catch below turns
            // that into a warning.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            // Masking runs after the full draw so the rectangles cover the drawn text and images.
            // The root itself starts at offset 0,0.
            mask(root, canvas, 0, 0);
            // The bitmap is stored before the flags change and before H.m receives it.
            recorder.L = bitmap;
            recorder.O.set(false);
            recorder.Q.set(true);
            recorder.H.m(bitmap);
        } catch (RuntimeException e) {
            // On failure Q is set false and the error is logged at WARNING instead of being
            // rethrown.
            recorder.Q.set(false);
            recorder.E.getLogger().log(SentryLevel.WARNING, "Failed to capture replay recording", e);
        }
    }

    private static void mask(View view, Canvas canvas, int left, int top) {
        // Invisible and gone views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView || view instanceof ImageView) {
            canvas.drawRect(left, top, left + view.getWidth(), top + view.getHeight(), MASK);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // Offsets accumulate down the tree: a TextView at left 10 inside a group at left
                // 20 is masked starting at x 30.
                mask(child, canvas, left + child.getLeft(), top + child.getTop());
            }
        }
    }
}
