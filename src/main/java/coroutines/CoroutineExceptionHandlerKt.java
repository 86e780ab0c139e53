package coroutines;

import kotlin.coroutines.CoroutineContext;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class CoroutineExceptionHandlerKt {
    private CoroutineExceptionHandlerKt() {
    }

    public static void handleCoroutineException(CoroutineContext context, Throwable exception) {
        Thread thread = Thread.currentThread();
        try {
            thread.getUncaughtExceptionHandler().uncaughtException(thread, exception);
        } catch (Throwable e) {
            Logger.getLogger("coroutines").log(Level.SEVERE, "Unhandled exception in " + context, exception);
        }
    }
}
