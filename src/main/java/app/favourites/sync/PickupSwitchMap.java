package app.favourites.sync;

import favourites.SyncAction;

// Maps each sync action ordinal to its case label in a switch.
public abstract class PickupSwitchMap {
    public static final int[] $SwitchMap$favourites$SyncAction;

    static {
        // Ordinals not listed below keep 0, which matches no case.
        int[] map = new int[SyncAction.values().length];
        // A missing constant is tolerated, and its entry stays 0.
        try {
            SyncAction action = SyncAction.ADD;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            SyncAction action = SyncAction.ADD;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$favourites$SyncAction = map;
    }
}
