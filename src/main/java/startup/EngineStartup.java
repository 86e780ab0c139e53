/*
 * Keeps a reference to an EngineLoader for startup work to use.
 */
package startup;

import runtime.EngineLoader;

public final class EngineStartup {
    public final EngineLoader loader;

    public EngineStartup(EngineLoader loader) {
        this.loader = loader;
    }
}
