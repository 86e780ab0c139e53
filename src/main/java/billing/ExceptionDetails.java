/*
 * Builds a short one-line description of an exception for log messages.
 */
package billing;

public final class ExceptionDetails {
    private ExceptionDetails() {
    }

    public static String describe(Exception e) {
        if (e == null) {
            return null;
        }
        String text = e.getClass().getName() + ": " + e.getMessage();
        if (e.getCause() != null) {
            text += "; cause: " + e.getCause();
        }
        // Capped at 200 characters, so a 250-character text keeps only its first 200.
        return text.length() > 200 ? text.substring(0, 200) : text;
    }
}
