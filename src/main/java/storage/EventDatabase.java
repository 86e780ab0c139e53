/*
 * SQLite helper for a two-table event store: transport_contexts, plus events whose context_id must
 * refer to an existing context. Foreign keys are enforced on every connection. An upgrade drops
 * and recreates both tables, so all stored rows are lost.
 */
package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDatabase extends SQLiteOpenHelper {
    public static final int SCHEMA_VERSION = 1;

    public EventDatabase(int schemaVersion, Context context, String databaseName) {
        super(context, databaseName, null, schemaVersion);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Needed for ON DELETE CASCADE: without it, deleting a context would leave its events
        // behind, and context_id would go unchecked.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL REFERENCES transport_contexts(_id) ON DELETE CASCADE, transport_name TEXT, timestamp_ms INTEGER, payload BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The referencing events table is dropped before its parent table.
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS transport_contexts");
        onCreate(db);
    }
}
