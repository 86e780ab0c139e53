/*
 * An object that can write itself to an Android JsonWriter.
 */
package json;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonWritable {
    void writeTo(JsonWriter writer) throws IOException;
}
