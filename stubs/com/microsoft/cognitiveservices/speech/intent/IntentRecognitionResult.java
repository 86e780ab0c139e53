// Stand-in for the speech SDK's intent recognition result.
package com.microsoft.cognitiveservices.speech.intent;

public class IntentRecognitionResult {

    public final String intentId;

    public IntentRecognitionResult(String intentId) {
        this.intentId = intentId;
    }
}
