/*
 * Hashes the UTF-8 bytes of a string with a named digest algorithm and returns lowercase hex, or
 * null if the algorithm is unknown.
 */
package json;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public final class Digests {
    private Digests() {
    }

    public static String hash(String text, String algorithm) {
        try {
            // There are two hex characters per digest byte, so SHA-256 gives 64 characters.
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
