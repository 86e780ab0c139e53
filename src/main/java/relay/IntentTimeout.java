/*
 * Pairs an Intent with a new, uncompleted CompletableFuture that is completed once handling of
 * that intent has finished.
 */
package relay;

import android.content.Intent;
import java.util.concurrent.CompletableFuture;

public final class IntentTimeout {
    public final Intent intent;

    public final CompletableFuture<Void> completion = new CompletableFuture<>();

    public IntentTimeout(Intent intent) {
        this.intent = intent;
    }
}
