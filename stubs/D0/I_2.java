// Stand-in for the media library's media period id.
package D0;

public class I_2 {
    public final Object a;
    public final long d;

    public I_2(Object periodUid, long windowSequenceNumber) {
        a = periodUid;
        d = windowSequenceNumber;
    }

    public I_2 a(Object newPeriodUid) {
        return new I_2(newPeriodUid, d);
    }
}
