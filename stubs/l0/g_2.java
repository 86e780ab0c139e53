// Stand-in for the media library's data source factory.
package l0;

public interface g_2 {
    h a();
}
