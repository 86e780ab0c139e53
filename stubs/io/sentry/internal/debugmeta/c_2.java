// Stand-in for Sentry's debug-meta loader: keeps its metadata source and the channel whose codec encodes replies.
package io.sentry.internal.debugmeta;

import meta.MetaSource;

public class c_2 {
    public final MetaSource source;
    public Object F;

    public c_2(MetaSource source) {
        this.source = source;
    }
}
