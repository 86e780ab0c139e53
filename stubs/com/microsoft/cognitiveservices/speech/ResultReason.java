// Stand-in for the speech SDK's recognition result reasons.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch, Canceled, RecognizedSpeech
}
