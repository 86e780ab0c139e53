// Stand-in for the media library's media source event listener (every callback ignores the event unless overridden).
package D0;

import java.io.IOException;

public interface Q_2 {
    default void C(int windowIndex, I_2 mediaPeriodId, A0.g_2 mediaLoadData) {
    }

    default void D(int windowIndex, I_2 mediaPeriodId, A0.g_2 mediaLoadData) {
    }

    default void c(int windowIndex, I_2 mediaPeriodId, A_2 loadEventInfo, A0.g_2 mediaLoadData) {
    }

    default void j(int windowIndex, I_2 mediaPeriodId, A_2 loadEventInfo, A0.g_2 mediaLoadData) {
    }

    default void t(int windowIndex, I_2 mediaPeriodId, A_2 loadEventInfo, A0.g_2 mediaLoadData) {
    }

    default void v(int windowIndex, I_2 mediaPeriodId, A_2 loadEventInfo, A0.g_2 mediaLoadData, IOException error, boolean wasCanceled) {
    }
}
