// Stand-in for Flutter's platform-views controller (overlay layers per frame).
package io.flutter.plugin.platform;

import android.view.View;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class n_2 {
    public final Map<Integer, View> overlayLayerViews = new HashMap<>();

    public final Set<Integer> currentFrameUsedOverlayLayerIds = new HashSet<>();

    /**
     * Ignores isFrameRenderedUsingImageReaders and only toggles overlay layers, unlike Flutter's
     * controller, which also acts on it.
     */
    public void i(boolean isFrameRenderedUsingImageReaders) {
        for (Map.Entry<Integer, View> overlay : overlayLayerViews.entrySet()) {
            overlay.getValue().setVisibility(currentFrameUsedOverlayLayerIds.contains(overlay.getKey()) ? View.VISIBLE : View.GONE);
        }
        currentFrameUsedOverlayLayerIds.clear();
    }
}
