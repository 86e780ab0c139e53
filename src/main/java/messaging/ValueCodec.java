/*
 * Encodes values into a tagged binary format and decodes them back. Each value starts with a
 * one-byte type tag, followed by its payload in big-endian order. Lists and maps are written
 * recursively, and decoding reads their parts back in the same order. Decoding rejects an unknown
 * tag or any trailing bytes.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueCodec implements Codec {
    @Override
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        writeValue(stream, message);
        return ByteBuffer.wrap(stream.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        // A null buffer decodes to null, the same value that tag 0 stands for.
        if (message == null)
            return null;
        Object value = readValue(message);
        // Bytes left over after one complete value mean the message was malformed.
        if (message.hasRemaining())
            throw new IllegalArgumentException("Message corrupted");
        return value;
    }

    public void writeValue(ByteArrayOutputStream stream, Object value) {
        // Null and booleans are a bare tag with no payload: 0 for null, 1 for true and 2 for
        // false.
        if (value == null || value instanceof Boolean) {
            stream.write(value == null ? 0 : (Boolean) value ? 1 : 2);
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            stream.write(4);
            put(stream, ((Number) value).longValue(), 8);
        } else if (value instanceof Double || value instanceof Float) {
            stream.write(6);
            // Floats widen to double and are written as their IEEE bit pattern.
            put(stream, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
        } else if (value instanceof String) {
            // A string is tag 7, then a four-byte byte count, then the UTF-8 bytes. "hé" becomes
            // 07 00 00 00 03 68 C3 A9.
            byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
            stream.write(7);
            put(stream, bytes.length, 4);
            stream.write(bytes, 0, bytes.length);
        } else if (value instanceof List) {
            stream.write(12);
            // A list records its element count, then each element in iteration order.
            put(stream, ((List<?>) value).size(), 4);
            for (Object element : (List<?>) value)
                writeValue(stream, element);
        } else if (value instanceof Map) {
            stream.write(13);
            // A map records its entry count, then each key followed by its value.
            put(stream, ((Map<?, ?>) value).size(), 4);
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(stream, entry.getKey());
                writeValue(stream, entry.getValue());
            }
        } else {
            // Any other type, a Character for example, is rejected.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    public final Object readValue(ByteBuffer buffer) {
        if (!buffer.hasRemaining())
            throw new IllegalArgumentException("Message corrupted");
        // The buffer is switched to big-endian before reading, to match the byte order that put
        // writes.
        return readValueOfType(buffer.order(ByteOrder.BIG_ENDIAN).get(), buffer);
    }

    public Object readValueOfType(byte type, ByteBuffer buffer) {
        switch (type) {
            case 0:
                return null;
            case 1:
            case 2:
                // Tags 1 and 2 both decode to a Boolean, which is true only for 1.
                return type == 1;
            case 4:
                return buffer.getLong();
            case 6:
                return buffer.getDouble();
            case 7: {
                // The four-byte length prefix says how many bytes make up the string.
                byte[] bytes = new byte[buffer.getInt()];
                buffer.get(bytes);
                return new String(bytes, StandardCharsets.UTF_8);
            }
            case 12: {
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++)
                    list.add(readValue(buffer));
                return list;
            }
            case 13: {
                int size = buffer.getInt();
                // Each entry is read key first, then value. If a key repeats, the last value wins.
                Map<Object, Object> map = new HashMap<>();
                for (int i = 0; i < size; i++)
                    map.put(readValue(buffer), readValue(buffer));
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted");
        }
    }

    /**
     * Writes the low bytes of the value, high byte first. put(stream, 258, 4) writes 00 00 01 02.
     */
    private static void put(ByteArrayOutputStream stream, long value, int bytes) {
        for (int shift = 8 * (bytes - 1); shift >= 0; shift -= 8)
            stream.write((int) (value >>> shift));
    }
}
