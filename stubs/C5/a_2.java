// Stand-in for a shared helper type of an SDK.
package C5;

public class a_2 {
}
