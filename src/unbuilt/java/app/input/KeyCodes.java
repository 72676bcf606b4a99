/*
 * Builds a table of key values once, when the class is first initialized. It turns integer codes
 * into longs through KeyFactory.create, and handles other codes five at a time through
 * KeyGroups.create. Only the values needed elsewhere are kept in named public fields, and sameKey
 * compares two such values. All fields are final and set in the static block, so they do not
 * change after initialization.
 */
package app.input;

import keygroups.KeyGroups;
import keys.KeyFactory;

public abstract class KeyCodes {
    /**
     * Plain int set directly to 0 rather than taken from KeyFactory, so it does not share the long
     * type of the other key fields.
     */
    public static final int keyCodeNone;
    /**
     * Like every long field here, holds the value KeyFactory.create returned for the integer
     * passed beside its assignment below.
     */
    public static final long back;
    public static final long navigatePrevious;
    public static final long navigateNext;
    /**
     * The four direction fields and directionCenter come from five consecutive create calls with
     * consecutive integers.
     */
    public static final long directionUp;
    public static final long directionDown;
    public static final long directionLeft;
    public static final long directionRight;
    public static final long directionCenter;
    /**
     * tab, spacebar and enter each come from their own create call in the static block.
     */
    public static final long tab;
    public static final long spacebar;
    public static final long enter;
    public static final long escape;
    public static final long pageUp;
    public static final long pageDown;
    public static final long numPadEnter;

    // Every key value is created here; only some of them are kept in fields.
    static {
        keyCodeNone = 0;
        KeyFactory.create(0);
        KeyFactory.create(1);
        KeyFactory.create(2);
        KeyFactory.create(3);
        back = KeyFactory.create(4);
        KeyFactory.create(259);
        navigatePrevious = KeyFactory.create(260);
        navigateNext = KeyFactory.create(261);
        // KeyGroups.create takes five codes per call and its result is not stored, so none of the
        // codes passed to it gets a named field.
        KeyGroups.create(262, 263, 280, 281, 282);
        KeyFactory.create(283);
        KeyFactory.create(5);
        KeyFactory.create(6);
        directionUp = KeyFactory.create(19);
        directionDown = KeyFactory.create(20);
        directionLeft = KeyFactory.create(21);
        directionRight = KeyFactory.create(22);
        directionCenter = KeyFactory.create(23);
        KeyGroups.create(268, 269, 270, 271, 24);
        KeyGroups.create(25, 26, 27, 28, 7);
        KeyGroups.create(8, 9, 10, 11, 12);
        KeyGroups.create(13, 14, 15, 16, 81);
        KeyGroups.create(69, 17, 70, 18, 29);
        KeyGroups.create(30, 31, 32, 33, 34);
        KeyGroups.create(35, 36, 37, 38, 39);
        KeyGroups.create(40, 41, 42, 43, 44);
        KeyGroups.create(45, 46, 47, 48, 49);
        KeyGroups.create(50, 51, 52, 53, 54);
        KeyGroups.create(55, 56, 57, 58, 59);
        KeyFactory.create(60);
        tab = KeyFactory.create(61);
        spacebar = KeyFactory.create(62);
        KeyFactory.create(63);
        KeyFactory.create(64);
        KeyFactory.create(65);
        enter = KeyFactory.create(66);
        KeyFactory.create(67);
        KeyFactory.create(112);
        escape = KeyFactory.create(111);
        KeyGroups.create(113, 114, 115, 116, 117);
        KeyGroups.create(118, 119, 120, 121, 122);
        KeyGroups.create(123, 124, 277, 278, 279);
        KeyGroups.create(68, 71, 72, 76, 73);
        KeyGroups.create(74, 75, 77, 78, 79);
        KeyFactory.create(80);
        KeyFactory.create(82);
        KeyFactory.create(83);
        KeyFactory.create(84);
        pageUp = KeyFactory.create(92);
        pageDown = KeyFactory.create(93);
        KeyGroups.create(94, 95, 96, 97, 98);
        KeyGroups.create(99, 100, 101, 102, 103);
        KeyGroups.create(104, 105, 106, 107, 108);
        KeyGroups.create(109, 110, 188, 189, 190);
        KeyGroups.create(191, 192, 193, 194, 195);
        KeyGroups.create(196, 197, 198, 199, 200);
        KeyGroups.create(201, 202, 203, 125, 131);
        KeyGroups.create(132, 133, 134, 135, 136);
        KeyGroups.create(137, 138, 139, 140, 141);
        KeyGroups.create(142, 143, 144, 145, 146);
        KeyGroups.create(147, 148, 149, 150, 151);
        KeyGroups.create(152, 153, 154, 155, 156);
        KeyFactory.create(157);
        KeyFactory.create(158);
        KeyFactory.create(159);
        // numPadEnter is created from a different integer than enter and is held in its own field.
        numPadEnter = KeyFactory.create(160);
        KeyGroups.create(161, 162, 163, 126, 127);
        KeyGroups.create(85, 86, 130, 87, 88);
        KeyGroups.create(89, 90, 128, 222, 129);
        KeyGroups.create(226, 272, 273, 274, 275);
        KeyGroups.create(91, 164, 165, 166, 167);
        KeyGroups.create(168, 169, 170, 171, 172);
        KeyGroups.create(173, 174, 175, 176, 177);
        KeyGroups.create(178, 179, 180, 181, 182);
        KeyGroups.create(183, 184, 185, 186, 187);
        KeyGroups.create(204, 205, 206, 207, 208);
        KeyGroups.create(209, 210, 211, 212, 213);
        KeyGroups.create(214, 215, 216, 217, 218);
        KeyGroups.create(219, 220, 221, 223, 224);
        KeyGroups.create(276, 225, 229, 230, 231);
        KeyGroups.create(232, 233, 234, 235, 236);
        KeyGroups.create(237, 238, 239, 240, 241);
        KeyGroups.create(242, 243, 244, 245, 246);
        KeyGroups.create(247, 248, 249, 250, 251);
        KeyGroups.create(252, 253, 254, 255, 256);
        KeyGroups.create(257, 258, 264, 265, 266);
        KeyGroups.create(267, 284, 285, 286, 287);
        KeyFactory.create(288);
    }

    /**
     * Plain long equality, so this returns the same answer as ==; for example, sameKey(tab, tab)
     * is true. Passing keyCodeNone widens it to 0L.
     */
    public static final boolean sameKey(long j, long j2) {
        return j == j2;
    }
}
