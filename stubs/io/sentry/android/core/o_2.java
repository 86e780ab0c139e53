// Stand-in for a Sentry Android lifecycle hook: keeps the last value and flag it was given.
package io.sentry.android.core;

public class o_2 {
    public Object value;

    public boolean flag;

    public void a(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
