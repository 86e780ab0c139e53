/*
 * Supplies a PayloadEncoder that writes a payload as UTF-8 JSON holding a source string and an
 * events array.
 */
package serial;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Encoders {
    public static final PayloadEncoder encoder = (out, payload) -> {
        try {
            JSONObject json = new JSONObject().put("source", payload.source).put("events", new JSONArray(payload.events));
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    };
}
