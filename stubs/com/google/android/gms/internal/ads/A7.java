// Stand-in for the ads SDK's flag definitions.
package com.google.android.gms.internal.ads;

public final class A7 {

    public static final w7 Nb = new w7("gads:click_signals:alternate_source:enabled", Boolean.FALSE);

    private A7() {
    }
}
