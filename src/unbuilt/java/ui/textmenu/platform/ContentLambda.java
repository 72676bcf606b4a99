/*
 * Adapts one of seven composable calls to a two-argument function. invoke treats its first
 * argument as the Composer, never reads the second, and hands the stored state and content to a
 * target chosen by kind. Both constructors fill the same four fields, so an instance behaves the
 * same whichever one built it. How flags reaches the target depends on kind.
 */
package ui.textmenu.platform;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import app.carousel.ButtonGroup;
import app.colorfilter.ColorFilterListKt;
import app.lambdas.ShapeHolder;
import app.net.AppUtils;
import app.net.SegmentedControl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2
{

    /**
     * Selects the branch in invoke. Values 0 to 5 each name one target, and any other value,
     * including a negative one, goes to ColorFilterSurface.
     */
    public final int kind;
    public final Modifier state;
    public final ShapeHolder content;
    /**
     * The target receives this either merged into the value given to c0_2.F or as a trailing
     * argument, as chosen by kind.
     */
    public final int flags;

    /**
     * The third int is ignored, so both constructors fill the same fields.
     */
    public ContentLambda(Modifier state, ShapeHolder content, int unused, int flags, int kind)
    {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    public ContentLambda(Modifier state, ShapeHolder content, int flags, int kind)
    {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // This cast throws ClassCastException if the first argument is not a Composer. No branch
        // uses the second argument.
        Composer composer = (Composer)obj;
        // Kinds 0 to 4 pass flags with bit 0 forced on. Kinds 5 and above pass the fixed value 49
        // and hand flags over as a separate argument.
        switch(kind)
        {
            case 0:
            {
                // Example: flags 6 becomes 7 before c0_2.F. An odd value such as 5 stays 5.
                int i = c0_2.F(flags | 1);
                AppUtils.hostContent(state, content, composer, i);
                // Every branch returns Unit.INSTANCE, so the Function2 result carries no value.
                return Unit.INSTANCE;
            }
            case 1:
            {
                int i = c0_2.F(flags | 1);
                AppUtils.hostContainer(state, content, composer, i);
                return Unit.INSTANCE;
            }
            case 2:
            {
                int i = c0_2.F(flags | 1);
                ComposeLayoutHelpers.render(state, content, composer, i);
                return Unit.INSTANCE;
            }
            case 3:
            {
                int i = c0_2.F(flags | 1);
                SegmentedControl.ConditionalWrapper(state, content, composer, i);
                return Unit.INSTANCE;
            }
            case 4:
            {
                int i = c0_2.F(flags | 1);
                SegmentedControl.ProvideDependencies(state, content, composer, i);
                return Unit.INSTANCE;
            }
            case 5:
            {
                int i = c0_2.F(49);
                ButtonGroup.CenteredColumn(state, content, composer, i, flags);
                return Unit.INSTANCE;
            }
            default:
            {
                // Any kind above 5 or below 0 lands here with the same call shape as kind 5.
                int i = c0_2.F(49);
                ColorFilterListKt.ColorFilterSurface(state, content, composer, i, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
