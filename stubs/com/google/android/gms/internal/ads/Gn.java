// Stand-in for the ads SDK's media holder that posts events through its handler wrapper M.
package com.google.android.gms.internal.ads;

public class Gn {

    public final Object M;

    public Gn(Object M) {
        this.M = M;
    }
}
