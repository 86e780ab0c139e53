/*
 * Holds the app set client it was built with.
 */
package measurement;

import appset.AppSetClient;

public final class AppSetIdFetcher {
    public final AppSetClient client;

    public AppSetIdFetcher(AppSetClient client) {
        this.client = client;
    }
}
