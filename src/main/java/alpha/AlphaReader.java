/*
 * A FormatReader implementation with no members of its own.
 */
package alpha;

import extraction.FormatReader;

public final class AlphaReader implements FormatReader {
}
