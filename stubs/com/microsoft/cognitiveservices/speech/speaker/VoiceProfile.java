// Stand-in for the speech SDK's voice profile: keeps the speech enrolled into it.
package com.microsoft.cognitiveservices.speech.speaker;

import com.microsoft.cognitiveservices.speech.util.SafeHandle;

public class VoiceProfile implements AutoCloseable {

    public int enrollments;
    public long enrolledMs;
    private final SafeHandle impl = new SafeHandle(this);

    public SafeHandle getImpl() {
        return impl;
    }

    @Override
    public void close() {
        impl.close();
    }
}
