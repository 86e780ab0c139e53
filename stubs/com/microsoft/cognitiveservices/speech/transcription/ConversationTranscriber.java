// Stand-in for the speech SDK's conversation transcriber.
package com.microsoft.cognitiveservices.speech.transcription;

import com.microsoft.cognitiveservices.speech.Recognizer;

public class ConversationTranscriber extends Recognizer {
}
