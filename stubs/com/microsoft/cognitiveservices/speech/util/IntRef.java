// Stand-in for the speech SDK's out-parameter holder of native calls.
package com.microsoft.cognitiveservices.speech.util;

public class IntRef {

    public long value;

    public IntRef(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }
}
