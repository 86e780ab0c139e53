// Stand-in for the speech SDK's intent recognizer: matches what it heard against its intent phrases.
package com.microsoft.cognitiveservices.speech.intent;

import com.microsoft.cognitiveservices.speech.Recognizer;

import java.util.HashMap;
import java.util.Map;

public class IntentRecognizer extends Recognizer {

    public final Map<String, String> intents = new HashMap<>();
    public String heard;

    public IntentRecognitionResult recognize() {
        String phrase = heard == null ? "" : heard.replaceAll("\\p{Punct}", "").trim();
        for (Map.Entry<String, String> intent : intents.entrySet()) {
            if (phrase.equalsIgnoreCase(intent.getKey())) {
                return new IntentRecognitionResult(intent.getValue());
            }
        }
        return new IntentRecognitionResult(null);
    }
}
