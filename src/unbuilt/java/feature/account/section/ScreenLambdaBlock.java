/*
 * Adapts one set of captured values to a Compose content lambda: each constructor stores a state
 * object, a content object, a callback object and a boolean, and invoke casts them back to the
 * types the function for the stored kind expects and calls it through a private static helper that
 * returns Unit. The kind is passed in by the caller or fixed by a typed constructor (7, 9 or 12).
 * What each slot holds varies by kind, for example the callback slot holds a filter item for kind
 * 6 and a second Price for kind 11. A slot of the wrong type for its kind fails with
 * ClassCastException only when invoke runs.
 */
package feature.account.section;

import account.screens.AccountScreensKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.discount.AddDiscountScreenState;

import app.filter2.AggregatedFilterScreenState;

import app.filter2.AggregatedFilterViewItem;

import app.klarna.KlarnaCategoriesScreenState;

import app.money.Price;

import app.net.SegmentedControl;

import app.notify.availability.ProductAvailabilityNotifyScreenState;

import app.productavailability.ProductAvailabilityNotifyScreenKt;

import app.telmevel.TelmeVelSectionsKt;

import app.lanvirel.TelmeVelScreenState;

import app.ui.compose5.FiltersScreenKt;

import app.ui.components2.ComponentsKt;

import app.ui.components2.RotatingImageScope;

import app.ui.dispatch.KlarnaCategoriesContent;

import app.ui.widgets.ListComponents;

import app.visibility.EditGiftCardComponents;

import app.compose.ui.CheckoutFinalizeScreenKt;

import sellevel.SelleVelComposablesKt;

import sellevel.SelleVelScreenState;

import checkout.addresses.AddressListUi;

import welrevo.WelreVoListScreenState;

import checkout2.WebviewPaymentAdditionalData;

import com.valvotra.thesign.resources.Image;

import composeui.UiModifier;

import delivery.DeliveryMethodsScreenKt;

import discount.DiscountScreenComposablesKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda shared by several screens: {@code kind} selects which
 * composable is called with the captured state, flag and callbacks.
 *
 * <p>The {@code changed} constructor arguments are not stored.</p>
 */
public final class ScreenLambdaBlock implements Function2<Composer, Integer, Unit> {

    /**
     * Selects the branch in invoke; any value not matched by cases 0 to 12 falls to the default
     * branch, which reads state and callback as Strings.
     */
    public final int kind;
    /**
     * First argument slot; its runtime type must match the cast for the stored kind, for example
     * AccountMenuSectionScreenState for kind 0 or an ArrayList of stores for kind 8.
     */
    public final Object state;
    /**
     * Usually a Function1, but a ResourceImage for kind 9 and a String title for kind 10.
     */
    public final Object content;
    /**
     * Usually a Function0, but an AggregatedFilterViewItem for kind 6, a UiModifier for kind 9, a
     * Price for kind 11 and a String for the default branch.
     */
    public final Object callback;
    /**
     * Passed unchanged to every branch; its position in the call differs by kind, for example
     * first for kind 12 and fourth for kind 9.
     */
    public final boolean enabled;

    /**
     * Generic constructor taking kind from the caller; content is typed Function1 here, so it
     * cannot carry the ResourceImage of kind 9 or the String of kind 10.
     */
    public ScreenLambdaBlock(int changed, int kind, Object state, Object callback,
                             Function1 content, boolean enabled) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
        this.enabled = enabled;
        this.content = content;
    }

    /**
     * Generic constructor whose content is an untyped Object, so it can carry the String title
     * read by kind 10; callback is typed Function0.
     */
    public ScreenLambdaBlock(Object state, Object content, boolean enabled,
                             Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.content = content;
        this.enabled = enabled;
        this.callback = callback;
    }

    /**
     * Stores the same fields as the other generic constructors with a different parameter order;
     * content is a Function1 and callback a Function0, the types most kinds read.
     */
    public ScreenLambdaBlock(Object state, boolean enabled, Function1 content,
                             Function0 callback, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.enabled = enabled;
        this.content = content;
        this.callback = callback;
    }

    /**
     * Fixes kind 9; the image is held in content and the modifier in callback, the slots
     * invokeRotatingImage is fed from.
     */
    public ScreenLambdaBlock(RotatingImageScope state, Image.ResourceImage content,
                             UiModifier callback, boolean enabled, int changed) {
        this.kind = 9;
        this.state = state;
        this.content = content;
        this.callback = callback;
        this.enabled = enabled;
    }

    /**
     * Fixes kind 7; callback holds the Function0 and content the Function1, which invoke passes to
     * the discount screen in that order.
     */
    public ScreenLambdaBlock(AddDiscountScreenState state, boolean enabled,
                             Function0 callback, Function1 content, int changed) {
        this.kind = 7;
        this.state = state;
        this.enabled = enabled;
        this.callback = callback;
        this.content = content;
    }

    /**
     * Fixes kind 12; state holds the payment data, and invoke passes enabled ahead of it.
     */
    public ScreenLambdaBlock(boolean enabled, WebviewPaymentAdditionalData state,
                             Function0 callback, Function1 content, int changed) {
        this.kind = 12;
        this.enabled = enabled;
        this.state = state;
        this.callback = callback;
        this.content = content;
    }

    /**
     * The incoming changed value is not used; each branch instead computes its flags with
     * updateChangedFlags(1), or updateChangedFlags(65) for kind 9.
     */
    @Override
    public Unit invoke(Composer composer, Integer changed) {
        switch (kind) {
            case 0:
                return invokeScreenContent((AccountMenuSectionScreenState) state, enabled,
                        (Function1) content, (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            case 1:
                return invokeKlarnaContent((KlarnaCategoriesScreenState) state, enabled,
                        (Function1) content, (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            case 2:
                return invokeAddressListScreen((WelreVoListScreenState) state, enabled,
                        (Function1) content, (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            case 3:
                return invokeNotifyScreen((ProductAvailabilityNotifyScreenState) state, enabled,
                        (Function1) content, (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            // SelleVelContent takes content before enabled, so this branch passes them in
            // that order.
            case 4:
                return invokeSelleVelContent((SelleVelScreenState) state,
                        (Function1) content, enabled, (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            case 5:
                return invokeTelmeVelScreen((TelmeVelScreenState) state, enabled,
                        (Function1) content, (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            // Here the callback slot carries the filter item, passed second, and content is the
            // section callback.
            case 6:
                return invokeFilterSectionWithDivider((AggregatedFilterScreenState) state,
                        (AggregatedFilterViewItem) callback, enabled, (Function1) content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            case 7:
                return invokeDiscountScreen((AddDiscountScreenState) state, enabled,
                        (Function0) callback, (Function1) content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            case 8:
                return invokeShowInStore((ArrayList) state, enabled,
                        (Function1) content, (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            // The only branch whose three object slots hold no functions, and the only one with a
            // different flags argument.
            case 9:
                return invokeRotatingImage((RotatingImageScope) state,
                        (Image.ResourceImage) content, (UiModifier) callback, enabled,
                        composer, RecomposeScopeImplKt.updateChangedFlags(65));
            // state holds a modifier and content the title String.
            case 10:
                return invokeShowImageItem((UiModifier) state, (String) content, enabled,
                        (Function0) callback,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            // state and callback both hold Price values; content is the callback.
            case 11:
                return invokeActionButton((Price) state, (Price) callback, enabled,
                        (Function1) content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            case 12:
                return invokeFinalizeButtons(enabled, (WebviewPaymentAdditionalData) state,
                        (Function0) callback, (Function1) content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
            // Every kind not matched above, including negative values and anything above 12, lands
            // here and reads state and callback as Strings.
            default:
                return invokeNotificationToggle((String) state, (String) callback, enabled,
                        (Function1) content,
                        composer, RecomposeScopeImplKt.updateChangedFlags(1));
        }
    }

    /**
     * Calls SegmentedControl.ScreenContent with its arguments in the order received, then returns
     * Unit.INSTANCE so the branch in invoke has a value to return.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeScreenContent(AccountMenuSectionScreenState state,
                                            boolean enabled,
                                            Function1 content,
                                            Function0 callback,
                                            Composer composer,
                                            int changedFlags) {
        SegmentedControl.ScreenContent(state, enabled, content, callback, composer,
                changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Same shape as invokeScreenContent, for the Klarna categories content; the cast to
     * KlarnaCategoriesScreenState happens in invoke, not here.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeKlarnaContent(KlarnaCategoriesScreenState state,
                                            boolean enabled,
                                            Function1 content,
                                            Function0 callback,
                                            Composer composer,
                                            int changedFlags) {
        KlarnaCategoriesContent.Content(state, enabled, content, callback, composer,
                changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 2 path: the state slot must already be a WelreVoListScreenState when invoke casts it,
     * or a ClassCastException is thrown before this helper runs.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeAddressListScreen(WelreVoListScreenState state,
                                                boolean enabled,
                                                Function1 content,
                                                Function0 callback,
                                                Composer composer,
                                                int changedFlags) {
        AddressListUi.addressListScreen(state, enabled, content, callback, composer,
                changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 3 path into NotifyScreen; enabled, content and callback keep the positions they have in
     * the other screen helpers.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeNotifyScreen(ProductAvailabilityNotifyScreenState state,
                                           boolean enabled,
                                           Function1 content,
                                           Function0 callback,
                                           Composer composer,
                                           int changedFlags) {
        ProductAvailabilityNotifyScreenKt.NotifyScreen(state, enabled, content, callback,
                composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 4 path; this helper's parameter order follows the call inside it, so the two must
     * change together.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeSelleVelContent(SelleVelScreenState state,
                                                     Function1 content,
                                                     boolean enabled,
                                                     Function0 callback,
                                                     Composer composer,
                                                     int changedFlags) {
        SelleVelComposablesKt.SelleVelContent(state, content, enabled,
                callback, composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 5 path into TelmeVelScreen with the usual state, enabled, content, callback order.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeTelmeVelScreen(TelmeVelScreenState state,
                                                   boolean enabled,
                                                   Function1 content,
                                                   Function0 callback,
                                                   Composer composer,
                                                   int changedFlags) {
        TelmeVelSectionsKt.TelmeVelScreen(state, enabled, content, callback,
                composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 6 path; filter comes from the callback slot and filterSection from the content slot, so
     * a caller building kind 6 must put the AggregatedFilterViewItem in callback.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeFilterSectionWithDivider(AggregatedFilterScreenState state,
                                                       AggregatedFilterViewItem filter,
                                                       boolean enabled,
                                                       Function1 filterSection,
                                                       Composer composer,
                                                       int changedFlags) {
        FiltersScreenKt.FilterSectionWithDivider(state, filter, enabled, filterSection,
                composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 7 path; callback comes before content here, the reverse of kinds 0 to 3.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeDiscountScreen(AddDiscountScreenState state,
                                             boolean enabled,
                                             Function0 callback,
                                             Function1 content,
                                             Composer composer,
                                             int changedFlags) {
        DiscountScreenComposablesKt.DiscountScreen(state, enabled, callback, content,
                composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 8 path; the raw ArrayList of stores comes from the state slot, and its element type is
     * not checked anywhere in this class.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeShowInStore(ArrayList stores,
                                          boolean enabled,
                                          Function1 onStoreClick,
                                          Function0 onSelectStoreClick,
                                          Composer composer,
                                          int changedFlags) {
        DeliveryMethodsScreenKt.showInStoreSection(stores, enabled, onStoreClick,
                onSelectStoreClick, composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 9 path; none of its arguments is a raw function type, and it is the only helper without
     * the unchecked suppression.
     */
    private static Unit invokeRotatingImage(RotatingImageScope scope,
                                            Image.ResourceImage image,
                                            UiModifier modifier,
                                            boolean enabled,
                                            Composer composer,
                                            int changedFlags) {
        ComponentsKt.RotatingImage(scope, image, modifier, enabled, composer,
                changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 10 path; the title String comes from the content slot and the modifier from state.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeShowImageItem(UiModifier modifier, String title,
                                            boolean enabled,
                                            Function0 onClick,
                                            Composer composer,
                                            int changedFlags) {
        ListComponents.showImageItem(modifier, title, enabled, onClick, composer,
                changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 11 path; the two prices come from the state and callback slots, and the Function1 from
     * content.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeActionButton(Price price, Price iconPrice,
                                           boolean enabled,
                                           Function1 callback,
                                           Composer composer,
                                           int changedFlags) {
        EditGiftCardComponents.ActionButton(price, iconPrice, enabled, callback, composer,
                changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Kind 12 path; enabled leads the argument list, as FinalizeButtons takes it, and the payment
     * data follows from the state slot.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeFinalizeButtons(boolean enabled,
                                              WebviewPaymentAdditionalData data,
                                              Function0 onRetry,
                                              Function1 onConfirm,
                                              Composer composer,
                                              int changedFlags) {
        CheckoutFinalizeScreenKt.FinalizeButtons(enabled, data, onRetry, onConfirm,
                composer, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * Reached from the default branch for any unmatched kind; title and description are the state
     * and callback slots read as Strings.
     */
    @SuppressWarnings("unchecked")
    private static Unit invokeNotificationToggle(String title, String description,
                                                 boolean enabled,
                                                 Function1 onCheckedChange,
                                                 Composer composer,
                                                 int changedFlags) {
        AccountScreensKt.NotificationToggle(title, description, enabled, onCheckedChange,
                composer, changedFlags);
        return Unit.INSTANCE;
    }
}
