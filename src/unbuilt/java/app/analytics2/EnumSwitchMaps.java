/*
 * Builds a lookup table that maps ErrorType ordinals to small case numbers 1 to 3 for switch
 * statements. Each entry is filled inside its own NoSuchFieldError guard, so a constant missing at
 * runtime leaves its slot at 0 and the other entries are still filled. The table is sized from the
 * runtime enum, so every ordinal is a valid index.
 */
package app.analytics2;

import app.identity.IdentifierType;

import com.ixlera.sdk.error.ErrorType;

public abstract class EnumSwitchMaps {
    /**
     * Index with ErrorType.ordinal(). A value of 0 means no case was assigned.
     */
    public static final int[] errorTypeSwitchMap;

    static {
        // Filled with fixed ordinals; only the error type map is kept afterwards.
        int[] identifierTypeMap = new int[IdentifierType.values().length];
        try {
            identifierTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[8] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[6] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[7] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[9] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[10] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            IdentifierType identifierType = IdentifierType.USER_ID;
            identifierTypeMap[11] = 12;
        } catch (NoSuchFieldError e) {
        }
        // Sized by values().length, so an ordinal of any constant present at runtime stays in
        // bounds.
        int[] errorTypeMap = new int[ErrorType.values().length];
        try {
            // Worked case: if HTTP_ERROR had ordinal 2, slot 2 would hold 1, and a switch on
            // errorTypeSwitchMap[e.ordinal()] would take case 1.
            errorTypeMap[ErrorType.HTTP_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorTypeMap[ErrorType.NETWORK_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorTypeMap[ErrorType.NO_TOKEN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Assigned only after all entries are filled.
        errorTypeSwitchMap = errorTypeMap;
    }
}
