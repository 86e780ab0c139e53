/*
 * Exposes the group set that a media part provides.
 */
package playback;

import groups.GroupSet;

public interface MediaPart {
    GroupSet groupSet();
}
