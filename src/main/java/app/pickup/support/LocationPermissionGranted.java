/*
 * Pickup-points intent that carries one flag, whether location permission was granted. Equality
 * and hash depend only on that flag, so any two instances with the same value are interchangeable
 * in comparisons and hashed collections. toString labels it OnLocationPermissionGranted rather
 * than by the class name.
 */
package app.pickup.support;

import app.ui.scroll.ObjectUtils;

public final class LocationPermissionGranted extends PickupPointsIntent {
    public final boolean granted;

    public LocationPermissionGranted(boolean granted) {
        this.granted = granted;
    }

    public final boolean getGranted() {
        return this.granted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of another class, or one with the other flag value, is unequal.
        if (!(obj instanceof LocationPermissionGranted) || this.granted != ((LocationPermissionGranted) obj).granted) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.granted);
    }

    @Override
    public String toString() {
        return ObjectUtils.appendAndClose(new StringBuilder("OnLocationPermissionGranted(granted="), this.granted, ')');
    }
}
