// Stand-in for the media library's load event info, passed through to listeners.
package D0;

public class A_2 {
}
