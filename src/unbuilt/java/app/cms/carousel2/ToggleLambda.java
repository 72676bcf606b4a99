/*
 * A two-argument callback that takes a Composer and an Integer and calls ErrorMapper.Toggle with
 * the captured marketing-bar data, enabled flag and change handler. All inputs are fixed by the
 * constructor, so repeated calls pass the same values with whichever Composer arrives.
 */
package app.cms.carousel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.cms2.CmsMarketingBarData;
import errors.ErrorMapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {
    public final int variant;
    public final CmsMarketingBarData config;
    public final boolean enabled;
    public final Function1 onChange;
    public final int changedFlags;

    public ToggleLambda(CmsMarketingBarData cmsMarketingBarData, boolean z, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.config = cmsMarketingBarData;
        this.enabled = z;
        this.onChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches are identical; the low bit is set before c0_2.F, so a changedFlags
                // of 4 goes in as 5.
                int flags = c0_2.F(this.changedFlags | 1);
                ErrorMapper.Toggle(this.config, this.enabled, this.onChange, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = c0_2.F(this.changedFlags | 1);
                ErrorMapper.Toggle(this.config, this.enabled, this.onChange, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
