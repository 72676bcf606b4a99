/*
 * Five shared factories, VARIANT_0 through VARIANT_4, each mapping its id to a DisplayParams
 * (resolveParams) and a BarStyle (resolveStyle), built on demand inside a replaceable group. Ids
 * and constructor arguments are offset. Ids 1 and 2 give DetailStyle 0 and 1, id 3 gives
 * TitleStyle 0, and 0, 4 or any other id gives TitleStyle 1. For bars, ids 1, 2 and 3 give
 * BarStyle 0, 1 and 2, and the rest give BarStyle 3. Each call builds a new object and reads the
 * theme again.
 */
package ui.textstyle;

import androidx.compose.runtime.Composer;

import app.ui.layout.DisplayParams;
import app.ui.layout.ParamsProvider;

public final class ComponentFactory implements ParamsProvider {

    public final int variantId;

    public ComponentFactory(int variantId) {
        this.variantId = variantId;
    }


    @Override
    public DisplayParams resolveParams(Composer c) {
        Composer composer = c;
        // Every case opens a group with its own fixed key and closes it before returning, so start
        // and end stay paired on each path.
        switch (variantId) {
            case 1:
                composer.startReplaceGroup(-1842532899);
                DetailStyle detail0 = new DetailStyle(composer, 0);
                composer.endReplaceGroup();
                return detail0;
            case 2:
                composer.startReplaceGroup(-172960417);
                DetailStyle detail1 = new DetailStyle(composer, 1);
                composer.endReplaceGroup();
                return detail1;
            case 3:
                composer.startReplaceGroup(57920723);
                TitleStyle title0 = new TitleStyle(composer, 0);
                composer.endReplaceGroup();
                return title0;
            default:
                composer.startReplaceGroup(1210470309);
                TitleStyle title1 = new TitleStyle(composer, 1);
                composer.endReplaceGroup();
                return title1;
        }
    }

    /**
     * Uses the same offsets as resolveParams; for example, VARIANT_0 falls to default and gives
     * BarStyle 3, which takes that class's case 3 branch.
     */
    @Override
    public BarStyle resolveStyle(Composer c) {
        Composer composer = c;
        switch (variantId) {
            case 1:
                composer.startReplaceGroup(-393607781);
                BarStyle bar0 = new BarStyle(composer, 0);
                composer.endReplaceGroup();
                return bar0;
            case 2:
                composer.startReplaceGroup(-1598760419);
                BarStyle bar1 = new BarStyle(composer, 1);
                composer.endReplaceGroup();
                return bar1;
            case 3:
                composer.startReplaceGroup(-1367879279);
                BarStyle bar2 = new BarStyle(composer, 2);
                composer.endReplaceGroup();
                return bar2;
            default:
                composer.startReplaceGroup(1111235811);
                BarStyle bar3 = new BarStyle(composer, 3);
                composer.endReplaceGroup();
                return bar3;
        }
    }

    /**
     * Assigned in the static block below, which runs on first use of this class, before any style
     * can read VARIANT_0 as its factory.
     */
    public static final ComponentFactory VARIANT_0;
    public static final ComponentFactory VARIANT_1;
    public static final ComponentFactory VARIANT_2;
    public static final ComponentFactory VARIANT_3;
    public static final ComponentFactory VARIANT_4;

    static {
        VARIANT_0 = new ComponentFactory(0);
        VARIANT_1 = new ComponentFactory(1);
        VARIANT_2 = new ComponentFactory(2);
        VARIANT_3 = new ComponentFactory(3);
        VARIANT_4 = new ComponentFactory(4);
    }
}
