/*
 * Records a position as a "custom" event with action "client.location". After the parent
 * constructor runs, lat and lon are put into params under the keys listed in Params.
 */
package com.ixlera.sdk.event.model.interaction;

import androidx.annotation.NonNull;

import com.ixlera.sdk.event.Event;
import com.ixlera.sdk.event.TrackerParams;

public final class AppearedInLocationEvent extends Event {

    public static enum Params {
        LAT("lat"),
        LON("lon");

        private final String keyName;

        Params(final String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    public AppearedInLocationEvent(@NonNull String label, double lat, double lon) {
        this(label, lat, lon, null);
    }

    public AppearedInLocationEvent(@NonNull String label, double lat, double lon, TrackerParams trackerParams) {
        super("custom", "client.location", label, trackerParams);

        // Any key already in params named "lat" or "lon" makes the constructor throw
        // IllegalArgumentException, rather than letting the coordinates overwrite the caller's
        // values.
        for (Params param : Params.values()) {
            if (params.containsKey(param.getKeyName())) {
                throw new IllegalArgumentException("Param key: " + param + " is reserved for this type of event. Please choose different key name.");
            }
        }

        params.put(Params.LAT.getKeyName(), lat);
        params.put(Params.LON.getKeyName(), lon);
    }
}
