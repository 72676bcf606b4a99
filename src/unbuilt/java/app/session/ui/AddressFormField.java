/*
 * Holds up to three arguments and an int of flags, and forwards them to one of many composables
 * when invoked with a composer and a changed value. The `kind` field picks the target, and the
 * three slots are cast to that target's parameter types. Three constructors fix the kind (0, 5 and
 * 18). The other three take the kind as a parameter and differ only in which position is typed
 * `UiModifier`. A slot holding the wrong type for its kind fails with `ClassCastException` only
 * when `invoke` runs, not at construction.
 */
package app.session.ui;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.v1_2;

import app.actions3.CartComponents;
import app.animation.AnimateOffsetStep;
import app.cart.CartScreenKt;
import app.category.CategoryRepositoryFactory;
import app.cms.menu.CmsMenuComponents;
import app.cms.menu.CmsMenuListItem;
import app.feature.storedetails.ButtonKt;
import app.feature.storedetails.ColorState;
import app.filter.DetailedFilterItem;
import app.filters2.FiltersScreenKt;
import app.gallery.GalleryContentKt;
import app.home.carousel.HomeCarouselItem;
import app.lambdas.ButtonVariantProvider;
import app.payment.PaymentComposables;
import app.payment2.GooglePayPaymentState;
import app.payment.option.PaymentOption;
import app.productpage.ProductPageContentKt;
import app.productpage2.ProductPageComponents;
import app.screen.content.MessageWithIconVisibility;
import app.search.filter.AggregatedSearchFilterViewEntity;
import app.search.results.SearchResultsData;
import app.sponsoredlabel.SponsoredLabelSection;
import app.text3.TextBoundaryIterator;
import app.textinput.TextFieldState;
import app.ui.cms.SearchResultsKt;
import app.ui.common.AnimateStartStep;
import app.ui.common.CommonUiKt;
import app.ui.container.ContainerKt;
import app.ui4.ImageComponentsKt;
import app.ui.modifier.ContentAlignment;
import app.ui.modifier.UiModifier;
import app.ui.padding.PaddingComposables;
import app.ui.product.MessageFieldKt;
import app.ui.shape.ShapeHolder;
import app.visibility.GiftCardStyledComponents;

import cart.dialog.UnavailableProductsDialogState;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import config2.ConfigDefaults;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pricing.PriceData;

import product.card.LabelsConfig;
import product.card.ProductDataState;
import product.card.ProductLabel;

public final class AddressFormField implements Function2 {
    /**
     * Picks the branch in `invoke`. Values 0 to 19 have their own case, and any other value, such
     * as 20 or -1, falls to the default branch, which renders search results.
     */
    public final int kind;
    /**
     * Holds the `UiModifier` for many kinds. Kinds 2, 3, 4, 7, 10 to 16 and the default instead
     * keep another first argument here, such as dialog state, a `Context`, an `Image` or a `List`.
     */
    public final Object first;
    /**
     * For most kinds, bit 0 is set and the result goes through `c0_2.F`. Kinds 5 and 18 instead
     * pass it on unchanged as a separate argument and use `c0_2.F(1)` in the composer flags
     * position.
     */
    public final int flags;
    public final Object second;
    public final Object third;

    /**
     * Builds a kind-18 gallery call: the list becomes `second`, `function1` becomes `third` and
     * `modifier` becomes `first`. `flags` is later passed as the gallery's plain int argument, and
     * the second int parameter is not stored.
     */
    public AddressFormField(int flags, int unused, UiModifier modifier, ArrayList list, Function1 function1) {
        this.kind = 18;
        this.second = list;
        this.flags = flags;
        this.third = function1;
        this.first = modifier;
    }

    /**
     * Builds a kind-0 `Container` call, storing modifier, state and content in the order
     * `Container` takes them.
     */
    public AddressFormField(UiModifier modifier, v1_2 state, ShapeHolder content, int flags) {
        this.kind = 0;
        ShapeHolder defaultHolder = CategoryRepositoryFactory.defaultHolder;
        this.first = modifier;
        this.second = state;
        this.third = content;
        this.flags = flags;
    }

    /**
     * Builds a kind-5 menu-list call. The fourth parameter is not stored, and `flags` later
     * becomes `MenuList`'s trailing argument.
     */
    public AddressFormField(UiModifier modifier, CmsMenuListItem item, Function1 function1, int unused, int flags) {
        this.kind = 5;
        this.first = modifier;
        this.second = item;
        this.third = function1;
        this.flags = flags;
    }

    /**
     * The three generic constructors share one shape, and overload resolution on the static
     * argument types picks among them by where the `UiModifier` sits. For example, `(option,
     * modifier, holder, f, 1)` lands here and puts the modifier in `first` for the payment-option
     * case.
     */
    public AddressFormField(Object second, UiModifier modifier, Object third, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = modifier;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Chosen when the third argument is statically a `UiModifier`. It fits kind 17, where `second`
     * is the `Image`, `third` the `AnimateOffsetStep` and the modifier still ends up in `first`.
     */
    public AddressFormField(Object second, Object third, UiModifier modifier, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = modifier;
        this.flags = flags;
    }

    /**
     * Stores arguments in positional order. It is the only match when no second or third argument
     * is statically a `UiModifier`, as with kind 2's dialog state and two `Function0` callbacks.
     */
    public AddressFormField(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    // Each kind forwards the stored arguments to a different composable.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch unboxes `changedArg` only through its `Number` cast, so a non-`Number`
        // throws `ClassCastException`. The flags passed on come from the stored field or a
        // constant, never from `changedArg`.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ShapeHolder defaultHolder = CategoryRepositoryFactory.defaultHolder;
                // Bit 0 is ORed in before the call: stored flags 0 become `c0_2.F(1)`, and 6
                // become `c0_2.F(7)`.
                ContainerKt.Container((UiModifier) this.first, (v1_2) this.second, (ShapeHolder) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The call order differs from the slot order: the payment option in `second` is
                // passed before the modifier in `first`.
                PaddingComposables.showPaymentOption((PaymentOption) this.second, (UiModifier) this.first, (ShapeHolder) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                ((Number) changedArg).intValue();
                Composer composer = (Composer) composerArg;
                // Here `first` is the dialog state, and `second` and `third` are its two
                // `Function0` callbacks, passed in that order.
                CartScreenKt.CartUnavailableProductsDialog((UnavailableProductsDialogState) this.first, (Function0) this.second, (Function0) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CommonUiKt.showModalSheet((AnimateStartStep) this.first, (ContentAlignment) this.second, (ShapeHolder) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ButtonKt.buttonIcon((Image) this.first, (ColorState) this.second, (ButtonVariantProvider) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Unlike most branches, the stored flags go out raw as the last argument, while
                // the composer flags position gets the constant `c0_2.F(1)`.
                CmsMenuComponents.MenuList((UiModifier) this.first, (CmsMenuListItem) this.second, (Function1) this.third, composer, c0_2.F(1), this.flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                CmsMenuListItem cmsMenuListItem = (CmsMenuListItem) this.second;
                // As in kind 1, the item from `second` comes before the modifier from `first`.
                CmsMenuComponents.MenuItem(cmsMenuListItem, (UiModifier) this.first, (ShapeHolder) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                // Here `first` is a `Context` rather than a modifier. The three slots reach
                // `PaymentResultEffect` in stored order.
                Context context = (Context) this.first;
                GooglePayPaymentState googlePayPaymentState = (GooglePayPaymentState) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                PaymentComposables.PaymentResultEffect(context, googlePayPaymentState, function1, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // `LastImageBanner` takes the changed flags and the composer before its content
                // arguments, and `second` must be a `String`.
                ProductPageComponents.LastImageBanner(c0_2.F(this.flags | 1), composer, (UiModifier) this.first, (String) this.second, (Function0) this.third);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                TextBoundaryIterator.LabelWithOptionalIcon((UiModifier) this.first, (ProductLabel) this.second, (PriceData) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 10 uses no modifier: `first`, `second` and `third` hold the label, its
                // config and the product data state.
                CartComponents.showProductLabels((ProductLabel) this.first, (LabelsConfig) this.second, (ProductDataState) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                SponsoredLabelSection.renderSponsoredLabel((ConfigDefaults) this.first, (Label) this.second, (Function0) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ProductPageContentKt.ProductInfoSection((HomeCarouselItem) this.first, (Function0) this.second, (Function0) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FiltersScreenKt.showAggregatedSizeFilter((AggregatedSearchFilterViewEntity) this.first, (DetailedFilterItem) this.second, (Function1) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                List list = (List) this.first;
                Function1 function1 = (Function1) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 14 reads `first` as a `List`, `second` as a `Function1` and `third` as a
                // `Function0`, casting them before the composer.
                FiltersScreenKt.showFilterOptionList(list, function1, function0, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // `third` must itself be a `Function2`, which `MessageField` receives as is.
                MessageFieldKt.MessageField((TextFieldState) this.first, (MessageWithIconVisibility) this.second, (Function2) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Kind 16 keeps a `LayoutWeightElement` in `first`, followed by the text field
                // state and the visibility value.
                GiftCardStyledComponents.MessageText((LayoutWeightElement) this.first, (TextFieldState) this.second, (MessageWithIconVisibility) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The modifier from `first` is passed last, after the `Image` from `second` and
                // the `AnimateOffsetStep` from `third`.
                ImageComponentsKt.ImageContent((Image) this.second, (AnimateOffsetStep) this.third, (UiModifier) this.first, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // `flags` is a plain int argument placed second here, so a value of 3 given to the
                // kind-18 constructor arrives as 3. Only `c0_2.F(1)` fills the composer flags
                // position.
                GalleryContentKt.GalleryContent((ArrayList) this.second, this.flags, (Function1) this.third, (UiModifier) this.first, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                GalleryContentKt.RemoteImage((String) this.second, (UiModifier) this.first, (ButtonVariantProvider) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Reached for kind 20 and for any value outside 0 to 19, including negatives.
                // `second` must be a `String`.
                SearchResultsKt.renderResults((SearchResultsData) this.first, (String) this.second, (Function1) this.third, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
