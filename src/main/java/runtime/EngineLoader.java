/*
 * Owns a single EngineJni instance that is created together with the loader.
 */
package runtime;

public final class EngineLoader {
    public final EngineJni jni = new EngineJni();
}
