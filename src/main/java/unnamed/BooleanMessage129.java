/*
 * Wrapper with a final field around a nullable Boolean value.
 */
package unnamed;

public final class BooleanMessage129 {
    public final Boolean value;

    public BooleanMessage129(Boolean value) {
        this.value = value;
    }
}
