/*
 * A single two-argument callback class that takes a Composer and an Integer and replays one of
 * many composable calls, chosen by variant, with the captured target and callback as its first two
 * arguments. Each instance is built once and its fields are final. invoke casts target and
 * callback to the types that its variant expects, so the constructor's variant and the object
 * types must match or the cast throws ClassCastException. Most branches set the low bit of
 * changedFlags before passing it through c0_2.F. Variants 12 and 16 pass changedFlags as a
 * separate argument, and variant 1 passes it unchanged.
 */
package app.cms.carousel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.google.accompanist.permissions.MultiplePermissionsState;
import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity;

import actionbutton.ActionButtonModel;
import addressform.AddressFormState;
import addressui.AddressFormComponents;
import app.account2.AccountScreenComponents;
import app.account2.AccountScreenState;
import app.actions2.BrandsScreenKt;
import app.browser2.BrowserRequest;
import app.cms2.CmsMenuListData;
import app.di18.TimeSource;
import app.filters.CategoriesFilterScreenState;
import app.payment.PaymentComposables;
import app.payment2.GooglePayPaymentState;
import app.pickuppoints.PickupPointsScreenKt;
import app.productpage2.ProductPageComponents;
import app.ui.apperror.CartUiUtils;
import app.ui.button2.ButtonComponents;
import app.ui.button2.IconButtonStyle;
import app.ui.cms.SearchResultsKt;
import app.ui.stripe.Stripe;
import brands.BrandsScreenState;
import categories2.CategoriesComponents;
import categoriesscreen.CategoriesScreenState;
import categoryitem.CategoryItemState;
import duty.DutyViewEntity;
import filters.categories.CategoriesFilterContent;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.koin.compose.scope.KoinScopeKt;
import org.koin.core.scope.Scope;
import permissions.PermissionsComponents;
import pickuppoints.PickupPointsDialogState;
import product.card.ProductCardData;
import product.card.ProductDataState;
import product.search.ProductSearchSection;
import searchresults.SearchResultsSection;
import androidx.compose.ui.Modifier;

public final class DispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 through 20 each have their own case, and any other value,
     * such as 21, falls to the search-results body.
     */
    public final int variant;
    /**
     * For most variants this is the changed bitmask, handed on with its low bit set. For 12 and 16
     * it is passed to the called composable as an ordinary argument, and for 1 it goes through
     * unchanged.
     */
    public final int changedFlags;

    /**
     * The second argument for the chosen call. It is usually a Function0 or Function1 handler, but
     * it is a Function2, Modifier, ProductDataState or BrowserRequest in variants 1, 13, 17 and
     * 18, and it is passed uncast in variant 9.
     */
    public final Object callback;

    /**
     * The first argument for the chosen call, such as a screen state, a String title or a
     * BigDecimal rating; in variants 9 and 18 it is instead the receiver whose method is called.
     */
    public final Object target;

    /**
     * Fixes variant 16 for the reviews rating: the first int is stored in changedFlags and later
     * given to ReviewsRating as its own argument, with the rating as target and onClick as
     * callback.
     */
    public DispatchLambda(int changedFlags, BigDecimal rating, Function0 onClick, int i) {
        this.variant = 16;
        this.changedFlags = changedFlags;
        this.target = rating;
        this.callback = onClick;
    }

    /**
     * Fixes variant 12 for one category item; the int stored in changedFlags reaches CategoryItem
     * as its second argument rather than as a flag mask.
     */
    public DispatchLambda(CategoryItemState item, int changedFlags, Function1 onItemClick, int i) {
        this.variant = 12;
        this.target = item;
        this.changedFlags = changedFlags;
        this.callback = onItemClick;
    }

    /**
     * The general form used for every other variant; the caller must pair variant with a target
     * and callback of the types that branch casts to.
     */
    public DispatchLambda(Object target, Object callback, int changedFlags, int variant) {
        this.variant = variant;
        this.target = target;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sets the low bit once for all branches, so changedFlags 6 becomes 7 and 7 stays 7;
        // variants 1, 12 and 16 do not use this value.
        int flags = this.changedFlags | 1;
        int variant = this.variant;
        // The first argument is cast up front, so a non-Composer fails before any branch runs.
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                CmsMenuListData menuList = (CmsMenuListData) this.target;
                Function1 onMenuEvent = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int menuFlags = c0_2.F(flags);
                AnimateStartStep.CmsMenuList(menuList, onMenuEvent, composer, menuFlags);
                return Unit.INSTANCE;
            case 1:
                Scope scope = (Scope) this.target;
                Function2 scopedContent = (Function2) this.callback;
                // Only variant 1 keeps the caller's integer. It passes that integer, with the
                // unchanged changedFlags, to KoinScopeKt.a and returns that call's result instead
                // of Unit.
                int changed = (Integer) obj2;
                return KoinScopeKt.a(scope, scopedContent, this.changedFlags, composer, changed);
            case 2:
                AddressFormState addressForm = (AddressFormState) this.target;
                Function1 onAddressEvent = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int addressFlags = c0_2.F(flags);
                AddressFormComponents.AddressForm(addressForm, onAddressEvent, composer, addressFlags);
                return Unit.INSTANCE;
            case 3:
                AppErrorViewEntity appError = (AppErrorViewEntity) this.target;
                Function0 onRetry = (Function0) this.callback;
                ((Integer) obj2).intValue();
                int errorFlags = c0_2.F(flags);
                PickupPointsScreenKt.ErrorView(appError, onRetry, composer, errorFlags);
                return Unit.INSTANCE;
            case 4:
                PickupPointsDialogState pickupDialog = (PickupPointsDialogState) this.target;
                Function0 onDialogDismiss = (Function0) this.callback;
                ((Integer) obj2).intValue();
                int pickupFlags = c0_2.F(flags);
                PickupPointsScreenKt.PickupPointDialogContent(pickupDialog, onDialogDismiss, composer, pickupFlags);
                return Unit.INSTANCE;
            case 5:
                String title = (String) this.target;
                Function0 onBack = (Function0) this.callback;
                ((Integer) obj2).intValue();
                int titleFlags = c0_2.F(flags);
                BrandsScreenKt.TitleBar(title, onBack, composer, titleFlags);
                return Unit.INSTANCE;
            case 6:
                BrandsScreenState brands = (BrandsScreenState) this.target;
                Function1 onLetterSelected = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int brandsFlags = c0_2.F(flags);
                BrandsScreenKt.alphabetIndex(brands, onLetterSelected, composer, brandsFlags);
                return Unit.INSTANCE;
            case 7:
                ActionButtonModel actionButton = (ActionButtonModel) this.target;
                Function0 onAction = (Function0) this.callback;
                ((Integer) obj2).intValue();
                int actionFlags = c0_2.F(flags);
                io.sentry.config.a_2.d(actionButton, onAction, composer, actionFlags);
                return Unit.INSTANCE;
            case 8:
                CategoriesFilterScreenState categoriesFilter = (CategoriesFilterScreenState) this.target;
                Function1 onFilterEvent = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int filterFlags = c0_2.F(flags);
                CategoriesFilterContent.FilterList(categoriesFilter, onFilterEvent, composer, filterFlags);
                return Unit.INSTANCE;
            case 9:
                TimeSource timeSource = (TimeSource) this.target;
                ((Integer) obj2).intValue();
                int contentFlags = c0_2.F(flags);
                timeSource.Content(this.callback, composer, contentFlags);
                return Unit.INSTANCE;
            case 10:
                AccountScreenState account = (AccountScreenState) this.target;
                Function1 onAccountEvent = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int accountFlags = c0_2.F(flags);
                AccountScreenComponents.ActionSection(account, onAccountEvent, composer, accountFlags);
                return Unit.INSTANCE;
            case 11:
                CategoriesScreenState categories = (CategoriesScreenState) this.target;
                Function1 onCategoriesEvent = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int categoriesFlags = c0_2.F(flags);
                CategoriesComponents.CategoriesBody(categories, onCategoriesEvent, composer, categoriesFlags);
                return Unit.INSTANCE;
            case 12:
                CategoryItemState categoryItem = (CategoryItemState) this.target;
                Function1 onItemClick = (Function1) this.callback;
                ((Integer) obj2).intValue();
                // c0_2.F receives the constant 1, not the stored value; the stored value goes to
                // CategoryItem as its second argument instead.
                int itemFlags = c0_2.F(1);
                CategoriesComponents.CategoryItem(categoryItem, this.changedFlags, onItemClick, composer, itemFlags);
                return Unit.INSTANCE;
            case 13:
                IconButtonStyle iconStyle = (IconButtonStyle) this.target;
                // Variant 13 stores a Modifier in callback, not a function.
                Modifier iconModifier = (Modifier) this.callback;
                ((Integer) obj2).intValue();
                int iconFlags = c0_2.F(flags);
                ButtonComponents.renderIcon(iconStyle, iconModifier, composer, iconFlags);
                return Unit.INSTANCE;
            case 14:
                MultiplePermissionsState permissionsState = (MultiplePermissionsState) this.target;
                Function0 onPermissionsDismiss = (Function0) this.callback;
                ((Integer) obj2).intValue();
                int permissionsFlags = c0_2.F(flags);
                PermissionsComponents.PermissionsDialog(permissionsState, onPermissionsDismiss, composer, permissionsFlags);
                return Unit.INSTANCE;
            case 15:
                GooglePayPaymentState payment = (GooglePayPaymentState) this.target;
                Function1 onPaymentResult = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int paymentFlags = c0_2.F(flags);
                PaymentComposables.ProcessPaymentEffect(payment, onPaymentResult, composer, paymentFlags);
                return Unit.INSTANCE;
            case 16:
                BigDecimal rating = (BigDecimal) this.target;
                Function0 onRatingClick = (Function0) this.callback;
                ((Integer) obj2).intValue();
                // As in variant 12, c0_2.F receives 1, and changedFlags leads the argument list of
                // ReviewsRating, ahead of the rating and the click handler.
                int ratingFlags = c0_2.F(1);
                ProductPageComponents.ReviewsRating(this.changedFlags, rating, onRatingClick, composer, ratingFlags);
                return Unit.INSTANCE;
            case 17:
                ProductCardData productCard = (ProductCardData) this.target;
                // Variant 17 holds a ProductDataState in callback, so both captured values are
                // data passed to ProductCard.
                ProductDataState productData = (ProductDataState) this.callback;
                ((Integer) obj2).intValue();
                int productFlags = c0_2.F(flags);
                ProductSearchSection.ProductCard(productCard, productData, composer, productFlags);
                return Unit.INSTANCE;
            case 18:
                // Variant 18 calls Draw on the captured Stripe itself, with the BrowserRequest
                // from callback as the argument.
                Stripe stripe = (Stripe) this.target;
                BrowserRequest browserRequest = (BrowserRequest) this.callback;
                ((Integer) obj2).intValue();
                int stripeFlags = c0_2.F(flags);
                stripe.Draw(browserRequest, composer, stripeFlags);
                return Unit.INSTANCE;
            case 19:
                DutyViewEntity duty = (DutyViewEntity) this.target;
                Function0 onDutyClick = (Function0) this.callback;
                ((Integer) obj2).intValue();
                int dutyFlags = c0_2.F(flags);
                CartUiUtils.showDutyInfo(duty, onDutyClick, composer, dutyFlags);
                return Unit.INSTANCE;
            case 20:
                String label = (String) this.target;
                Function1 onShowAll = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int showAllFlags = c0_2.F(flags);
                // renderShowAllButton takes its flags first and the label and handler last, unlike
                // the other calls in this switch.
                SearchResultsKt.renderShowAllButton(showAllFlags, composer, label, onShowAll);
                return Unit.INSTANCE;
            // Any variant not matched above, not only 21, lands here and casts target to
            // SearchResultsSection.
            default:
                SearchResultsSection section = (SearchResultsSection) this.target;
                Function1 onSectionEvent = (Function1) this.callback;
                ((Integer) obj2).intValue();
                int sectionFlags = c0_2.F(flags);
                SearchResultsKt.SearchResultsBody(section, onSectionEvent, composer, sectionFlags);
                return Unit.INSTANCE;
        }
    }
}
