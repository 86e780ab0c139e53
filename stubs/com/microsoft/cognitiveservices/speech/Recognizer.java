// Stand-in for the speech SDK's recognizer base (runs its actions on the calling thread, keeps its phrase hints).
package com.microsoft.cognitiveservices.speech;

import java.util.ArrayList;
import java.util.List;

public abstract class Recognizer implements AutoCloseable {
    public final List<String> phrases = new ArrayList<>();
    public boolean recognizing;
    private boolean closed;

    public void doAsyncRecognitionAction(Runnable action) {
        if (closed)
            throw new IllegalStateException(getClass().getName());
        action.run();
    }

    @Override
    public void close() {
        closed = true;
    }
}
