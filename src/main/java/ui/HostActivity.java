/*
 * Activity that fills its options menu from menuTitles and keeps the menu so it can be inspected
 * later.
 */
package ui;

import android.app.Activity;
import android.view.Menu;
import java.util.ArrayList;
import java.util.List;

public class HostActivity extends Activity {
    public final List<String> menuTitles = new ArrayList<>();

    public Menu optionsMenu;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        for (String title : menuTitles) {
            menu.add(title);
        }
        // Returning true lets the menu be displayed.
        return true;
    }
}
