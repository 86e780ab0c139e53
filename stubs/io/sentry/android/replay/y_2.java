// Stand-in for Sentry's screenshot recorder configuration.
package io.sentry.android.replay;

public class y_2 {
    public final int a;

    public final int b;

    public final int e;

    public final int f;

    /**
     * Unlike Sentry, scale factors are dropped.
     */
    public y_2(int width, int height, float scaleFactorX, float scaleFactorY, int frameRate, int bitRate) {
        this.a = width;
        this.b = height;
        this.e = frameRate;
        this.f = bitRate;
    }
}
