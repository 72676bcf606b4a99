/*
 * Keeps the gap between the server's clock and the device clock, measured by sync(), and shifts
 * dates by it in toServerTime.
 */
package com.ixlera.sdk;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Date;

public class ServerTimeSync {
    private final ServerTimeApi timeClient = ServerTimeClient.getInstance();
    private static ServerTimeSync instance;
    private boolean synced = false;
    private long offsetMillis;
    private static boolean disabled = false;

    private void updateOffset(Date serverDate) {
        long serverTime = serverDate.getTime();
        long localTime = System.currentTimeMillis();
        // Example: server 10:00:05 and local 10:00:00 give +5000 ms, so toServerTime maps 10:01:00
        // to 10:01:05.
        offsetMillis = serverTime - localTime;
        synced = true;
    }

    public boolean isSynced() {
        return synced;
    }

    public Date toServerTime(Date date) {
        if(disabled) { return null; }
        // Returns null when disabled or for the epoch-zero date, and a null date throws. Before a
        // successful sync the offset is 0, so an equal new date comes back.
        if (!date.equals(new Date(0))) {
            return new Date(date.getTime() + offsetMillis);
        }
        return null;
    }

    public static void setDisabled(boolean value) {
        disabled = value;
    }

    public static ServerTimeSync getInstance() {
        if(instance == null) {
            instance = new ServerTimeSync();
        }
        return instance;
    }

    public void sync() {
        try {
            // blockingFirst holds the calling thread until the response arrives. On failure,
            // synced and the offset keep their earlier values.
            Date serverTime = timeClient.getServerTime().subscribeOn(Schedulers.io()).blockingFirst().getServerTime();
            updateOffset(serverTime);
            return;
        } catch(Exception e) {
            e.printStackTrace(); SdkLog.logError(this, "Failed to get server time: " + e.getMessage());
        }
    }
}
