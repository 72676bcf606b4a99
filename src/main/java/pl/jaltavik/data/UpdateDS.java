package pl.jaltavik.data;

import com.google.protobuf.Internal;

/** Proto enum of the Settings update field; NO is the proto default (0), the rest follow Update's order. */
public enum UpdateDS implements Internal.EnumLite {
    NO(0),
    RECOMMENDED(1),
    FORCE(2),
    NATIVE(3),
    UNSUPPORTED(4),
    UNRECOGNIZED(-1);

    private final int value;

    UpdateDS(int value) {
        this.value = value;
    }

    @Override
    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static UpdateDS forNumber(int value) {
        for (UpdateDS update : values()) {
            if (update != UNRECOGNIZED && update.value == value) {
                return update;
            }
        }
        return null;
    }
}
