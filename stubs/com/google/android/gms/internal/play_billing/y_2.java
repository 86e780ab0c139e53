// Stand-in for the Play Billing library's immutable collection type.
package com.google.android.gms.internal.play_billing;

import java.util.Collection;

public interface y_2 extends Collection {
}
