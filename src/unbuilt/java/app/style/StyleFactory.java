/*
 * Builds icon style objects for one of four kinds fixed at construction, picking the concrete
 * class with a switch on kind in each factory method. createSecondary returns a StyleSource for
 * kind 0 and a StyleValue otherwise, while createPrimary returns ThemeValues, ScaledStyle or
 * StyleSpec. Each build is wrapped in its own replace group. Both methods must run during
 * composition because the built objects read composition locals in their constructors.
 */
package app.style;

import androidx.compose.runtime.Composer;

import buttons.IconContentSpec;
import app.ui.button2.IconStyleContent;

public final class StyleFactory implements StyleProvider
{


    public static final StyleFactory FIRST = new StyleFactory(0);

    public static final StyleFactory SECOND = new StyleFactory(1);

    public static final StyleFactory THIRD = new StyleFactory(2);

    public static final StyleFactory FOURTH = new StyleFactory(3);
    /**
     * The constants use 0 to 3; any other value falls into the default branches and so behaves
     * like kind 3.
     */
    public final int kind;

    public StyleFactory(final int kind)
    {
        this.kind = kind;
    }

    @Override
    public IconContentSpec createSecondary(final Composer composer)
    {
        // Kinds 1, 2 and default map to StyleValue kinds 0, 1 and 2; for example, FOURTH (kind 3)
        // builds StyleValue kind 2.
        switch (this.kind)
        {
            case 0:
            {
                final Composer t = composer;
                // Each branch has its own group key, so composition treats a change of kind as a
                // replacement of the group's contents.
                t.startReplaceGroup(1516742493);

                StyleSource spec = new StyleSource((Composer) t);

                t.endReplaceGroup();


                return spec;
            }
            case 1:
            {
                final Composer t = composer;
                t.startReplaceGroup(1567081421);
                final StyleValue spec2 = new StyleValue((Composer) t, 0);
                t.endReplaceGroup();


                return spec2;
            }
            case 2:
            {
                final Composer t = composer;
                t.startReplaceGroup(-561312091);
                final StyleValue spec2 = new StyleValue((Composer) t, 1);
                t.endReplaceGroup();


                return spec2;
            }
            default:
            {
                final Composer t = composer;
                t.startReplaceGroup(-1669498147);
                final StyleValue spec2 = new StyleValue((Composer) t, 2);
                t.endReplaceGroup();


                return spec2;
            }
        }
    }

    @Override
    public IconStyleContent createPrimary(final Composer composer, final int changed)
    {
        // Kind 2 builds StyleSpec kind 0 and the default branch builds StyleSpec kind 1; the two
        // differ only in how the primary color is resolved.
        switch (this.kind)
        {
            case 0:
            {
                return this.createBase(composer);
            }
            case 1:
            {
                final Composer t = composer;
                t.startReplaceGroup(-149034207);
                final ScaledStyle spec = new ScaledStyle(t);
                t.endReplaceGroup();
                return spec;
            }
            case 2:
            {
                final Composer t = composer;
                t.startReplaceGroup(-16311047);
                final StyleSpec spec2 = new StyleSpec(t, 0);
                t.endReplaceGroup();
                return spec2;
            }
            default:
            {
                final Composer t = composer;
                t.startReplaceGroup(-1788356559);
                final StyleSpec spec2 = new StyleSpec(t, 1);
                t.endReplaceGroup();
                return spec2;
            }
        }
    }

    /**
     * Wraps ThemeValues construction in its own replace group; createPrimary delegates here for
     * kind 0.
     */
    public ThemeValues createBase(final Composer composer)
    {
        final Composer t = composer;
        t.startReplaceGroup(-2140846711);
        final ThemeValues values = new ThemeValues((Composer) t);
        t.endReplaceGroup();
        return values;
    }
}
