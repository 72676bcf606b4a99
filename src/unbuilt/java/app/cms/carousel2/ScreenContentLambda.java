/*
 * A two-argument callback that takes a Composer and an Integer and calls
 * AgreementUrlResolver.ScreenContent with the captured list item, carousel source and content
 * function. All inputs are fixed at construction, so each call repeats the same arguments with
 * whichever Composer it receives.
 */
package app.cms.carousel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.analytics4.AgreementUrlResolver;
import app.cms2.ListItem;
import homefeed.sections.CarouselSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final ListItem state;
    public final CarouselSource params;
    public final Function1 content;
    public final int changedFlags;

    public ScreenContentLambda(ListItem listItem, CarouselSource carouselSource, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = listItem;
        this.params = carouselSource;
        this.content = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Every variant does the same; a changedFlags of 2 becomes 3 before it reaches
                // c0_2.F.
                int flags = c0_2.F(this.changedFlags | 1);
                AgreementUrlResolver.ScreenContent(this.state, this.params, this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = c0_2.F(this.changedFlags | 1);
                AgreementUrlResolver.ScreenContent(this.state, this.params, this.content, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
