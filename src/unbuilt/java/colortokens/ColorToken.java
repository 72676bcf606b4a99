/*
 * Maps an integer index to colors for a set of style interfaces. Each color method takes a
 * Composer, reads a Palette field or a FixedColors result, and returns the color as a long. Some
 * methods switch on the index, so particular tokens get their own colors while every other index
 * falls to a default branch. The role getters return other constants, so a caller resolves a role
 * first and then asks that token for a color. For example, getContainerRole gives OUTLINE, and its
 * container call yields Palette.highlight.
 */
package colortokens;

import androidx.compose.runtime.Composer;

import app.colors2.ColorRoleSet;
import app.colors2.ColorVariant;
import app.colors2.ContentStyle;
import app.colors2.ElevationVariant;
import app.colors2.BorderStyle;
import app.colors2.ShapeStyle;
import app.colors2.SizeVariant;
import app.colors2.SpacingVariant;
import app.colors2.StateStyle;
import app.colors2.SurfaceStyle;

import app.ui.provider2.FixedColors;

import app.palette.Palette;
import app.account.AccountMenuSectionType;

public final class ColorToken implements ColorVariant, ColorRoleSet, SizeVariant, ElevationVariant, ContentStyle, ShapeStyle, StateStyle, BorderStyle, SpacingVariant, SurfaceStyle {

    /**
     * The indices 0 to 11 are the values the switches below test. A token built with any other
     * index gets only the default-branch colors.
     */
    public static final ColorToken PRIMARY_CONTAINER = new ColorToken(0);
    public static final ColorToken SURFACE = new ColorToken(1);
    public static final ColorToken ON_SURFACE = new ColorToken(2);
    public static final ColorToken OUTLINE = new ColorToken(3);
    public static final ColorToken ERROR = new ColorToken(4);
    public static final ColorToken TERTIARY = new ColorToken(5);
    public static final ColorToken SECONDARY = new ColorToken(6);
    public static final ColorToken BACKGROUND = new ColorToken(7);
    public static final ColorToken ON_PRIMARY = new ColorToken(8);
    public static final ColorToken SCRIM = new ColorToken(9);
    public static final ColorToken DISABLED = new ColorToken(10);
    public static final ColorToken ON_ERROR = new ColorToken(11);
    // Selects which palette entry the variable color roles resolve to.
    public final int index;

    /**
     * The constructor accepts any int and does no range check, so an unlisted index silently takes
     * every default.
     */
    public ColorToken(int index) {
        this.index = index;
    }

    /**
     * SCRIM has index 9, which changes only accent and onAccent (to the variant entries); every
     * other method gives its default.
     */
    @Override
    public SpacingVariant getLabelColors() { return SCRIM; }

    /**
     * DISABLED has index 10, which no switch case matches, so every method returns its default
     * color.
     */
    @Override
    public SpacingVariant getIconColors() { return DISABLED; }

    /**
     * OUTLINE has index 3, so both container and border resolve to Palette.highlight.
     */
    @Override
    public ElevationVariant getContainerRole() { return OUTLINE; }

    /**
     * ERROR has index 4, so container yields Palette.accent and border yields
     * Palette.accentBorder.
     */
    @Override
    public ElevationVariant getSurfaceRole() { return ERROR; }

    /**
     * Methods with no switch, like this one, return the same color for every token.
     */
    @Override
    public long surface(Composer composer) {
        // Each start must be paired with endReplaceGroup before returning. Each call site has its
        // own key, so the composer can tell the groups apart.
        composer.startReplaceGroup(893446469);
        long value = Palette.surface;
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long surfaceVariant(Composer composer) {
        composer.startReplaceGroup(170106964);
        long value = Palette.surfaceVariant;
        composer.endReplaceGroup();
        return value;
    }

    /**
     * Unlike most methods, this one reads a FixedColors call result rather than a Palette field.
     */
    @Override
    public long brandPrimary(Composer composer) {
        composer.startReplaceGroup(-2026204932);
        long value = FixedColors.primary();
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long outline(Composer composer) {
        composer.startReplaceGroup(322945131);
        long value = Palette.outline;
        composer.endReplaceGroup();
        return value;
    }

    /**
     * Example: OUTLINE (3) yields Palette.highlight and TERTIARY (5) yields Palette.text.
     * SECONDARY (6) and the default both yield Palette.surface, but each uses its own group key.
     */
    @Override
    public long container(Composer composer) {
        switch (this.index) {
            case 3:
                composer.startReplaceGroup(-37414703);
                long value = Palette.highlight;
                composer.endReplaceGroup();
                return value;
            case 4:
                composer.startReplaceGroup(-906238293);
                long value2 = Palette.accent;
                composer.endReplaceGroup();
                return value2;
            case 5:
                composer.startReplaceGroup(1052589130);
                long value3 = Palette.text;
                composer.endReplaceGroup();
                return value3;
            case 6:
                composer.startReplaceGroup(-992150140);
                long value4 = Palette.surface;
                composer.endReplaceGroup();
                return value4;
            // This branch is reached by indices 0 to 2, indices 7 to 11, and any unlisted index.
            default:
                composer.startReplaceGroup(1386727602);
                long value5 = Palette.surface;
                composer.endReplaceGroup();
                return value5;
        }
    }

    /**
     * Indices 0 and 5 yield Palette.surface. Index 8 returns the same Palette.text as the default,
     * but inside a separate group.
     */
    @Override
    public long onContainer(Composer composer) {
        switch (this.index) {
            case 0:
                composer.startReplaceGroup(615252770);
                long value = Palette.surface;
                composer.endReplaceGroup();
                return value;
            case 5:
                composer.startReplaceGroup(1610781546);
                long value2 = Palette.surface;
                composer.endReplaceGroup();
                return value2;
            case 8:
                composer.startReplaceGroup(-1705011176);
                long value3 = Palette.text;
                composer.endReplaceGroup();
                return value3;
            default:
                composer.startReplaceGroup(1944920018);
                long value4 = Palette.text;
                composer.endReplaceGroup();
                return value4;
        }
    }

    /**
     * This has the same case set as container but reads border entries: index 4 gives
     * accentBorder, index 5 gives borderInverse, index 6 gives outline, and others give border.
     */
    @Override
    public long border(Composer composer) {
        switch (this.index) {
            case 3:
                composer.startReplaceGroup(384406467);
                long value = Palette.highlight;
                composer.endReplaceGroup();
                return value;
            case 4:
                composer.startReplaceGroup(-484417123);
                long value2 = Palette.accentBorder;
                composer.endReplaceGroup();
                return value2;
            case 5:
                composer.startReplaceGroup(-691766376);
                long value3 = Palette.borderInverse;
                composer.endReplaceGroup();
                return value3;
            case 6:
                composer.startReplaceGroup(614971474);
                long value4 = Palette.outline;
                composer.endReplaceGroup();
                return value4;
            default:
                composer.startReplaceGroup(-357627904);
                long value5 = Palette.border;
                composer.endReplaceGroup();
                return value5;
        }
    }

    /**
     * TERTIARY (5) and BACKGROUND (7) both take Palette.iconVariant; every other index uses
     * Palette.text.
     */
    @Override
    public long icon(Composer composer) {
        switch (this.index) {
            case 5:
                composer.startReplaceGroup(-207717466);
                long value = Palette.iconVariant;
                composer.endReplaceGroup();
                return value;
            case 7:
                composer.startReplaceGroup(-195745928);
                long value2 = Palette.iconVariant;
                composer.endReplaceGroup();
                return value2;
            default:
                composer.startReplaceGroup(771457108);
                long value3 = Palette.text;
                composer.endReplaceGroup();
                return value3;
        }
    }

    /**
     * Index 1, which ColorTokens uses as its primary token, is the only one yielding
     * Palette.secondaryText. Index 5 yields surfaceVariant, and the rest yield outline.
     */
    @Override
    public long secondaryText(Composer composer) {
        switch (this.index) {
            case 1:
                composer.startReplaceGroup(-370943538);
                long value = Palette.secondaryText;
                composer.endReplaceGroup();
                return value;
            case 5:
                composer.startReplaceGroup(352855988);
                long value2 = Palette.surfaceVariant;
                composer.endReplaceGroup();
                return value2;
            default:
                composer.startReplaceGroup(686994460);
                long value3 = Palette.outline;
                composer.endReplaceGroup();
                return value3;
        }
    }

    /**
     * Indices 0 and 7 swap the default here, returning Palette.text instead of Palette.surface.
     */
    @Override
    public long background(Composer composer) {
        switch (this.index) {
            case 0:
                composer.startReplaceGroup(1793199837);
                long value = Palette.text;
                composer.endReplaceGroup();
                return value;
            case 7:
                composer.startReplaceGroup(178663927);
                long value2 = Palette.text;
                composer.endReplaceGroup();
                return value2;
            default:
                composer.startReplaceGroup(-329090605);
                long value3 = Palette.surface;
                composer.endReplaceGroup();
                return value3;
        }
    }

    /**
     * Only TERTIARY (5) changes the divider, using Palette.disabled.
     */
    @Override
    public long divider(Composer composer) {
        switch (this.index) {
            case 5:
                composer.startReplaceGroup(-2022345570);
                long value = Palette.disabled;
                composer.endReplaceGroup();
                return value;
            default:
                composer.startReplaceGroup(-1688207098);
                long value2 = Palette.divider;
                composer.endReplaceGroup();
                return value2;
        }
    }

    /**
     * PRIMARY_CONTAINER has index 0, which gives Palette.surface from onContainer and Palette.text
     * from background.
     */
    @Override
    public ColorVariant getTextRole() { return PRIMARY_CONTAINER; }

    /**
     * Index 5 returns Palette.text. Every other index passes Palette.divider and 0.8f to
     * withAlpha, computing the value on each call rather than reading a stored field.
     */
    @Override
    public long overlay(Composer composer) {
        switch (this.index) {
            case 5:
                composer.startReplaceGroup(-1723729703);
                long value = Palette.text;
                composer.endReplaceGroup();
                return value;
            default:
                composer.startReplaceGroup(986562987);
                long value2 = AccountMenuSectionType.withAlpha(Palette.divider, 0.8f);
                composer.endReplaceGroup();
                return value2;
        }
    }

    @Override
    public long brandSecondary(Composer composer) {
        composer.startReplaceGroup(-2091454235);
        long value = FixedColors.secondary();
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long card(Composer composer) {
        composer.startReplaceGroup(-478164921);
        long value = Palette.surface;
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long link(Composer composer) {
        composer.startReplaceGroup(-1053081870);
        long value = Palette.link;
        composer.endReplaceGroup();
        return value;
    }

    /**
     * Only SCRIM (9) selects Palette.accentVariant; this pairs with onAccent, which switches on
     * the same index.
     */
    @Override
    public long accent(Composer composer) {
        switch (this.index) {
            case 9:
                composer.startReplaceGroup(1891165877);
                long value = Palette.accentVariant;
                composer.endReplaceGroup();
                return value;
            default:
                composer.startReplaceGroup(1022342287);
                long value2 = Palette.accent;
                composer.endReplaceGroup();
                return value2;
        }
    }

    @Override
    public long highlight(Composer composer) {
        composer.startReplaceGroup(-2073289653);
        long value = Palette.highlight;
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long brandTertiary(Composer composer) {
        composer.startReplaceGroup(229114722);
        long value = FixedColors.tertiary();
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long sheet(Composer composer) {
        composer.startReplaceGroup(288221789);
        long value = Palette.surface;
        composer.endReplaceGroup();
        return value;
    }

    /**
     * ON_SURFACE has index 2, which no switch case matches, so this role always yields the default
     * colors.
     */
    @Override
    public SizeVariant getOutlineRole() { return ON_SURFACE; }

    @Override
    public long placeholder(Composer composer) {
        composer.startReplaceGroup(262258629);
        long value = Palette.outline;
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long disabled(Composer composer) {
        composer.startReplaceGroup(48388552);
        long value = Palette.disabled;
        composer.endReplaceGroup();
        return value;
    }

    /**
     * This mirrors accent: index 9 takes the variant entry so that content on the variant accent
     * reads against it.
     */
    @Override
    public long onAccent(Composer composer) {
        switch (this.index) {
            case 9:
                composer.startReplaceGroup(444437056);
                long value = Palette.onAccentVariant;
                composer.endReplaceGroup();
                return value;
            default:
                composer.startReplaceGroup(-424386534);
                long value2 = Palette.onAccent;
                composer.endReplaceGroup();
                return value2;
        }
    }

    @Override
    public long emphasis(Composer composer) {
        composer.startReplaceGroup(795731633);
        long value = Palette.emphasis;
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long heading(Composer composer) {
        composer.startReplaceGroup(-6394782);
        long value = Palette.heading;
        composer.endReplaceGroup();
        return value;
    }

    @Override
    public long text(Composer composer) {
        composer.startReplaceGroup(-1789771644);
        long value = Palette.text;
        composer.endReplaceGroup();
        return value;
    }

    /**
     * This reads a fixed Palette entry like the other unswitched methods, so the index has no
     * effect.
     */
    @Override
    public long tint(Composer composer) {
        composer.startReplaceGroup(1285182807);
        long value = Palette.tint;
        composer.endReplaceGroup();
        return value;
    }
}
