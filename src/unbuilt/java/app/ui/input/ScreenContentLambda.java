/*
 * Packs up to seven captured values into untyped slots. When invoked with a Composer and an
 * Integer, it casts them back according to kind and calls one composable: kind 0 an input field,
 * kind 1 a web view screen, kind 2 a checkout summary, and kind 3 or any other value a row of
 * labels. The constructors decide the kind and the slot layout, and invoke must cast each slot to
 * the type its constructor stored there. Only kind 1 reads the incoming flags and can skip its
 * body; the others always render with fixed flag constants.
 */
package app.ui.input;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.bridge.reference.ReferenceFunction1Adapter;

import androidx.compose.runtime.Composer;

import auth.AuthFailure;
import auth.AuthRequestHandler;
import auth.DefaultAuthRequestHandler;

import app.banner.InfoBannerViewEntity;

import app.callbacks2.JsInterfaceBridge;

import app.ui.button2.ButtonStyle;

import callback.Callback;

import app.cart2.PriceCart;

import cashback.ClubCashbackViewEntity;

import com.valvotra.thesign.resources.Label;

import duty.DutyViewEntity;

import fields.FieldComposables;

import focus.FocusHandle;

import app.ui.cms.LabelRows;

import app.webview.WebViewNavigator;

import reflection.CallableRef;

import ui.skin.SolidStyle;

import strings.CmsPageMapper_Factory;

import app.screens2.CheckoutSummaryContent;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;

import app.coroutine2.CheckoutTrackingViewModel;

import app.webview.state.WebViewScreenKt;

import webstate.WebViewComponentState;

import club.alnolor.LandingPageState;
import webview.ViewModelAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * The typed constructors fix 1 and 3. The general constructor takes the kind from its caller,
     * which is how 0 and 2 arrive.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ScreenContentLambda(MutableState currentUrl, MutableState pageTitle, MutableState selectedAccountData, MutableState canGoBack, MutableState showLoader, CheckoutTrackingViewModel viewModel, WebViewNavigator webViewNavigator) {
        this.kind = 1;
        this.first = currentUrl;
        this.second = pageTitle;
        this.third = selectedAccountData;
        this.fourth = canGoBack;
        this.fifth = showLoader;
        this.sixth = viewModel;
        this.seventh = webViewNavigator;
    }

    /**
     * Used for kinds 0 and 2. Slot three is typed Serializable so it can hold the String of kind 0
     * or the ArrayList of kind 2. Sixth and seventh arrive as Callback, but invoke casts them to
     * Function1 or Function0, so the passed objects must implement those too.
     */
    public ScreenContentLambda(Object first, Object second, Serializable third, Object fourth, Object fifth, Callback sixth, Callback seventh, int i, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * The Function0 goes into fourth and the Modifier into fifth, the reverse of their parameter
     * order. The default branch of invoke reads them back the same way, so change both together.
     */
    public ScreenContentLambda(SolidStyle item, Label description, Label focusIcon, Modifier focus, Function0 isMaterialIsHighContrastEnabled, ButtonStyle focusedIcon, TextStyle unfocused, int i) {
        this.kind = 3;
        this.first = item;
        this.second = description;
        this.third = focusIcon;
        this.fifth = focus;
        this.fourth = isMaterialIsHighContrastEnabled;
        this.sixth = focusedIcon;
        this.seventh = unfocused;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                FieldState fieldState = (FieldState) this.first;
                FieldConfig fieldConfig = (FieldConfig) this.second;
                String text = (String) this.third;
                FocusHandle focusHandle = (FocusHandle) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                Function1 function1 = (Function1) this.sixth;
                Function1 function12 = (Function1) this.seventh;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // Passes updateChangedFlags of a fixed constant instead of the incoming changed
                // value.
                FieldComposables.inputField(fieldState, fieldConfig, text, focusHandle, modifier, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 1: {
                State currentUrl = (State) this.first;
                State pageTitle = (State) this.second;
                State selectedAccountData = (State) this.third;
                State canGoBack = (State) this.fourth;
                State showLoader = (State) this.fifth;
                CheckoutTrackingViewModel viewModel = (CheckoutTrackingViewModel) this.sixth;
                WebViewNavigator webViewNavigator = (WebViewNavigator) this.seventh;
                Composer composer = (Composer) composerObject;
                int changed = (Integer) changedObject;
                // With changed 2, (2 & 3) is 2, so shouldRun is false and shouldExecute may let
                // the group be skipped. With changed 3 or 0 it is true and the body runs.
                boolean shouldRun = (changed & 3) != 2;
                int skipBit = changed & 1;
                Composer c2 = composer;
                if (c2.shouldExecute(shouldRun, skipBit)) {
                    String url = ((LandingPageState) currentUrl.getValue()).url;
                    String title = CmsPageMapper_Factory.stringResource(c2, pl.jaltavik.eobuwieapp.R.string.valvotra_club_web_view_screen_title);
                    WebViewComponentState webViewComponentState = (WebViewComponentState) pageTitle.getValue();
                    // The third and fourth states are unboxed as Booleans and ORed, so either one
                    // being true shows loading. A null value in either throws on unboxing.
                    boolean loading = (Boolean) selectedAccountData.getValue() || (Boolean) canGoBack.getValue();
                    AuthFailure authFailure = (AuthFailure) showLoader.getValue();
                    // Headers come from casting the view model's handler to
                    // DefaultAuthRequestHandler, so this branch needs that concrete handler or the
                    // cast throws.
                    Map headers = ((DefaultAuthRequestHandler) viewModel.authRequestHandler).headers();
                    JsInterfaceBridge jsInterfaceBridge = viewModel.jsInterfaceBridge;
                    AuthRequestHandler authRequestHandler = viewModel.authRequestHandler;
                    // Remembered call reference, rebuilt only when a different view model instance
                    // arrives or the slot is still empty. Otherwise the stored wrapper is reused
                    // across recompositions, so the screen keeps receiving the same function
                    // object.
                    boolean invalid = c2.changedInstance(viewModel);
                    Object rememberedValue = c2.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (invalid || rememberedValue == empty) {
                        // Wraps the view model's call method, which takes a web view component
                        // intent, as a one-argument function.
                        ReferenceFunction1Adapter ref0 = new ReferenceFunction1Adapter(1, viewModel, CheckoutTrackingViewModel.class, "call", "call(Lcom/valvotra/modivoapp/component/web/WebViewComponentIntent;)V", 0, 10);
                        c2.updateRememberedValue(ref0);
                        rememberedValue = ref0;
                    }
                    CallableRef callReference = (CallableRef) rememberedValue;
                    // A second remembered slot follows the same rule. Slots are read in call
                    // order, so these two remember blocks must not be reordered or made
                    // conditional.
                    boolean invalid1 = c2.changedInstance(viewModel);
                    Object rememberedAction = c2.rememberedValue();
                    if (invalid1 || rememberedAction == empty) {
                        rememberedAction = new ViewModelAction(viewModel, 0);
                        c2.updateRememberedValue(rememberedAction);
                    }
                    Function0 function01 = (Function0) rememberedAction;
                    Function1 intentHandler = (Function1) callReference;
                    int stable = WebViewComponentState.stable;
                    WebViewScreenKt.WebViewScreen(url, webViewComponentState, loading, authFailure, webViewNavigator, headers, jsInterfaceBridge, authRequestHandler, title, false, function01, intentHandler, c2, 805339136, 0);
                } else {
                    // Skipping leaves the previous output of this group in place.
                    c2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                PriceCart cart = (PriceCart) this.first;
                DutyViewEntity duty = (DutyViewEntity) this.second;
                ArrayList arrayList = (ArrayList) this.third;
                ClubCashbackViewEntity cashback = (ClubCashbackViewEntity) this.fourth;
                InfoBannerViewEntity infoBanner = (InfoBannerViewEntity) this.fifth;
                Function0 function02 = (Function0) this.sixth;
                Function0 function03 = (Function0) this.seventh;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                // The ArrayList from slot three is handed over as is, and the flags again come
                // from a fixed constant.
                CheckoutSummaryContent.render(cart, duty, arrayList, cashback, infoBanner, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(4161));
                return Unit.INSTANCE;
            }
            default: {
                SolidStyle solidStyle = (SolidStyle) this.first;
                Label label = (Label) this.second;
                Label label1 = (Label) this.third;
                // Reads fifth before fourth to match the swapped storage in the kind 3
                // constructor.
                Modifier modifier1 = (Modifier) this.fifth;
                Function0 function04 = (Function0) this.fourth;
                ButtonStyle buttonStyle = (ButtonStyle) this.sixth;
                TextStyle textStyle = (TextStyle) this.seventh;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                LabelRows.render(solidStyle, label, label1, modifier1, function04, buttonStyle, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
                return Unit.INSTANCE;
            }
        }
    }
}
