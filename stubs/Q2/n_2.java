// Stand-in for a WorkManager DAO marker interface.
package Q2;

public interface n_2 {
}
