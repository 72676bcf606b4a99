/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer and an int. The first constructor sets kind 0, which replays
 * AnimateYStep.WebViewContentWithParams with web view layout parameters. The second sets kind 1,
 * which replays ComposeUtils.DateVariantField with two dates and a layout style. The Object fields
 * hold different types in each kind, so each cast in invoke is valid only for the constructor that
 * set kind. The changed flags passed on are constants chosen by kind.
 */
package app.webview;

import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ui.layout.LayoutStyle;
import app.ui.layout.ParamsProvider;
import app.ui.util.ComposeUtils;

import web.BaseChromeClient;
import web.BaseWebViewClient;

import androidx.compose.ui.Modifier;

import layoutdata.LayoutData;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object $onValueChange;
    public final /* synthetic */ Object $onValueChangeFinished;
    /**
     * The one boolean slot, used by both kinds and passed on in the third argument position for
     * kind 0 and the fifth for kind 1.
     */
    public final /* synthetic */ boolean $sliderState;
    public final /* synthetic */ Object rangeRange;
    public final /* synthetic */ Object $interactionSource;
    public final /* synthetic */ Object colors;
    public final /* synthetic */ Object thumbColor;
    public final /* synthetic */ Object enabled;
    public final /* synthetic */ Object $contentDescription;

    /**
     * Kind 0 slots: data source, layout params, navigator, the three Function1 callbacks in
     * $interactionSource, colors and $contentDescription, the web client in thumbColor and the
     * chrome client in enabled.
     */
    public ScreenLambda(
            ProductDataSource productDataSource,
            FrameLayout.LayoutParams layoutParams,
            boolean z,
            WebViewNavigator webViewNavigator,
            Function1 function1,
            Function1 function12,
            BaseWebViewClient baseWebViewClient,
            BaseChromeClient baseChromeClient,
            Function1 function13,
            int i) {
        this.kind = 0;
        this.$onValueChange = productDataSource;
        this.$onValueChangeFinished = layoutParams;
        this.$sliderState = z;
        this.rangeRange = webViewNavigator;
        this.$interactionSource = function1;
        this.colors = function12;
        this.thumbColor = baseWebViewClient;
        this.enabled = baseChromeClient;
        this.$contentDescription = function13;
    }

    /**
     * Kind 1 slots: provider, then the first and second Date in $onValueChangeFinished and
     * rangeRange, the modifier in $interactionSource, layout data in colors, the style in
     * $contentDescription and the two Function0 callbacks in thumbColor and enabled.
     */
    public ScreenLambda(
            ParamsProvider paramsProvider,
            Date date,
            Date date2,
            Modifier modifier,
            boolean z,
            LayoutData layoutData,
            LayoutStyle layoutStyle,
            Function0 function0,
            Function0 function02,
            int i) {
        this.kind = 1;
        this.$onValueChange = paramsProvider;
        this.$onValueChangeFinished = date;
        this.rangeRange = date2;
        this.$interactionSource = modifier;
        this.$sliderState = z;
        this.colors = layoutData;
        this.$contentDescription = layoutStyle;
        this.thumbColor = function0;
        this.enabled = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 0 always sends the constant 385 through updateChangedFlags, so every replay
                // receives the same flags.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(385);
                AnimateYStep.WebViewContentWithParams(
                        (ProductDataSource) this.$onValueChange,
                        (FrameLayout.LayoutParams) this.$onValueChangeFinished,
                        this.$sliderState,
                        (WebViewNavigator) this.rangeRange,
                        (Function1) this.$interactionSource,
                        (Function1) this.colors,
                        (BaseWebViewClient) this.thumbColor,
                        (BaseChromeClient) this.enabled,
                        (Function1) this.$contentDescription,
                        composer,
                        updatedChanged);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 replays DateVariantField; of the two constructors, only the
            // second sets such a kind.
            default: {
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 1 always sends the constant 1 through updateChangedFlags.
                int updatedChanged2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ComposeUtils.DateVariantField(
                        (ParamsProvider) this.$onValueChange,
                        (Date) this.$onValueChangeFinished,
                        (Date) this.rangeRange,
                        (Modifier) this.$interactionSource,
                        this.$sliderState,
                        (LayoutData) this.colors,
                        (LayoutStyle) this.$contentDescription,
                        (Function0) this.thumbColor,
                        (Function0) this.enabled,
                        composer2,
                        updatedChanged2);
                return Unit.INSTANCE;
            }
        }
    }
}
