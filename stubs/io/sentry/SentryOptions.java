// Stand-in for Sentry's options: cache directory, logger, scope observer and a JSON serializer.
package io.sentry;

import io.sentry.cache.PersistingScopeObserver;
import io.sentry.rrweb.RRWebEvent;
import java.io.Reader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SentryOptions {
    public String cacheDirPath;
    public ILogger logger = u0_2.D;
    public PersistingScopeObserver observer;
    public ISerializer serializer = new ISerializer() {
        @Override
        public <T> T deserialize(Reader reader, Class<T> clazz) {
            try {
                StringWriter text = new StringWriter();
                reader.transferTo(text);
                Object value = new JSONTokener(text.toString()).nextValue();
                if (clazz == J0_2.class && value instanceof JSONObject) {
                    value = ((JSONObject) value).getJSONArray("payload");
                }
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    List<Object> items = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        // Each recording event keeps only its timestamp, while Sentry's serializer
                        // rebuilds the typed rrweb events with all their fields.
                        items.add(clazz == J0_2.class ? new RRWebEvent(array.getJSONObject(i).getLong("timestamp")) : array.get(i));
                    }
                    value = items;
                    if (clazz == J0_2.class) {
                        J0_2 recording = new J0_2();
                        recording.E = (List) items;
                        value = recording;
                    }
                }
                return clazz.isInstance(value) ? clazz.cast(value) : null;
            } catch (Exception e) {
                logger.log(SentryLevel.ERROR, "Failed to deserialize " + clazz.getSimpleName(), e);
                return null;
            }
        }
    };

    public PersistingScopeObserver findPersistingScopeObserver() {
        return observer;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
    }

    public ILogger getLogger() {
        return logger;
    }

    public ISerializer getSerializer() {
        return serializer;
    }
}
