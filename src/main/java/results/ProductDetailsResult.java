/*
 * Groups a response code, a message and a raw list of product details into one value with final
 * fields.
 */
package results;

import java.util.List;

public final class ProductDetailsResult {

    public final int code;
    public final String message;
    public final List details;

    public ProductDetailsResult(int code, String message, List details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
