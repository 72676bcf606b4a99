/*
 * Estimates server time by keeping the offset between a fetched server clock and the device clock,
 * and adding it to device dates. The offset starts at zero and synced stays false until a fetch
 * succeeds. A failed fetch is logged and leaves both unchanged, so callers can retry. A static
 * switch makes every conversion return null.
 */
package com.ixlera.sdk.core.types.manager;

import com.ixlera.sdk.SchedulerProvider;
import com.ixlera.sdk.core.net.api.model.response.ServerTimeResponse;
import com.ixlera.sdk.core.net.service.time.ITimeWebService;
import com.ixlera.sdk.core.net.service.time.TimeWebService;
import com.ixlera.sdk.core.utils.LogBase;

import java.util.Date;

public class ServerTimeManager {

    private static ServerTimeManager instance;

    private boolean synced = false;

    private static boolean disabled;

    public static ServerTimeManager getInstance() {
        if (instance == null) {
            instance = new ServerTimeManager();
        }
        return instance;
    }

    private long offsetMillis;

    private final ITimeWebService timeWebService;

    public Date toServerTime(Date date) {
        if (disabled) {
            return null;
        }

        // The epoch date, like a disabled manager, yields null instead of a shifted date.
        if (!date.equals(new Date(0))) {
            return new Date(date.getTime() + offsetMillis);
        }

        return null;
    }

    public static void setDisabled(boolean disabled) {
        ServerTimeManager.disabled = disabled;
    }

    public boolean isSynced() {
        return synced;
    }

    private void updateOffset(Date serverTime) {
        // If the server reads 10:00:05 while the device reads 10:00:00, the offset is +5000 ms.
        offsetMillis = serverTime.getTime() - System.currentTimeMillis();
        synced = true;
    }

    public ServerTimeManager() {
        timeWebService = TimeWebService.getInstance();
    }

    public void fetchServerTime() {
        ServerTimeResponse response = null;
        try {
            response = timeWebService.getServerTime()
                    .executeOn(SchedulerProvider.io())
                    .awaitResult();
            updateOffset(response.getDate());
        } catch (Exception e) {
            e.printStackTrace();
            LogBase.logFrom(this, "Failed to get server time: " + e.getMessage());
        }
    }
}
