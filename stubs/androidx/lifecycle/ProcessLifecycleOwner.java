// Stand-in for the AndroidX ProcessLifecycleOwner.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public int D;

    public int E;

    public boolean F = true;

    public boolean G = true;

    public final LifecycleRegistry I = new LifecycleRegistry();
}
