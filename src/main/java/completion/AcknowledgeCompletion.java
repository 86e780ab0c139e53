/*
 * A ConsumeCompletion subtype that adds no behaviour of its own.
 */
package completion;

public class AcknowledgeCompletion extends ConsumeCompletion {
}
