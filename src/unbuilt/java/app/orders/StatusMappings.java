/*
 * Builds fixed index-to-case tables once, when the class is first loaded. A switch reads the table
 * at a status's index to pick its case number. Any slot left unset stays 0, the default for a new
 * int array, and 0 matches no case.
 */
package app.orders;

import app.club.MembershipStatus;
import app.club.RegistrationStatus;
import app.clubactions.ClubAction;

// Ordinal lookup tables used by switches over the club enums.
public abstract class StatusMappings {

    public static final int[] REGISTRATION_STATUS_SWITCH_MAP;

    public static final int[] MEMBERSHIP_STATUS_SWITCH_MAP;

    static {
        // The table is sized by the enum's constant count, and only indices 0 to 3 are written.
        int[] is = new int[RegistrationStatus.values().length];
        // Each write has its own try, so a NoSuchFieldError leaves only that slot at 0 while the
        // other slots are still filled.
        try {
            is[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            RegistrationStatus status = RegistrationStatus.NOT_REGISTERED;
            is[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            RegistrationStatus status = RegistrationStatus.NOT_REGISTERED;
            is[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            RegistrationStatus status = RegistrationStatus.NOT_REGISTERED;
            // Index 1 maps to case 4, so the case numbers do not follow index order: 0→1, 2→2,
            // 3→3, 1→4.
            is[1] = 4;
        } catch (NoSuchFieldError ignored) {}
        REGISTRATION_STATUS_SWITCH_MAP = is;
        int[] is1 = new int[ClubAction.values().length];
        try {
            is1[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ClubAction action = ClubAction.JOIN_VALVOTRA_CLUB;
            is1[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        // The membership table is a direct map: index 0 → case 1 and index 1 → case 2.
        int[] is2 = new int[MembershipStatus.values().length];
        try {
            is2[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            MembershipStatus membership = MembershipStatus.JOINED;
            is2[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        MEMBERSHIP_STATUS_SWITCH_MAP = is2;
    }
}
