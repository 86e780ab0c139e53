// Stand-in for the ads SDK's failure to append signals to a click URL.
package com.google.android.gms.internal.ads;

public class O4_2 extends Exception {

    public O4_2(String message) {
        super(message);
    }
}
