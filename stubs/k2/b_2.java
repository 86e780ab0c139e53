// Stand-in for WorkManager's insertion adapter: the variant picks the dependency (0) or worktag (6) table.
package k2;

import androidx.work.impl.WorkDatabase_Impl;

public class b_2 {
    private final WorkDatabase_Impl a;
    private final String b;

    public b_2(WorkDatabase_Impl db, int variant) {
        a = db;
        b = variant == 6 ? "worktag" : "dependency";
    }

    public void a(String first, String second) {
        a.a.execSQL("INSERT OR IGNORE INTO " + b + " VALUES (?, ?)", new Object[] {first, second});
    }
}
