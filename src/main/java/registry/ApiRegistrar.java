/*
 * Supplies a lazily created codec that sends proxy, WebView and auth-handler objects as indexes
 * into an instance list. Each object gets the next free index on its first write and keeps it
 * afterwards. Reading tag 128 looks the object up by that index in the same list.
 */
package registry;

import android.webkit.HttpAuthHandler;
import android.webkit.WebView;

import app.pigeon.PigeonMessageCodec;
import app.pigeon.WebViewClientProxy;
import messaging.Codec;
import messaging.Messenger;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class ApiRegistrar {
    public final Messenger messenger;
    public final List<Object> instances = new ArrayList<>();
    private Codec codec;

    public ApiRegistrar(Messenger messenger) {
        this.messenger = messenger;
    }

    public Codec getCodec() {
        // The codec is built on the first call and reused afterwards.
        if (codec == null)
            codec = new PigeonMessageCodec(0) {
                @Override
                public void writeValue(ByteArrayOutputStream stream, Object value) {
                    if (value instanceof WebViewClientProxy || value instanceof WebView || value instanceof HttpAuthHandler) {
                        stream.write(128);
                        // indexOf compares with equals, so an equal object reuses an existing id.
                        // The first three distinct objects written get ids 0, 1 and 2.
                        int id = instances.indexOf(value);
                        if (id < 0) {
                            id = instances.size();
                            instances.add(value);
                        }
                        super.writeValue(stream, id);
                    } else {
                        super.writeValue(stream, value);
                    }
                }

                @Override
                public Object readValueOfType(byte type, ByteBuffer buffer) {
                    // Tag 128 read as a signed byte is -128. The id comes back as a Long and is
                    // narrowed to int for the lookup.
                    return type == -128 ? instances.get((int) (long) (Long) readValue(buffer)) : super.readValueOfType(type, buffer);
                }
            };
        return codec;
    }
}
