/*
 * Runs ServiceRequestTask for operation 3 on item "gold" of type "inapp" against different service
 * objects. Each case checks the response code, log reason and detail text of the returned Bundle.
 */
package billing;

import static org.junit.Assert.assertEquals;

import android.os.*;
import com.google.android.gms.internal.play_billing.b_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceRequestTaskTest {
    final BillingServiceClient client = new BillingServiceClient(RuntimeEnvironment.getApplication());

    /**
     * Installs service on the client, calls the task directly, and joins the response code, the
     * log reason and the additional log details. When no details are present it falls back to the
     * debug message.
     */
    String call(b_2 service) {
        client.service = service;
        Bundle r = (Bundle) new ServiceRequestTask(client, 3, "gold", "inapp", null, null).call();
        return r.getInt("RESPONSE_CODE") + " " + r.getInt("LOG_REASON") + " " + r.getString("ADDITIONAL_LOG_DETAILS", r.getString("DEBUG_MESSAGE"));
    }

    /**
     * Builds a service whose c4 call always throws the given exception.
     */
    static b_2 failing(RemoteException e) {
        return new b_2() {
            public Bundle c4(int v, String p, String s, String t, Bundle x) throws RemoteException { throw e; }
        };
    }

    @Test public void returnsServiceReply() {
        // With the plain service object, the task returns code 8, reason 0 and a message that
        // names the item.
        assertEquals("8 0 Item not owned: gold", call(new b_2()));
    }

    @Test public void errorPaths() {
        // A null service gives -1 with reason 119. A DeadObjectException also gives -1 but with
        // reason 5. Any other RemoteException gives 6 with reason 5. In both exception cases the
        // detail holds the exception's text.
        assertEquals("-1 119 Service connection is disconnected.", call(null));
        assertEquals("-1 5 android.os.DeadObjectException: gone", call(failing(new DeadObjectException("gone"))));
        assertEquals("6 5 android.os.RemoteException: odd", call(failing(new RemoteException("odd"))));
    }
}
