package app.club2;

import membership.RegistrationStatus;

// Lookup table from RegistrationStatus entries to switch case labels.
public abstract class EnumSwitchMap {
    /**
     * Indexed by enum slot and holds a case label starting at 1; a slot left at 0 matches no case.
     */
    public static final int[] $SwitchMap$membership$RegistrationStatus;

    static {
        int[] map = new int[RegistrationStatus.values().length];
        // Each assignment is guarded on its own, so a missing enum constant skips only that slot
        // instead of failing class initialisation.
        try {
            RegistrationStatus status = RegistrationStatus.NOT_REGISTERED;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            RegistrationStatus status = RegistrationStatus.NOT_REGISTERED;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            RegistrationStatus status = RegistrationStatus.NOT_REGISTERED;
            map[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            RegistrationStatus status = RegistrationStatus.NOT_REGISTERED;
            map[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$membership$RegistrationStatus = map;
    }
}
