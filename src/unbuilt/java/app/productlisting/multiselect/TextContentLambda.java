/*
 * Compose content lambda taking a Composer and an int. It forwards the captured String and
 * Function1 to one of three composables chosen by $r8$classId: ShowResultsButton for 0,
 * SelleVelComposables.WebContent for 1, and CheckoutSummaryContent.statementSection otherwise.
 * Each call passes c0_2.updateChangedFlags(1) as its flags and ignores the incoming int.
 */
package app.productlisting.multiselect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import sellevel.SelleVelComposables;

import app.screens2.CheckoutSummaryContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ Function1 f$1;

    public /* synthetic */ TextContentLambda(String str, Function1 function1, int i, int i2) {
        // The fourth argument becomes the selector; the third, i, is not stored anywhere.
        this.$r8$classId = i2;
        this.f$0 = str;
        this.f$1 = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Arguments go flags first, then composer, string and callback, in the same order
                // in every branch.
                DradaVanScreenKt.ShowResultsButton(c0_2.updateChangedFlags(1), composer, this.f$0, this.f$1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                SelleVelComposables.WebContent(c0_2.updateChangedFlags(1), composer2, this.f$0, this.f$1);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                CheckoutSummaryContent.statementSection(c0_2.updateChangedFlags(1), composer3, this.f$0, this.f$1);
                return Unit.INSTANCE;
        }
    }
}
