// Stand-in for EmojiCompat's emoji metadata: its table and the cached glyph check (0 unchecked, 1 no, 2 yes).
package X;

public class l_2 {
    public int c;
    private final K.o_2 a;

    public l_2(K.o_2 item) {
        a = item;
    }

    public K.o_2 c() {
        return a;
    }
}
