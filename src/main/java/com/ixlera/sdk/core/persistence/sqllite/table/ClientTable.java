/*
 * Maps Client objects to and from rows of the Client table. toContentValues builds an insert row
 * from a Client's four stored fields. readClients turns a query cursor back into DbClient
 * wrappers, rebuilding each Client from its Uuid and then setting the other three fields. The
 * column names here must match the table schema used by the database helper.
 */
package com.ixlera.sdk.core.persistence.sqllite.table;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.NonNull;

import com.ixlera.sdk.client.persistence.Client;
import com.ixlera.sdk.core.persistence.sqllite.DbClient;

import java.util.ArrayList;
import java.util.List;

public class ClientTable {
    public static final String TABLE_NAME = "Client";

    public interface Column {
        String ID = "_id";

        String CLIENT_IDENTIFIER = "CustomIdentifier";

        String CLIENT_EMAIL = "CustomEmail";

        String UUID = "Uuid";

        String LOGIN = "Login";
    }

    public static class Queries {
    }

    /**
     * Leaves out _id so the database assigns a new row id on insert; a null field is stored as SQL
     * NULL.
     */
    public static ContentValues toContentValues(Client client) {
        final ContentValues values = new ContentValues();
        values.put(Column.UUID, client.getUuid());
        values.put(Column.CLIENT_IDENTIFIER, client.getAccessToken());
        values.put(Column.CLIENT_EMAIL, client.getApiKey());
        values.put(Column.LOGIN, client.getSecret());
        return values;
    }

    @NonNull
    public static List<DbClient> readClients(Cursor cursor) {
        List<DbClient> clients = new ArrayList<>();
        try {
            // moveToNext starts from the cursor's current position, so a fresh query cursor yields
            // every row and an empty one yields an empty list.
            while(cursor.moveToNext()) {
                long id = cursor.getInt(cursor.getColumnIndex(Column.ID));
                String identifier = cursor.getString(cursor.getColumnIndex(Column.CLIENT_IDENTIFIER));
                String customEmail = cursor.getString(cursor.getColumnIndex(Column.CLIENT_EMAIL));
                String uuid = cursor.getString(cursor.getColumnIndex(Column.UUID));
                String login = cursor.getString(cursor.getColumnIndex(Column.LOGIN));
                final Client client = new Client(uuid);
                client.setSecret(login);
                client.setAccessToken(identifier);
                client.setApiKey(customEmail);
                clients.add(new DbClient(id, client));
            }
        }finally {
            // no matter what happens, always close opened cursor
            cursor.close();
        }
        return clients;
    }

}
