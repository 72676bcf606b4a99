/*
 * Stateless pickup-points intent shared through INSTANCE. equals accepts any object of this class,
 * so the fixed hashCode keeps equal objects hashing alike even if more instances are created.
 */
package app.pickup.support;

public final class ShowLocationPermissionRationale extends PickupPointsIntent {
    public static final ShowLocationPermissionRationale INSTANCE = new ShowLocationPermissionRationale();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShowLocationPermissionRationale) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return -695790630;
    }

    @Override
    public String toString() {
        return "ShowLocationPermissionRationale";
    }
}
