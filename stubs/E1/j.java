// Stand-in for Room's pooled SQL query: the SQL text and its bound string or NULL arguments.
package E1;

import java.util.ArrayDeque;

public class j {
    private static final ArrayDeque<j> POOL = new ArrayDeque<>();
    public String a;
    public String[] b;

    public static j e(int argCount, String sql) {
        j query;
        synchronized (POOL) {
            query = POOL.poll();
        }
        if (query == null) {
            query = new j();
        }
        query.a = sql;
        query.b = new String[argCount];
        return query;
    }

    public void i(int index) {
        b[index - 1] = null;
    }

    public void j(int index, String value) {
        b[index - 1] = value;
    }

    public void l() {
        a = null;
        b = null;
        synchronized (POOL) {
            POOL.push(this);
        }
    }
}
