// Stand-in for the ads SDK's flag definition: a key and its default value.
package com.google.android.gms.internal.ads;

public class w7 {

    public final String key;
    public final Object defaultValue;

    public w7(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
