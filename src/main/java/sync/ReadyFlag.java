/*
 * A static readiness flag kept alongside a shared static lock object.
 */
package sync;

public final class ReadyFlag {
    public static final Object LOCK = new Object();

    public static boolean ready;
}
