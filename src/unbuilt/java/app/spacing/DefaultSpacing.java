/*
 * A Spacing singleton whose fourteen values are copied from SpacingTokens once, during class
 * initialization, and returned unchanged by its accessors. Each accessor reads its static field at
 * call time, so callers see the values set by the completed static initialization.
 */
package app.spacing;

import dimens.Spacing;

import tokens.SpacingTokens;

public final class DefaultSpacing implements Spacing {
    /**
     * Created first in textual order, before the floats are set; the accessors read the statics
     * only when called.
     */
    public static final DefaultSpacing INSTANCE = new DefaultSpacing();
    public static final float compact;
    public static final float extraSmall;
    public static final float large;
    public static final float max;
    public static final float medium;
    public static final float minimal;
    public static final float roomy;
    public static final float small;
    public static final float tiny;
    public static final float wide;
    public static final float xLarge;
    public static final float xxLarge;
    public static final float xxxLarge;
    /**
     * This is the only value assigned by a field initializer, which runs before the static block.
     */
    public static final float broad = SpacingTokens.broad;

    static {
        float initial = SpacingTokens.extraSmall;

        // The copies are taken once; if SpacingTokens fields change afterwards, these values don't
        // follow.
        extraSmall = SpacingTokens.extraSmall;
        small = SpacingTokens.small;
        medium = SpacingTokens.medium;
        large = SpacingTokens.large;
        xLarge = SpacingTokens.xLarge;
        xxLarge = SpacingTokens.xxLarge;
        xxxLarge = SpacingTokens.xxxLarge;
        tiny = SpacingTokens.tiny;
        compact = SpacingTokens.compact;
        roomy = SpacingTokens.roomy;
        minimal = SpacingTokens.minimal;
        wide = SpacingTokens.wide;
        float initialAgain = SpacingTokens.extraSmall;
        max = SpacingTokens.max;
    }

    @Override
    public final float xLarge() {
        return xLarge;
    }

    @Override
    public final float xxxLarge() {
        return xxxLarge;
    }

    @Override
    public final float max() {
        return max;
    }

    @Override
    public final float compact() {
        return compact;
    }

    @Override
    public final float roomy() {
        return roomy;
    }

    /**
     * Returns the value read from SpacingTokens.broad at class initialization.
     */
    @Override
    public final float broad() {
        return broad;
    }

    @Override
    public final float minimal() {
        return minimal;
    }

    @Override
    public final float wide() {
        return wide;
    }

    @Override
    public final float xxLarge() {
        return xxLarge;
    }

    @Override
    public final float tiny() {
        return tiny;
    }

    @Override
    public final float large() {
        return large;
    }

    @Override
    public final float extraSmall() {
        return extraSmall;
    }

    @Override
    public final float medium() {
        return medium;
    }

    @Override
    public final float small() {
        // Like every accessor here, this returns the stored static with no computation.
        return small;
    }
}
