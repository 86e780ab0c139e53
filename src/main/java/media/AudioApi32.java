/*
 * Sets the spatialization behaviour on an audio attributes builder, a platform call added in API
 * 32.
 */
package media;

import android.media.AudioAttributes;

public final class AudioApi32 {
    private AudioApi32() {
    }

    public static void setSpatialization(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
