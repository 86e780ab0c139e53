/*
 * Keeps every logged line in memory and also writes it to Android's error log. Each line is the
 * message, a colon, then the subject.
 */
package measurement;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class LogChannel {
    public final List<String> lines = new ArrayList<>();

    public synchronized void log(String subject, String message) {
        String line = message + ": " + subject;
        lines.add(line);
        Log.e("Measurement", line);
    }
}
