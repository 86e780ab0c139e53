/*
 * Another FormatReader implementation with no members of its own.
 */
package beta;

import extraction.FormatReader;

public final class BetaReader implements FormatReader {
}
