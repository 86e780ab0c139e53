// Stand-in for the speech SDK's audio data stream (16 kHz 16-bit mono PCM held in memory, saved as a WAV file).
package com.microsoft.cognitiveservices.speech;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public final class AudioDataStream implements AutoCloseable {
    public final byte[] D;
    public boolean F;
    public final Object G = new Object();
    public int H;

    public AudioDataStream(byte[] pcm) {
        this.D = pcm;
    }

    /**
     * Ignores stream and writes the bytes passed as handle, while the SDK's stream saves its own
     * audio to the WAV file.
     */
    public static long a(AudioDataStream stream, byte[] handle, String fileName) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + handle.length)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(handle.length);
        try (FileOutputStream out = new FileOutputStream(fileName)) {
            out.write(header.array());
            out.write(handle);
            return 0;
        } catch (IOException e) {
            return 8;
        }
    }

    @Override
    public void close() {
        F = true;
    }
}
