// Stand-in for the media library's extractor.
package L0;

public interface p_2 {
}
