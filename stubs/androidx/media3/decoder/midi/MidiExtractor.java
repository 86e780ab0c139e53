// Stand-in for the MIDI extension's extractor.
package androidx.media3.decoder.midi;

import L0.p_2;
import extraction.FormatReader;

public final class MidiExtractor implements FormatReader, p_2 {
}
