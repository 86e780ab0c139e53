/*
 * Immutable event pairing a payload with optional product data; priority is always
 * EventPriority.DEFAULT and no code is stored.
 */
package app.transport;

public final class TransportEvent {
    public final Object payload;
    public final ProductInfo productData;

    public TransportEvent(Object payload, ProductInfo productData) {
        this.payload = payload;
        this.productData = productData;
    }

    public final boolean equals(Object obj) {
        ProductInfo ownProductData;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransportEvent)) {
            return false;
        }
        TransportEvent transportEvent = (TransportEvent) obj;
        transportEvent.getClass();
        // Payload equality is required first; this.payload must be non-null or this throws
        // NullPointerException.
        if (!this.payload.equals(transportEvent.payload)) {
            return false;
        }
        EventPriority priority = EventPriority.DEFAULT;
        // A null productData here matches only another null productData.
        if (!priority.equals(priority) || (ownProductData = this.productData) == null) {
            return transportEvent.productData == null;
        }
        return ownProductData.equals(transportEvent.productData);
    }

    public final int hashCode() {
        ProductInfo ownProductData = this.productData;
        // Mixes payload, the fixed priority and productData (0 when null) with the multiplier
        // 1000003, so events that are equal also hash equally.
        return (ownProductData == null ? 0 : ownProductData.hashCode()) ^ ((((((1000003 * 1000003) ^ this.payload.hashCode()) * 1000003) ^ EventPriority.DEFAULT.hashCode()) * 1000003));
    }

    public final String toString() {
        // code always prints as null because no code is stored.
        return "Event{code=null, payload=" + this.payload + ", priority=" + EventPriority.DEFAULT + ", productData=" + this.productData + "}";
    }
}
