/*
 * Keeps the two strings of a StringPair in final fields, set once at construction.
 */
package billing;

import common.StringPair;

public final class ConfigPair {
    public final String first;
    public final String second;

    public ConfigPair(StringPair pair) {
        this.first = pair.first;
        this.second = pair.second;
    }

}
