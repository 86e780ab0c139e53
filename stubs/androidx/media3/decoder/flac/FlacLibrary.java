// Stand-in for the FLAC extension's native library loader (no native code here; reports the flag it holds).
package androidx.media3.decoder.flac;

public final class FlacLibrary {
    public static volatile boolean available = true;

    public static boolean isAvailable() {
        return available;
    }
}
