/*
 * Receives an IOException raised while loading.
 */
package playback;

import java.io.IOException;

public interface LoadListener {
    void onError(IOException error);
}
