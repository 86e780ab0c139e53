/*
 * SSL error types; raw is the ordinal, so constant order defines codes.
 */
package app.pigeon;

public enum SslErrorType {
    DATE_INVALID, EXPIRED, ID_MISMATCH, INVALID, NOT_YET_VALID, UNTRUSTED, UNKNOWN;

    public final int raw = ordinal();
}
