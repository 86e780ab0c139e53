/*
 * Tests TransportEvent value semantics through a shared reference event. Events with equal payload
 * and ProductInfo are equal and hash alike, and a change to either field changes both results. The
 * text form lists code, payload, priority and product data. A null product is accepted, but an
 * event whose payload is null throws NullPointerException from equals.
 */
package app.transport;

import static org.junit.Assert.*;

import org.junit.Test;

public class TransportEventTest {
    final TransportEvent event = new TransportEvent("p", new ProductInfo(7));

    @Test public void equalityHashAndText() {
        TransportEvent same = new TransportEvent("p", new ProductInfo(7));
        assertEquals(event, same);
        assertEquals(event.hashCode(), same.hashCode());
        assertNotEquals(event, new TransportEvent("q", new ProductInfo(7)));
        assertNotEquals(event.hashCode(), new TransportEvent("q", new ProductInfo(7)).hashCode());
        assertNotEquals(event, new TransportEvent("p", new ProductInfo(8)));
        assertNotEquals(event.hashCode(), new TransportEvent("p", new ProductInfo(8)).hashCode());
        // The two-argument constructor fills only payload and product data, so code prints as null
        // and priority as DEFAULT.
        assertEquals("Event{code=null, payload=p, priority=DEFAULT, productData=ProductInfo{productId=7}}", event.toString());
    }

    @Test public void nullProductDataAndPayload() {
        TransportEvent bare = new TransportEvent("p", null);
        assertEquals(bare, new TransportEvent("p", null));
        // The event with null product data differs from the reference event, so equals compares
        // that field even when it is null.
        assertNotEquals(event, bare);
        assertThrows(NullPointerException.class, () -> new TransportEvent(null, null).equals(bare));
    }
}
