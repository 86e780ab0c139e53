// Stand-in for WorkManager's Room database: an in-memory SQLite database with the dependency and worktag tables.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

public class WorkDatabase_Impl {
    public final SQLiteDatabase a = SQLiteDatabase.create(null);

    public WorkDatabase_Impl() {
        a.execSQL("CREATE TABLE dependency (work_spec_id TEXT NOT NULL, prerequisite_id TEXT NOT NULL, PRIMARY KEY(work_spec_id, prerequisite_id))");
        a.execSQL("CREATE TABLE worktag (tag TEXT NOT NULL, work_spec_id TEXT NOT NULL, PRIMARY KEY(tag, work_spec_id))");
    }

    public void b() {
        // Room skips this check when main-thread queries are allowed, but this stub checks on
        // every call.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    public Cursor g(E1.j query) {
        return a.rawQueryWithFactory((db, driver, table, program) -> {
            for (int i = 0; i < query.b.length; i++) {
                if (query.b[i] == null) {
                    program.bindNull(i + 1);
                } else {
                    program.bindString(i + 1, query.b[i]);
                }
            }
            return new SQLiteCursor(driver, table, program);
        }, query.a, null, null);
    }
}
