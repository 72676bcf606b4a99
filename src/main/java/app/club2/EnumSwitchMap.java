/*
 * Fills a static int table once, during class initialization; slots 0 to 3 hold case labels 1 to 4
 * for switches over ClubStatus.
 */
package app.club2;

import app.jalreno.ClubStatus;

// Lookup table from ClubStatus entries to switch case labels.
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$membership$RegistrationStatus;

    static {
        // Length comes from ClubStatus.values(), and slots left unset stay 0. Fewer than four
        // entries would throw ArrayIndexOutOfBoundsException, which the NoSuchFieldError handlers
        // do not catch.
        int[] map = new int[ClubStatus.values().length];
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$membership$RegistrationStatus = map;
    }
}
