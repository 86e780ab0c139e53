// Stand-in for EmojiCompat's emoji span.
package X;

public class s_2 {
}
