// Stand-in for the speech SDK's recognizer (answers a one-shot recognition with the result its caller gives it).
package com.microsoft.cognitiveservices.speech;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechRecognizer extends Recognizer {
    public SpeechRecognitionResult result;

    public Future<SpeechRecognitionResult> recognizeOnceAsync() {
        return CompletableFuture.completedFuture(result);
    }
}
