/*
 * Treats a view as active while it is visible, and deactivates it by setting it to GONE.
 */
package overlay;

import android.view.View;

public final class Overlay {
    public final View view;

    public Overlay(View view) {
        this.view = view;
    }

    public boolean isActive() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void deactivate() {
        view.setVisibility(View.GONE);
    }
}
