/*
 * Runnable that sets a boolean field to true on a task's target object, picking the target type
 * and field by mode.
 */
package actions;

import app.tasks.BackgroundTask;

import com.microsoft.cognitiveservices.speech.Recognizer;
import com.microsoft.cognitiveservices.speech.transcription.ConversationTranslator;

public class TaskAction implements Runnable {

    public final BackgroundTask task;
    public final int mode;

    public TaskAction(BackgroundTask task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            // Modes 2, 3 and 19 require task.target to be a Recognizer, and mode 26 requires a
            // ConversationTranslator; a target of another type throws ClassCastException.
            case 2, 3, 19 -> ((Recognizer) task.target).recognizing = true;
            case 26 -> ((ConversationTranslator) task.target).transcribing = true;
            // Any other mode fails when run, not when the action is constructed.
            default -> throw new IllegalArgumentException("mode " + mode);
        }
    }
}
