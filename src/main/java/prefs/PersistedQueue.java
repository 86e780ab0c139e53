/*
 * Holds an in-memory string queue together with the shared preferences, queue name and item
 * separator given at construction.
 */
package prefs;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class PersistedQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();

    public final SharedPreferences preferences;

    public final String queueName;

    public final String itemSeparator;

    public PersistedQueue(SharedPreferences preferences, String queueName, String itemSeparator) {
        this.preferences = preferences;
        this.queueName = queueName;
        this.itemSeparator = itemSeparator;
    }
}
