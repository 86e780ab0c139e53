// Stand-in for Sentry's JSON object serializer: writes plain values and nested maps through an object writer.
package l2;

import io.sentry.A0_2;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import java.util.Map;

public class f {
    public u2.s_2 D;
    private int depth;

    public void p(A0_2 writer, ILogger logger, Object value) {
        if (value == null || value instanceof String) {
            writer.l((String) value);
        } else if (value instanceof Character || value instanceof Enum) {
            writer.l(value.toString());
        } else if (value instanceof Boolean) {
            writer.u((Boolean) value);
        } else if (value instanceof Number) {
            writer.e((Number) value);
        } else if (value instanceof Map && depth < D.MAXDEPTH) {
            depth++;
            try {
                writer.n();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    writer.A(String.valueOf(entry.getKey())).q(logger, entry.getValue());
                }
                writer.F();
            } finally {
                depth--;
            }
        } else {
            // Sentry also serializes dates, collections, arrays and JsonSerializable values, but
            // here they log an error and become null.
            logger.log(SentryLevel.ERROR, "Cannot serialize %s at depth %s", value.getClass().getName(), depth);
            writer.l(null);
        }
    }
}
