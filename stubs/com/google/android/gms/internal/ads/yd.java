// Stand-in for the ads SDK's payload handler: keeps the payloads it is given.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class yd {

    public final List<z3_2> received = new CopyOnWriteArrayList<>();

    public void d(z3_2 payload) {
        received.add(payload);
    }
}
