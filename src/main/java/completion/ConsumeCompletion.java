/*
 * A future that completes with an Outcome and adds no members of its own.
 */
package completion;

import outcome.Outcome;

import java.util.concurrent.CompletableFuture;

public class ConsumeCompletion extends CompletableFuture<Outcome> {
}
