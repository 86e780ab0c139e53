// Stand-in for the Play Billing library's array-backed immutable list.
package com.google.android.gms.internal.play_billing;

public final class Q_2 extends B_2 {
    public static final B_2 H = new Q_2();
    private final Object[] items;

    public Q_2(Object... items) {
        this.items = items.clone();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
