/*
 * Wraps a nullable Boolean; it has the same shape as BooleanMessage129 but is a distinct type.
 */
package unnamed;

public final class BooleanMessage130 {
    public final Boolean value;

    public BooleanMessage130(Boolean value) {
        this.value = value;
    }
}
