/*
 * Stores the arguments of one AnimateYStep.WebViewContent call and replays that call when invoked
 * with a Composer and an int. The constructor takes a product data source, a modifier, a flag, a
 * navigator, three Function1 callbacks, both web clients and changed flags. invoke passes the
 * stored values back in the order the constructor received them.
 */
package app.webview;

import androidx.compose.runtime.RecomposeScopeImplKt;

import web.BaseChromeClient;
import web.BaseWebViewClient;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * The caller's changed-flag bits. invoke ORs in bit 0, so a stored 4 reaches
     * updateChangedFlags as 5.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ Modifier $contentDescription;
    public final /* synthetic */ BaseWebViewClient $interactionSource;
    public final /* synthetic */ Function1 $onPreview;
    public final /* synthetic */ Function1 $onValueChange;
    public final /* synthetic */ Function1 $onValueChangeFinished;
    public final /* synthetic */ ProductDataSource $sliderState;
    public final /* synthetic */ WebViewNavigator $style;
    public final /* synthetic */ BaseChromeClient enabled;
    public final /* synthetic */ boolean rangeRange;

    public ScreenContentLambda(
            ProductDataSource productDataSource,
            Modifier modifier,
            boolean z,
            WebViewNavigator webViewNavigator,
            Function1 function1,
            Function1 function12,
            BaseWebViewClient baseWebViewClient,
            BaseChromeClient baseChromeClient,
            Function1 function13,
            int i
    ) {
        this.$sliderState = productDataSource;
        this.$contentDescription = modifier;
        this.rangeRange = z;
        this.$style = webViewNavigator;
        this.$onValueChange = function1;
        this.$onValueChangeFinished = function12;
        this.$interactionSource = baseWebViewClient;
        this.enabled = baseChromeClient;
        this.$onPreview = function13;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductDataSource productDataSource = this.$sliderState;
        Modifier modifier = this.$contentDescription;
        // Field names do not show argument position. To change the order, follow the constructor's
        // parameter list, which this call mirrors.
        AnimateYStep.WebViewContent(
                productDataSource, modifier, this.rangeRange, this.$style, this.$onValueChange, this.$onValueChangeFinished, this.$interactionSource, this.enabled, this.$onPreview, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
