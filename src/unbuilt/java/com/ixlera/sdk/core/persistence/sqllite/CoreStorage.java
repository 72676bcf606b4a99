/*
 * Stores a single Client in the SQLite Client table, opening a writable database through the
 * CoreDbHelper singleton when constructed. findDbClient replaces whatever is stored with the given
 * Client and reads it back by its new row id. getDbClient returns the first stored row, or null
 * when the table is empty.
 */
package com.ixlera.sdk.core.persistence.sqllite;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlera.sdk.client.persistence.Client;
import com.ixlera.sdk.core.persistence.IClientStorage;
import com.ixlera.sdk.core.persistence.sqllite.table.ClientTable;

import java.util.List;

public class CoreStorage implements IClientStorage {

    private final SQLiteDatabase database;

    public CoreStorage(){
        database = CoreDbHelper.getInstance().getWritableDatabase();
    }

    @Override
    public DbClient findDbClient(Client client){
        // An empty where clause deletes every row, so the table holds only the client inserted
        // next.
        database.delete(ClientTable.TABLE_NAME, "", null);
        final ContentValues values = ClientTable.toContentValues(client);
        // insert returns -1 on failure; no row has that id, so the lookup then gives null.
        return getClientById(database.insert(ClientTable.TABLE_NAME, null, values));
    }

    @Override
    @Nullable
    public DbClient getDbClient() {
        final List<DbClient> clients = getAllClients();
        return clients.size() > 0 ? clients.get(0) : null;
    }

    @Nullable
    private DbClient getClientById(final long id) {
        final List<DbClient> strategies = ClientTable.readClients(database.query(ClientTable.TABLE_NAME,
                null,
                ClientTable.Column.ID + " = ?",
                new String[]{String.valueOf(id)},
                null,
                null,
                null));
        return strategies.size() > 0 ? strategies.get(0) : null;
    }

    @NonNull
    private List<DbClient> getAllClients() {
        return ClientTable.readClients(database.query(ClientTable.TABLE_NAME,
                null,
                null,
                null,
                null,
                null,
                null));
    }
}
