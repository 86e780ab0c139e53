// Stand-in for the Play Billing library's immutable list type.
package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

public abstract class B_2 extends AbstractList implements y_2 {
    public static final y_2 E = new Q_2();
}
