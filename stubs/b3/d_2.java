// Stand-in for a task service interface that runs a task by its tag.
package b3;

public interface d_2 {
    l_2 p(String tag);
}
