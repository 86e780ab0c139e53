/*
 * Builds a placeholder ad view sized for a named banner format and returns it inside two lambda
 * layers as an AdRequestResult.
 */
package ads;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import dynamic.WrappedObject;

public class AdLoaderClient {

    public final Context context;

    public AdLoaderClient(Context context) {
        this.context = context;
    }

    public AdRequestResult requestAd(Context context, Object adUnit, String format, Object a4, Object a5, int a6, Object a7, Bundle extras, Object a9) {
        // Sizes are in density-independent pixels. Format names must match exactly, and any other
        // string throws.
        int[] size = switch (format) {
            case "BANNER" -> new int[] {320, 50};
            case "LARGE_BANNER" -> new int[] {320, 100};
            case "MEDIUM_RECTANGLE" -> new int[] {300, 250};
            default -> throw new IllegalArgumentException("Unknown ad format: " + format);
        };
        float density = context.getResources().getDisplayMetrics().density;
        View ad = new View(context);
        // Pixels are dp times density, rounded: BANNER at density 2.75 gives 880 by 138, because
        // 137.5 rounds up.
        ad.setLayoutParams(new ViewGroup.LayoutParams(Math.round(size[0] * density), Math.round(size[1] * density)));
        // The extras bundle is stored as the view's tag.
        ad.setTag(extras);
        WrappedObject adHandle = () -> ad;
        return new AdRequestResult(() -> adHandle);
    }
}
