/*
 * A two-argument callback that takes a Composer and an Integer and calls
 * AgreementUrlResolver.PanelContent with the captured carousel content, event handler, modifier
 * and ShapeHolder. All three branches make the same call, so the variant does not alter the
 * result.
 */
package app.cms.carousel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.analytics4.AgreementUrlResolver;
import shapes.ShapeHolder;
import androidx.compose.ui.Modifier;
import homefeed.sections.CarouselContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContentLambda implements Function2 {
    public final int variant;
    public final CarouselContent model;
    public final Function1 onEvent;
    public final Modifier modifier;
    public final ShapeHolder alignment;
    public final int changedFlags;

    /**
     * The argument order differs from the field order: the fifth parameter becomes changedFlags
     * and the sixth becomes variant.
     */
    public PanelContentLambda(CarouselContent carouselContent, Function1 function1, Modifier modifier, ShapeHolder shapeHolder, int i, int i2) {
        this.variant = i2;
        this.model = carouselContent;
        this.onEvent = function1;
        this.modifier = modifier;
        this.alignment = shapeHolder;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit is set before c0_2.F, so a changedFlags of 0 is passed in as 1.
                int flags = c0_2.F(this.changedFlags | 1);
                AgreementUrlResolver.PanelContent(this.model, this.onEvent, this.modifier, this.alignment, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = c0_2.F(this.changedFlags | 1);
                AgreementUrlResolver.PanelContent(this.model, this.onEvent, this.modifier, this.alignment, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = c0_2.F(this.changedFlags | 1);
                AgreementUrlResolver.PanelContent(this.model, this.onEvent, this.modifier, this.alignment, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
