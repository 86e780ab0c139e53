// Stand-in for the media library's DRM session event listener marker.
package s0;

public interface e_2 {
}
