// Stand-in for the ads SDK's ad-view provider.
package com.google.android.gms.internal.ads;

import dynamic.WrappedObject;

public interface Uv {

    WrappedObject b_4();
}
