// Stand-in for a FlatBuffers table.
package K;

import java.nio.ByteBuffer;

public class o_2 {
    public final ByteBuffer d;
    public final int a;

    public o_2(ByteBuffer buffer, int position) {
        d = buffer;
        a = position;
    }

    public int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }
}
