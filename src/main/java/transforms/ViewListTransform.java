/*
 * A function that merges the incoming views into the owner's E list and returns that shared list
 * rather than a new one.
 */
package transforms;

import android.view.View;
import io.sentry.android.replay.v_2;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ViewListTransform implements Function1<ArrayList<View>, ArrayList<View>> {
    private final v_2 owner;

    public ViewListTransform(v_2 owner, int kind) {
        this.owner = owner;
    }

    @Override
    public ArrayList<View> invoke(ArrayList<View> originalViews) {
        // Nothing is cleared first, so views from earlier calls stay in the list.
        owner.E.addAll(originalViews);
        return owner.E;
    }
}
