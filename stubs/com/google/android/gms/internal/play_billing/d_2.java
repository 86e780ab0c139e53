// Stand-in for the Play Billing library's interface of the remote billing service.
package com.google.android.gms.internal.play_billing;

import android.os.IInterface;

public interface d_2 extends IInterface {
}
