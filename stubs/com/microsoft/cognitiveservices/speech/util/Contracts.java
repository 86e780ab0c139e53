// Stand-in for the speech SDK's result-code checks.
package com.microsoft.cognitiveservices.speech.util;

public final class Contracts {

    private Contracts() {
    }

    public static void throwIfFail(long hr) {
        if (hr != 0) {
            throw new RuntimeException("Exception with error code: 0x" + Long.toHexString(hr));
        }
    }
}
