/*
 * Stores client data in the Client table of the core SQLite database and returns it as
 * ClientRecord objects mapped by AccountMapper. createTaskWith calls delete on the table, inserts
 * the new values and reads the row back by its id. createTask returns the first row a plain query
 * yields, or null when the table has no rows.
 */
package com.ixlera.sdk;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ClientStorage implements TaskFactory {
    private final SQLiteDatabase database = CoreDatabaseHelper.getInstance().getWritableDatabase();

    @Override
    public ClientRecord createTask() {
        List<ClientRecord> clientRecords = getAll();
        if (clientRecords.size() > 0) {
            return clientRecords.get(0);
        }
        return null;
    }

    private ClientRecord findById(long id) {
        List<ClientRecord> clientRecords = AccountMapper.fromCursor(database.query("Client", null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null));
        if (clientRecords.size() > 0) {
            return clientRecords.get(0);
        }
        return null;
    }

    @Override
    public ClientRecord createTaskWith(SessionData clientData) {
        database.delete("Client", "", null);
        ContentValues values = AccountMapper.toContentValues(clientData);
        // insert returns the new row id, or -1 on failure; in that case findById matches no row
        // and null is returned.
        return findById(database.insert("Client", null, values));
    }

    private List<ClientRecord> getAll() {
        return AccountMapper.fromCursor(database.query("Client", null, null, null, null, null, null));
    }
}
