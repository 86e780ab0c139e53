// Stand-in for the speech SDK's audio input, read from a 16 kHz 16-bit mono WAV file.
package com.microsoft.cognitiveservices.speech.audio;

import com.microsoft.cognitiveservices.speech.util.SafeHandle;

public class AudioConfig {

    public final String fileName;
    private final SafeHandle impl = new SafeHandle(this);

    public AudioConfig(String fileName) {
        this.fileName = fileName;
    }

    public SafeHandle getImpl() {
        return impl;
    }
}
