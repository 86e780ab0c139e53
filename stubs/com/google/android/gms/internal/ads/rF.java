// Stand-in for the ads SDK's countdown that completes once all pending parts have finished.
package com.google.android.gms.internal.ads;

public class rF {

    public final Object b = new Object();
    public boolean n;
    public int m;
    public Throwable o;
    public final Runnable completion;

    public rF(int m, Runnable completion) {
        this.m = m;
        this.completion = completion;
    }

    public void a() {
        n = true;
        completion.run();
    }
}
