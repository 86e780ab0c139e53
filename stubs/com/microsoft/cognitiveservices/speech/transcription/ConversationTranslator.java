// Stand-in for the speech SDK's conversation translator (runs its actions on the calling thread until closed).
package com.microsoft.cognitiveservices.speech.transcription;

public class ConversationTranslator implements AutoCloseable {
    public boolean transcribing;

    private boolean closed;

    public static void m(ConversationTranslator translator, Runnable action) {
        synchronized (translator) {
            if (translator.closed) {
                throw new IllegalStateException(ConversationTranslator.class.getName());
            }
            action.run();
        }
    }

    @Override
    public synchronized void close() {
        closed = true;
    }
}
