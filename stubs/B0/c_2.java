// Stand-in for the media library's extension constructor supplier, backed by the project's dispatcher.
package B0;

import app.dispatch.MultiDispatcher;
import java.lang.reflect.Constructor;

public class c_2 {
    private final MultiDispatcher a;

    public c_2(MultiDispatcher dispatcher) {
        a = dispatcher;
    }

    public Constructor b() throws ReflectiveOperationException {
        return a.newExtractorConstructor();
    }
}
