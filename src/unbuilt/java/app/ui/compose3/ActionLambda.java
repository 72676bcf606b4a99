/*
 * Captures the arguments of a CmsPage call so Compose can run that call as a function of a
 * Composer and an Integer. Both variants make the identical IdConverter.CmsPage call with the
 * stored provider, error handler and layout data. The changed mask comes from the stored changed
 * field rather than from the second argument, which is only unboxed.
 */
package app.ui.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.cms2.CmsPageLayoutData;

import app.di.modules.CmsViewModelsProvider;

import cms.CmsComponentErrorHandler;

import converters.IdConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final CmsViewModelsProvider viewModelsProvider;
    public final CmsComponentErrorHandler errorHandler;
    public final CmsPageLayoutData layoutData;
    /**
     * Mask captured at construction; invoke ORs in 1 before passing it through c0_2.F, so a stored
     * 6 becomes 7 and a stored 7 stays 7.
     */
    public final int changed;

    public ActionLambda(CmsViewModelsProvider cmsViewModelsProvider, CmsComponentErrorHandler cmsComponentErrorHandler, CmsPageLayoutData cmsPageLayoutData, int changed, int variant) {
        this.variant = variant;
        this.viewModelsProvider = cmsViewModelsProvider;
        this.errorHandler = cmsComponentErrorHandler;
        this.layoutData = cmsPageLayoutData;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        // Throws ClassCastException if the first argument is not a Composer.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (variant) {
            case 0: {
                int changedFlags = c0_2.F(this.changed | 1);
                IdConverter.CmsPage(this.viewModelsProvider, this.errorHandler, this.layoutData, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = c0_2.F(this.changed | 1);
                IdConverter.CmsPage(this.viewModelsProvider, this.errorHandler, this.layoutData, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
