/*
 * Builds, at class load, a table sized to the ClubStatus constant count that turns an ordinal into
 * a case number.
 */
package app.club.banner;

import app.jalreno.ClubStatus;

// Maps each status ordinal to its case label in a switch.
public abstract class StatusSwitchMapHolder {
    public static final int[] $SwitchMap$registration$RegistrationStatus;

    static {
        int[] map = new int[ClubStatus.values().length];
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            // Slot 0 takes label 4, after slots 1 to 3 took labels 1 to 3; with fewer than four
            // constants these writes run past the array, and only NoSuchFieldError is caught.
            map[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$registration$RegistrationStatus = map;
    }
}
