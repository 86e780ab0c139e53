/*
 * Supplies an array of format readers on request.
 */
package extraction;

public interface ReaderFactory {
    FormatReader[] createReaders();
}
