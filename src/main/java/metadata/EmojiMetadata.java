/*
 * Builds a trie over emoji codepoint sequences from a metadata list. A sequence can then be
 * matched one codepoint at a time to its glyph id.
 */
package metadata;

import android.graphics.Typeface;
import androidx.emoji2.text.flatbuffer.MetadataList;
import java.util.HashMap;
import java.util.Map;

public final class EmojiMetadata {
    public static final class Node {
        public final Map<Integer, Node> children = new HashMap<>();

        /**
         * -1 marks a node at which no sequence ends.
         */
        public int glyphId = -1;
    }

    public final Typeface typeface;

    public final MetadataList metadataList;

    public final Node root = new Node();

    public EmojiMetadata(Typeface typeface, MetadataList metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
        // The codepoints array needs an entry for every id. Sequences that share a prefix share
        // nodes, and a duplicated sequence keeps the later id.
        for (int i = 0; i < metadataList.ids.length; i++) {
            Node node = root;
            for (int codepoint : metadataList.codepoints[i]) {
                node = node.children.computeIfAbsent(codepoint, c -> new Node());
            }
            node.glyphId = metadataList.ids[i];
        }
    }
}
