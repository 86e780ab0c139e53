// Stand-in for the speech SDK's intent recognition result.
package com.microsoft.cognitiveservices.speech.intent;

public class IntentRecognitionResult {

    public final String text;
    public final String intentId;

    public IntentRecognitionResult(String text, String intentId) {
        this.text = text;
        this.intentId = intentId;
    }
}
