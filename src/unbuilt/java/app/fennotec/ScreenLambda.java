/*
 * Packs the captured arguments of several composable calls into one Function2, so the Compose
 * runtime can re-run any of them with a Composer and a boxed changed flag. Each constructor
 * records a classId and spreads its arguments over six untyped slots, sometimes out of parameter
 * order. invoke switches on classId and casts the slots back in the order that constructor used,
 * so a constructor and its case must be edited together. Cases 4 and 5 come from the generic
 * constructor and do more work: they decide whether to run, read State values, and remember
 * handlers tied to a view model or navigator before calling the screen.
 */
package app.fennotec;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import auth.AuthFailure;
import auth.AuthRequestBase;
import auth.AuthRequestHandler;

import app.callbacks2.JsInterfaceBridge;

import category.CategoryId;

import checkout2.WebviewPaymentAdditionalData;

import club.lanvotro.ClubUtils;

import app.cms.ui.CmsContentKt;

import app.dispatch6.ReceiverDispatcher;

import errors.CmsComponentErrorHandler;

import filters.FilterDefaults;
import filters.FiltersNavigator;
import app.filters2.FiltersScreenKt;
import app.filters2.FiltersViewModel;

import filterstate.FilterSectionState;
import filterstate.FiltersUiState;

import flow.PasswordState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import landing.ViewModelCallback;

import androidx.compose.ui.Modifier;

import app.di.modules.CmsViewModelsProvider;

import app.webview.WebViewNavigator;

import app.checkout.webview.WebPaymentScreen;

import reflect.model.IntentHandler;

import account.screens.NavigationFinishAction;

import app.search.ui.SearchFieldComponents;

import searchstate.ContentViewEntity;

import app.ui.setnewpassword.SetNewPasswordScreenKt;

import app.signin.TypedWrapper;

import snackbar.SnackbarState;

import specs.VariantState;

import app.coroutine2.CheckoutTrackingViewModel;

import variants.ColorVariantsKt;

import webcomponent.WebViewComponentState;

import webpayment.WebPaymentArgs;

import app.webview.state.WebViewScreenKt;

public final class ScreenLambda implements Function2 {
    /**
     * Selects the branch of invoke. The typed constructors set 0, 1, 2, 3 or 6; the generic
     * constructor takes any value from its caller.
     */
    public final int classId;
    /**
     * Six untyped slots share the captured arguments. What each slot holds depends on classId, and
     * invoke casts it back to the type that its constructor stored there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * classId 0 keeps the arguments in declaration order, which is the order ColorVariantItem
     * takes them.
     */
    public ScreenLambda(AppearanceFactory appearanceFactory, String text, AnimateScaleStep animateScaleStep, Function0 action, Modifier modifier, VariantState variantState, int flags) {
        this.classId = 0;
        this.first = appearanceFactory;
        this.second = text;
        this.third = animateScaleStep;
        this.fourth = action;
        this.fifth = modifier;
        this.sixth = variantState;
    }

    /**
     * classId 1 stores primaryAction in fourth and secondaryAction in third. Case 1 passes fourth
     * before third, so WebPaymentContent receives them in their original order.
     */
    public ScreenLambda(WebviewPaymentAdditionalData additionalData, String text, Function0 primaryAction, Function0 secondaryAction, Function1 primaryCallback, Function1 secondaryCallback, int flags) {
        this.classId = 1;
        this.first = additionalData;
        this.second = text;
        this.fourth = primaryAction;
        this.third = secondaryAction;
        this.fifth = primaryCallback;
        this.sixth = secondaryCallback;
    }

    /**
     * classId 2 puts fourthState in fifth and action in fourth. Case 2 reads first, second, third,
     * fifth, sixth, fourth, which restores the parameter order.
     */
    public ScreenLambda(PasswordState firstState, PasswordState secondState, PasswordState thirdState, PasswordState fourthState, Function1 callback, Function0 action, int flags) {
        this.classId = 2;
        this.first = firstState;
        this.second = secondState;
        this.third = thirdState;
        this.fifth = fourthState;
        this.sixth = callback;
        this.fourth = action;
    }

    /**
     * classId 3 stores text in second, firstCallback in first, typedWrapper in fourth and modifier
     * in fifth. Case 3 swaps each pair back.
     */
    public ScreenLambda(String text, Function1 firstCallback, Function1 secondCallback, Modifier modifier, TypedWrapper typedWrapper, String label, int flags) {
        this.classId = 3;
        this.second = text;
        this.first = firstCallback;
        this.third = secondCallback;
        this.fifth = modifier;
        this.fourth = typedWrapper;
        this.sixth = label;
    }

    /**
     * classId 6 stores categoryId in third and text in second. The default branch passes third
     * before second, and this id matches no explicit case.
     */
    public ScreenLambda(ContentViewEntity contentViewEntity, CategoryId categoryId, String text, CmsViewModelsProvider cmsViewModelsProvider, CmsComponentErrorHandler cmsComponentErrorHandler, Function1 callback, int flags) {
        this.classId = 6;
        this.first = contentViewEntity;
        this.third = categoryId;
        this.second = text;
        this.fourth = cmsViewModelsProvider;
        this.fifth = cmsComponentErrorHandler;
        this.sixth = callback;
    }

    /**
     * Used for cases 4 and 5, with classId supplied by the caller. Case 4 expects WebPaymentArgs,
     * three State objects, a CheckoutTrackingViewModel and a WebViewNavigator in slot order. Case
     * 5 expects a FiltersViewModel, a FiltersNavigator and four State objects.
     */
    public ScreenLambda(Object firstValue, Object secondValue, MutableState firstState, MutableState secondState, Object thirdValue, Object fourthValue, int classId) {
        this.classId = classId;
        this.first = firstValue;
        this.second = secondValue;
        this.third = firstState;
        this.fourth = secondState;
        this.fifth = thirdValue;
        this.sixth = fourthValue;
    }

    /**
     * The runtime passes the Composer and the changed flags as an Integer. Every branch returns
     * Unit.INSTANCE, and a non-Integer second argument throws ClassCastException on unboxing.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        switch (this.classId) {
            // Cases 0 to 3 and the default branch ignore the incoming flag value after unboxing
            // it. They forward RecomposeScopeImplKt.updateChangedFlags of a constant to the
            // composable.
            case 0: {
                ((Integer) changed).intValue();
                // A slot holding another type than the classId 0 constructor stored throws
                // ClassCastException here.
                ColorVariantsKt.ColorVariantItem((AppearanceFactory) this.first, (String) this.second, (AnimateScaleStep) this.third, (Function0) this.fourth, (Modifier) this.fifth, (VariantState) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changed).intValue();
                // fourth goes in before third, which undoes the swap made by the classId 1
                // constructor.
                WebPaymentScreen.WebPaymentContent((WebviewPaymentAdditionalData) this.first, (String) this.second, (Function0) this.fourth, (Function0) this.third, (Function1) this.fifth, (Function1) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Integer) changed).intValue();
                // Slot order first, second, third, fifth, sixth, fourth mirrors where the classId
                // 2 constructor put each value.
                SetNewPasswordScreenKt.SetNewPasswordScreen((PasswordState) this.first, (PasswordState) this.second, (PasswordState) this.third, (PasswordState) this.fifth, (Function1) this.sixth, (Function0) this.fourth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                ((Integer) changed).intValue();
                // This is the only simple case that passes 385 to updateChangedFlags instead of 1.
                // second and first are swapped back so that text leads.
                SearchFieldComponents.SearchField((String) this.second, (Function1) this.first, (Function1) this.third, (Modifier) this.fifth, (TypedWrapper) this.fourth, (String) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
            case 4: {
                // The skip test gives shouldExecute false only when the two low bits equal 2. For
                // example, changedFlags 2 gives 2 & 3 = 2, so the call may skip. changedFlags 3
                // gives 3, so it runs with 3 & 1 = 1.
                int changedFlags = ((Integer) changed).intValue();
                WebPaymentArgs webPaymentArgs = (WebPaymentArgs) this.first;
                State componentState = (State) this.second;
                State loadingState = (State) this.third;
                State errorState = (State) this.fourth;
                CheckoutTrackingViewModel vm = (CheckoutTrackingViewModel) this.fifth;
                WebViewNavigator navigator = (WebViewNavigator) this.sixth;
                ClubUtils clubUtils = WebPaymentArgs.clubUtils;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Both URLs come from the payment args' additional data. They are re-read on
                    // every pass that executes.
                    String url = webPaymentArgs.getAdditionalData().redirectUrl;
                    String continueUrl = webPaymentArgs.getAdditionalData().continueUrl;
                    // These State values are read inside composition, so a later change to any of
                    // them recomposes this scope.
                    WebViewComponentState webViewComponentState = (WebViewComponentState) componentState.getValue();
                    boolean isLoading = ((Boolean) loadingState.getValue()).booleanValue();
                    AuthFailure authError = (AuthFailure) errorState.getValue();
                    // The params map requires authRequestHandler to be an AuthRequestBase; any
                    // other type throws ClassCastException.
                    Map params = ((AuthRequestBase) vm.authRequestHandler).getParams();
                    JsInterfaceBridge jsInterfaceBridge = vm.webViewHelper;
                    AuthRequestHandler authRequestHandler = vm.authRequestHandler;
                    // Remembered values are consumed in call order. The intent dispatcher occupies
                    // the first slot and the callback the second, so swapping these blocks would
                    // hand each one the other's cached object.
                    boolean vmChanged = composerImpl.changedInstance(vm);
                    Object cachedIntentHandler = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new dispatcher is made only when composerImpl.changedInstance(vm) is true or
                    // composerImpl.rememberedValue() returned Composer.Companion.getEmpty(). Otherwise the earlier object is reused, so
                    // the handler keeps its identity between passes.
                    if (vmChanged || cachedIntentHandler == empty) {
                        // The dispatcher wraps vm and its call method. It must implement
                        // IntentHandler, and it must also satisfy the Function1 cast in the
                        // WebViewScreen call.
                        cachedIntentHandler = new ReceiverDispatcher(1, vm, CheckoutTrackingViewModel.class, "call", "call(Lcom/valvotra/modivoapp/component/web/WebViewComponentIntent;)V", 0, 1);
                        composerImpl.updateRememberedValue(cachedIntentHandler);
                    }
                    IntentHandler onEvent = (IntentHandler) cachedIntentHandler;
                    // The callback is checked against the same vm, so it is rebuilt under the same
                    // conditions as the dispatcher.
                    boolean vmChangedAgain = composerImpl.changedInstance(vm);
                    Object cachedCallback = composerImpl.rememberedValue();
                    if (vmChangedAgain || cachedCallback == empty) {
                        // ViewModelCallback wraps vm and becomes the Function0 argument of
                        // WebViewScreen.
                        cachedCallback = new ViewModelCallback(vm, 1);
                        composerImpl.updateRememberedValue(cachedCallback);
                    }
                    Function0 callback = (Function0) cachedCallback;
                    int stability = WebViewComponentState.stability;
                    // The dispatcher is passed as the Function1 right after the callback. The
                    // literal false and the values 32768 and 512 are fixed for every pass.
                    WebViewScreenKt.WebViewScreen(url, webViewComponentState, isLoading, authError, navigator, params, jsInterfaceBridge, authRequestHandler, continueUrl, false, callback, (Function1) onEvent, composerImpl, 32768, 512);
                } else {
                    // On a skipped pass nothing above runs, so the remembered handlers stay as
                    // they were.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                // The skip test is the same as in case 4. For example, changedFlags 6 gives 6 & 3
                // = 2, so shouldExecute receives false.
                int changedFlags = ((Integer) changed).intValue();
                FiltersViewModel viewModel = (FiltersViewModel) this.first;
                FiltersNavigator navigator = (FiltersNavigator) this.second;
                State filtersUiState = (State) this.third;
                State loadingState = (State) this.fourth;
                State sectionState = (State) this.fifth;
                State snackbarState = (State) this.sixth;
                FilterDefaults filterDefaults = FiltersNavigator.filterDefaults;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    // Three State values are read here. The snackbar state is read later, inline
                    // in the screen call.
                    FiltersUiState uiState = (FiltersUiState) filtersUiState.getValue();
                    boolean isLoading = ((Boolean) loadingState.getValue()).booleanValue();
                    FilterSectionState section = (FilterSectionState) sectionState.getValue();
                    // viewModel's dispatcher takes the first remembered slot and the finish action
                    // the second. The two lookups must keep this order.
                    boolean viewModelChanged = composerImpl.changedInstance(viewModel);
                    Object cachedIntentHandler = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // The intent dispatcher is rebuilt only for a different viewModel or when
                    // Composer.Companion.getEmpty() came back. Otherwise the cached one is reused.
                    if (viewModelChanged || cachedIntentHandler == empty) {
                        // This dispatcher wraps viewModel's call method and becomes the screen's
                        // Function1 intent handler.
                        cachedIntentHandler = new ReceiverDispatcher(1, viewModel, FiltersViewModel.class, "call", "call(Lcom/valvotra/modivoapp/feature/productlisting/filter/FiltersScreenIntent;)V", 0, 17);
                        composerImpl.updateRememberedValue(cachedIntentHandler);
                    }
                    IntentHandler onIntentHandled = (IntentHandler) cachedIntentHandler;
                    boolean navigatorChanged = composerImpl.changedInstance(navigator);
                    Object cachedFinish = composerImpl.rememberedValue();
                    // The finish action is cached against navigator, not viewModel, so it is
                    // rebuilt only when navigator changes or Composer.Companion.getEmpty() came back.
                    if (navigatorChanged || cachedFinish == empty) {
                        // NavigationFinishAction wraps navigator's finish method and is handed to
                        // the screen as its Function0.
                        cachedFinish = new NavigationFinishAction(0, navigator, FiltersNavigator.class, "finish", "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 12);
                        composerImpl.updateRememberedValue(cachedFinish);
                    }
                    // The snackbar value is cast to SnackbarState at the call. The trailing 64 is
                    // a fixed flag value.
                    FiltersScreenKt.showFiltersScreen(uiState, (SnackbarState) snackbarState.getValue(), isLoading, section, (Function1) onIntentHandled, (Function0) cachedFinish, composerImpl, 64);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This branch handles classId 6 and every id outside 0 to 5. A generic-constructor
            // instance with such an id reaches this branch too, and needs slots of these types.
            default: {
                ((Integer) changed).intValue();
                // third (categoryId) is passed before second (text), matching the classId 6
                // constructor.
                CmsContentKt.renderComponent((ContentViewEntity) this.first, (CategoryId) this.third, (String) this.second, (CmsViewModelsProvider) this.fourth, (CmsComponentErrorHandler) this.fifth, (Function1) this.sixth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
