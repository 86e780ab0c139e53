/*
 * Client contract that requests an app set id and returns a PendingTask for it.
 */
package appset;

import tasks.PendingTask;

public interface AppSetClient {
    PendingTask requestAppSetId();
}
