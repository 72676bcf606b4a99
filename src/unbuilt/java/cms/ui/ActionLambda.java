/*
 * Composable restart callback for banner content. It is invoked with a Composer and an Integer and
 * calls one of three banner renderers with the captured banner data and deeplink handler. The
 * Integer is unboxed but unused; each time, the saved changed flags, with the lowest bit set, go
 * through c0_2.F.
 */
package cms.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.cms2.CmsBannerData;
import banners.CloseableHelper;
import filters.FilterSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int switching_field;
    public final CmsBannerData bannerData;
    public final Function1 onDeeplink;
    /**
     * Change flags captured at construction; every invocation reuses them instead of the incoming
     * Integer.
     */
    public final int changed;

    public ActionLambda(CmsBannerData cmsBannerData, Function1 function1, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.bannerData = cmsBannerData;
        this.onDeeplink = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.switching_field;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                int flags0 = c0_2.F(this.changed | 1);
                CloseableHelper.showCloseableContent(this.bannerData, this.onDeeplink, composer, flags0);
                return Unit.INSTANCE;
            case 1:
                int flags1 = c0_2.F(this.changed | 1);
                CloseableHelper.showFilterHeader(this.bannerData, this.onDeeplink, composer, flags1);
                return Unit.INSTANCE;
            // Any tag other than 0 or 1 renders the filter section.
            default:
                int flags2 = c0_2.F(this.changed | 1);
                FilterSections.showFilterSection(this.bannerData, this.onDeeplink, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
