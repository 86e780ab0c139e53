/*
 * Wraps product-details JSON text, which is checked at construction.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductDetails {
    private final String json;

    public ProductDetails(String json) throws JSONException {
        // Parses the text only to check that a string productId exists. Bad JSON or a missing key
        // throws JSONException, and the original text is stored as given.
        new JSONObject(json).getString("productId");
        this.json = json;
    }

    @Override
    public String toString() {
        return "ProductDetails{jsonString='" + json + "'}";
    }
}
