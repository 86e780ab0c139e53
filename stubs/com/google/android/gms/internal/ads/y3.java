// Stand-in for the ads SDK's payload listener.
package com.google.android.gms.internal.ads;

public interface y3 {

    void c(z3_2 payload);
}
