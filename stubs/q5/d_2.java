// Stand-in for a plugin's host activity.
package q5;

public class d_2 extends android.app.Activity {
}
