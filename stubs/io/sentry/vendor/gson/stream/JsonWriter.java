// Stand-in for the JSON stream writer Sentry vendors from Gson: scope stack, separators, deferred names, escaping.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class JsonWriter {
    public Writer D;
    public int[] E = new int[32];
    public int F;
    public boolean I;
    public String J;

    /**
     * Unlike Gson, whose constructor throws NullPointerException for a null writer, this stub
     * accepts null and fails only at the first write.
     */
    public JsonWriter(Writer out) {
        D = out;
        E[F++] = 6;
    }

    public void a() {
        switch (E[F - 1]) {
            case 7:
                if (!I) {
                    throw new IllegalStateException("JSON must have only one top-level value.");
                }
            case 6:
                E[F - 1] = 7;
                return;
            case 4:
                put(":");
                E[F - 1] = 5;
                return;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    public void b(int emptyScope, int nonemptyScope, char closeChar) {
        int top = E[F - 1];
        if (top != emptyScope && top != nonemptyScope) {
            throw new IllegalStateException("Nesting problem.");
        }
        if (J != null) {
            throw new IllegalStateException("Dangling name: " + J);
        }
        F--;
        put(String.valueOf(closeChar));
    }

    /**
     * Gson's nullValue drops a pending name along with its null when serializeNulls is off, but
     * this stub always writes the name and then null.
     */
    public void g() {
        l();
        a();
        put("null");
    }

    public void j(String value) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            int i = "\"\\\t\b\n\r\f".indexOf(c);
            if (i >= 0) {
                sb.append('\\').append("\"\\tbnrf".charAt(i));
            } else if (c < ' ' || c == '\u2028' || c == '\u2029') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        put(sb.append('"').toString());
    }

    public void l() {
        if (J != null) {
            int top = E[F - 1];
            if (top == 5) {
                put(",");
            } else if (top != 3) {
                throw new IllegalStateException("Nesting problem.");
            }
            E[F - 1] = 4;
            j(J);
            J = null;
        }
    }

    private void put(String s) {
        try {
            D.write(s);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
