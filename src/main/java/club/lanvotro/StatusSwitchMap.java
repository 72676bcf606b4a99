package club.lanvotro;

import app.jalreno.ClubStatus;

/**
 * Maps ClubStatus ordinals to 1-based case numbers for switch statements; 0 means no
 * mapping.
 */
public abstract class StatusSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Entries are indexed by the enum's ordinal.
        int[] iArr = new int[ClubStatus.values().length];
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            // Each slot takes a distinct case number, 1 to 4 for ordinals 0 to 3.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            iArr[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ClubStatus status = ClubStatus.NOT_REGISTERED;
            iArr[3] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
