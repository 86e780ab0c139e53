/*
 * Task action that runs intent recognition on the task's target and hands the result back to the
 * caller.
 */
package dispatch;

import actions.TaskAction;
import app.tasks.BackgroundTask;

import com.microsoft.cognitiveservices.speech.intent.IntentRecognitionResult;
import com.microsoft.cognitiveservices.speech.intent.IntentRecognizer;

public class RecognitionResultAction extends TaskAction {

    public final IntentRecognitionResult[] out;

    public RecognitionResultAction(BackgroundTask task, int mode, IntentRecognitionResult[] out) {
        super(task, mode);
        this.out = out;
    }

    @Override
    public void run() {
        // The target must be an IntentRecognizer. The result goes into slot 0 of the shared array,
        // where the caller reads it after run returns.
        out[0] = ((IntentRecognizer) task.target).recognize();
    }
}
