// Stand-in for the speech SDK's phrase list (adds phrase hints to its recognizer).
package com.microsoft.cognitiveservices.speech;

public final class PhraseListGrammar {
    private final Recognizer recognizer;

    private PhraseListGrammar(Recognizer recognizer) {
        this.recognizer = recognizer;
    }

    public static PhraseListGrammar fromRecognizer(Recognizer recognizer) {
        return new PhraseListGrammar(recognizer);
    }

    public void addPhrase(String phrase) {
        recognizer.phrases.add(phrase);
    }
}
