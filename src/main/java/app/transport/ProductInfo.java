/*
 * Value object wrapping an optional product id, with equality based on that id.
 */
package app.transport;

import java.util.Objects;

public final class ProductInfo {
    public final Integer productId;

    public ProductInfo(Integer productId) {
        this.productId = productId;
    }

    @Override
    public boolean equals(Object obj) {
        // Two null ids are equal, because Objects.equals treats null as matching null.
        return obj instanceof ProductInfo && Objects.equals(productId, ((ProductInfo) obj).productId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 1000003, since Objects.hashCode(null) is 0.
        return Objects.hashCode(productId) ^ 1000003;
    }

    @Override
    public String toString() {
        return "ProductInfo{productId=" + productId + "}";
    }
}
