// Stand-in for Sentry's root-views spy: a view list that reports added and removed views.
package io.sentry.android.replay;

import android.view.View;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BiConsumer;

public class v_2 {
    public final AtomicBoolean D = new AtomicBoolean();

    public final List<BiConsumer<View, Boolean>> listeners = new CopyOnWriteArrayList<>();

    public final ArrayList<View> E = new ArrayList<View>() {
        @Override
        public boolean add(View view) {
            listeners.forEach(listener -> listener.accept(view, true));
            return super.add(view);
        }

        @Override
        public View remove(int index) {
            View view = super.remove(index);
            listeners.forEach(listener -> listener.accept(view, false));
            return view;
        }
    };
}
