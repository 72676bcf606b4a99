/*
 * Composable content callback that draws a filter button for a banner's video image and wires its
 * click to the banner's deeplink. On each run it asks the Composer whether to execute. It reuses a
 * remembered DismissLambda unless the banner instance or the handler changed, and otherwise skips
 * to the group end. The tag only chooses the renderer and the DismissLambda tag.
 */
package cms.ui;

import androidx.compose.runtime.Composer;

import app.cms2.CmsBannerData;
import banners.CloseableHelper;
import filters.FilterSections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.media2.MediaVideoLink;

public final class DialogLambda implements Function2 {
    public final int switching_field;
    public final MediaVideoLink videoLink;
    public final CmsBannerData bannerData;
    public final Function1 onDeeplink;

    public DialogLambda(MediaVideoLink mediaVideoLink, CmsBannerData cmsBannerData, Function1 function1, int switchingField) {
        this.switching_field = switchingField;
        this.videoLink = mediaVideoLink;
        this.bannerData = cmsBannerData;
        this.onDeeplink = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.switching_field;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // True unless the low two bits are exactly 2: for example, 2 gives false, while 0,
                // 1 and 3 give true.
                boolean parentChanged = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(parentChanged, skipFlag)) {
                    String str = this.videoLink.imageUrl;
                    CmsBannerData cmsBannerData = this.bannerData;
                    // The non-short-circuit | makes sure changed(function1) is still called when
                    // the banner has already changed.
                    boolean bannerChanged = composerImpl.changedInstance(cmsBannerData);
                    Function1 function1 = this.onDeeplink;
                    boolean invalid = bannerChanged | composerImpl.changed(function1);
                    Object remembered = composerImpl.rememberedValue();
                    // A new DismissLambda is created and stored when either key changed or nothing
                    // has been remembered yet; otherwise the stored one is reused.
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DismissLambda(cmsBannerData, function1, 0);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // Flags 0 and a null modifier are passed; the remembered value is cast to
                    // Function0 for the click.
                    CloseableHelper.showFilterButton(0, composerImpl, null, str, (Function0) remembered);
                } else {
                    // Reached when shouldExecute returns false; the group is skipped without
                    // drawing.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any other tag uses DismissLambda tag 3 and the FilterSections renderer; the steps
            // are otherwise identical.
            default: {
                boolean parentChanged = (intValue & 3) != 2;
                int skipFlag = intValue & 1;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(parentChanged, skipFlag)) {
                    String str = this.videoLink.imageUrl;
                    CmsBannerData cmsBannerData = this.bannerData;
                    boolean bannerChanged = composerImpl.changedInstance(cmsBannerData);
                    Function1 function1 = this.onDeeplink;
                    boolean invalid = bannerChanged | composerImpl.changed(function1);
                    Object remembered = composerImpl.rememberedValue();
                    if (invalid || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DismissLambda(cmsBannerData, function1, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    FilterSections.showFilterButton(0, composerImpl, null, str, (Function0) remembered);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
