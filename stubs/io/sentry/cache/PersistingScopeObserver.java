// Stand-in for Sentry's scope observer: scope values as JSON files in the cache directory.
package io.sentry.cache;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.cache.tape.e_2;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;

public class PersistingScopeObserver {
    public final SentryOptions a;

    public final LazyEvaluator<e_2> b;

    public PersistingScopeObserver(SentryOptions options) {
        this.a = options;
        this.b = new LazyEvaluator<>(() -> new e_2(new File(options.getCacheDirPath(), "breadcrumbs.json")));
    }

    /**
     * Reads from the cache directory itself in the default charset, whereas Sentry reads from a
     * scope-cache subfolder as UTF-8.
     */
    public <T> T read(SentryOptions options, String fileName, Class<T> clazz) {
        File file = new File(options.getCacheDirPath(), fileName);
        if (!file.isFile()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            return options.getSerializer().deserialize(reader, clazz);
        } catch (Exception e) {
            options.getLogger().log(SentryLevel.ERROR, "Error reading entity from scope cache: " + fileName, e);
            return null;
        }
    }
}
