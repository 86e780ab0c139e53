// Stand-in for the speech SDK's speech recognition result (a recognized, unmatched or cancelled recognition).
package com.microsoft.cognitiveservices.speech;

public final class SpeechRecognitionResult extends RecognitionResult {
    final CancellationDetails cancellation;

    public SpeechRecognitionResult(ResultReason reason, String text, String json) {
        super(reason, text, json);
        this.cancellation = null;
    }

    public SpeechRecognitionResult(CancellationDetails cancellation) {
        super(ResultReason.Canceled, "", null);
        this.cancellation = cancellation;
    }
}
