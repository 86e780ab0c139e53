/*
 * Maps an ordinal to a Priority. 0 gives DEFAULT, 2 gives HIGHEST, and anything outside 0 to 2
 * throws.
 */
package priority;

public final class Priorities {
    public static Priority fromValue(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}
