// Stand-in for the FLAC extension's extractor (keeps the flags it is built with).
package androidx.media3.decoder.flac;

import L0.p_2;
import extraction.FormatReader;

public final class FlacExtractor implements FormatReader, p_2 {
    public final int flags;

    public FlacExtractor(int flags) {
        this.flags = flags;
    }
}
