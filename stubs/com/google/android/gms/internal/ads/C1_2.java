// Stand-in for the ads SDK's data-source factory: each call gives a new base source that opens URIs as URLs.
package com.google.android.gms.internal.ads;

import l0.g_2;
import l0.h;

public class C1_2 implements g_2 {

    public C1_2(int variant) {
    }

    @Override
    public h a() {
        return new h() {
        };
    }
}
