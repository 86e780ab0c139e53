// Stand-in for Flutter's binary reply.
package s5;

import java.nio.ByteBuffer;

public interface g_2 {
    void a(ByteBuffer reply);
}
