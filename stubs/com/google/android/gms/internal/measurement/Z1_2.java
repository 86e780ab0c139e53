// Stand-in for obfuscated Google helpers: billing outcomes, emoji font metadata reader.
package com.google.android.gms.internal.measurement;

import androidx.emoji2.text.flatbuffer.MetadataList;
import billing.BillingResult;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import outcome.Outcome;

public class Z1_2 {
    private static final int META_TAG = 0x6D657461;

    private static final int EMJI_TAG = 0x456D6A69;

    public static Outcome o(BillingResult result) {
        return new Outcome(result);
    }

    public static MetadataList u(ByteBuffer buffer) throws IOException {
        ByteBuffer font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN);
        try {
            font.position(4);
            int tables = font.getShort() & 0xFFFF;
            font.position(12);
            int metaOffset = -1;
            for (int i = 0; i < tables; i++, font.position(font.position() + 12)) {
                if (font.getInt() == META_TAG) {
                    metaOffset = font.getInt(font.position() + 4);
                }
            }
            if (metaOffset >= 0) {
                font.position(metaOffset + 12);
                int maps = font.getInt();
                for (int i = 0; i < maps; i++) {
                    int tag = font.getInt();
                    int dataOffset = font.getInt();
                    font.getInt();
                    if (tag == EMJI_TAG) {
                        // The EMJI data is read as plain counted int lists, while the emoji2
                        // library parses a FlatBuffer, so only data laid out this way gives a
                        // result.
                        font.position(metaOffset + dataOffset);
                        font.getInt();
                        int[] ids = new int[font.getInt()];
                        int[][] codepoints = new int[ids.length][];
                        for (int g = 0; g < ids.length; g++) {
                            ids[g] = font.getInt();
                            codepoints[g] = new int[font.getInt()];
                            for (int c = 0; c < codepoints[g].length; c++) {
                                codepoints[g][c] = font.getInt();
                            }
                        }
                        return new MetadataList(ids, codepoints);
                    }
                }
            }
        } catch (RuntimeException e) {
            throw new IOException("Cannot read metadata.", e);
        }
        throw new IOException("Cannot read metadata.");
    }
}
