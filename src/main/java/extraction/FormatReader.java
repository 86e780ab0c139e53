/*
 * Reader type whose inner() returns the reader itself unless overridden.
 */
package extraction;

public interface FormatReader {
    default FormatReader inner() {
        return this;
    }
}
