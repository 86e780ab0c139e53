// Stand-in for a task service's result codes.
package b3;

public enum l_2 {
    SUCCESS
}
