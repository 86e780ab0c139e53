// Stand-in for the consent SDK's background worker.
package H3;

public class c_2 {
}
