/*
 * Looks up a value in a JSON tree by a dotted path of object keys and array indexes.
 */
package app.tasks;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonResolver {

    public Object resolve(String path, JSONObject json) {
        Object value = json;
        // The path "a.0.b" reads key a, then array element 0, then key b. A missing key or index
        // yields null, and so does stepping into a value that is not a container.
        for (String key : path.split("\\.")) {
            if (value instanceof JSONObject object) {
                value = object.opt(key);
            } else if (value instanceof JSONArray array && key.matches("\\d+")) {
                value = array.opt(Integer.parseInt(key));
            } else {
                return null;
            }
        }
        return value;
    }
}
