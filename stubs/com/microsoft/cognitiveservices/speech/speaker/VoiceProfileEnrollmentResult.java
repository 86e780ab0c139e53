// Stand-in for the speech SDK's enrollment result, read from its native result handle.
package com.microsoft.cognitiveservices.speech.speaker;

import com.microsoft.cognitiveservices.speech.util.SafeHandle;

public class VoiceProfileEnrollmentResult {

    public final int enrollmentsCount;
    public final long remainingMs;

    public VoiceProfileEnrollmentResult(long resultHandle) {
        long[] result = (long[]) SafeHandle.get(resultHandle);
        this.enrollmentsCount = (int) result[0];
        this.remainingMs = result[1];
    }
}
