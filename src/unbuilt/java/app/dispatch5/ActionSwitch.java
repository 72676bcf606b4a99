/*
 * Maps ActionType ordinals to switch case numbers; only slot 0 is set, to 1, and a
 * NoSuchFieldError leaves it 0.
 */
package app.dispatch5;

import action.ActionType;

import types.TypeInfo;

public abstract class ActionSwitch {
    public static final int[] $SwitchMap$action$ActionType;

    static {
        int[] is = new int[ActionType.values().length];
        try {
            TypeInfo info = ActionType.info;
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$action$ActionType = is;
    }
}
