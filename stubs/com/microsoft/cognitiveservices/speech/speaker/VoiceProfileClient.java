// Stand-in for the speech SDK's voice profile client: enrolls WAV speech locally (20 s make a profile).
package com.microsoft.cognitiveservices.speech.speaker;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.IntRef;
import com.microsoft.cognitiveservices.speech.util.SafeHandle;

import java.io.File;

public class VoiceProfileClient implements AutoCloseable {

    public final SafeHandle D = new SafeHandle(this);

    /**
     * Enrolls locally from the file's size, while the SDK enrolls the audio through the speech
     * service.
     */
    public static long b(VoiceProfileClient client, SafeHandle clientHandle, SafeHandle profileHandle, SafeHandle audioHandle, IntRef result) {
        if (SafeHandle.get(clientHandle.value) != client) {
            return 0x21;
        }
        File audio = new File(((AudioConfig) audioHandle.target).fileName);
        if (!audio.isFile()) {
            return 0x8;
        }
        VoiceProfile profile = (VoiceProfile) profileHandle.target;
        synchronized (profile) {
            profile.enrollments++;
            profile.enrolledMs += Math.max(0, audio.length() - 44) / 32;
            result.value = new SafeHandle(new long[] {profile.enrollments, Math.max(0, 20000 - profile.enrolledMs)}).value;
        }
        return 0;
    }

    @Override
    public void close() {
        D.close();
    }
}
