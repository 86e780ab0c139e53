/*
 * Looks up the set of all values registered under a type key.
 */
package core;

import java.util.Set;
import v4.TypeKey;

public interface DependencyContainer {
    <T> Set<T> allOf(TypeKey<T> key);
}
