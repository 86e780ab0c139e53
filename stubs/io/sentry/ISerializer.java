// Stand-in for Sentry's serializer interface.
package io.sentry;

import java.io.Reader;

public interface ISerializer {
    <T> T deserialize(Reader reader, Class<T> clazz);
}
