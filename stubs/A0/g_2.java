// Stand-in for the media library's media load data, passed through to listeners.
package A0;

public class g_2 {
}
