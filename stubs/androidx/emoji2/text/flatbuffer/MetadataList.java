// Stand-in for the emoji2 flatbuffer metadata list (glyph ids and their code points).
package androidx.emoji2.text.flatbuffer;

public final class MetadataList {
    public final int[] ids;

    public final int[][] codepoints;

    public MetadataList(int[] ids, int[][] codepoints) {
        this.ids = ids;
        this.codepoints = codepoints;
    }
}
