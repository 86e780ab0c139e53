// Stand-in for Kotlin's string helpers.
package o6;

public class f {
    public static boolean H(CharSequence text, CharSequence other, boolean ignoreCase) {
        String t = text.toString();
        String o = other.toString();
        for (int i = 0; i + o.length() <= t.length(); i++) {
            if (t.regionMatches(ignoreCase, i, o, 0, o.length())) {
                return true;
            }
        }
        return false;
    }
}
