/*
 * Callback with one method taking emoji metadata and one taking a Throwable.
 */
package emoji;

import metadata.EmojiMetadata;

public interface MetadataCallback {
    void r(EmojiMetadata metadata);

    void q(Throwable error);
}
