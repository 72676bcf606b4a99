/*
 * Re-invokes one of many composables from a single Function2 object, picked by an integer case
 * number fixed at construction. Each instance holds a case number, one target object and a flags
 * int, and invoke feeds the Composer it is given into the composable that the case number selects.
 * Most cases call Content on a screen target. Cases 9, 18, 19 and 25 instead pass the target to a
 * static function. Both constructors only store values, so a target of the wrong type is caught
 * only when invoke casts it, as a ClassCastException. All fields are final, so one instance can be
 * invoked repeatedly with the same captured state.
 */
package account;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

import cms.ui.CmsImageCarouselKt;
import cms.ui.MarketingCardsSection;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.cms2.CmsImageCarouselData;
import app.cms2.CmsSmallImageGridData;

import club.lanvotro.ArgsNavTypeSerializer;
import club.lanvotro.ClubUtils;

import app.checkout.webview.WebViewPaymentScreen;
import feature.account.section.AccountMenuSectionScreen;
import app.checkout.newaddress.CheckoutNewAddressScreen;
import common.AppUtils;
import app.ui.dispatch.BaseScreen;
import accountsettings.AccountSettingsScreen;
import app.ui.screens2.ProductReviewsScreen;
import app.welleto.WelleToSettingsScreen;
import app.cmspage.CmsPageScreen;
import app.ui.theme3.ThemeValues;
import com.facebook.imagepipeline.nativecode.CommonUiUtils;
import account.clientcategory.AccountClientCategorySettingsScreen;
import checkout.addresses.WelreVoListScreen;
import app.klarna2.KlarnaPaymentScreen;
import app.productlisting.multiselect.DradaVanScreen;
import cookies.CookiesScreen;
import app.bravolor.BravoLorScreen;
import app.productavailability.ProductAvailabilityNotifyScreen;
import app.forms.LoginOrRegisterChooserScreen;
import lanrevia.LanreViaSettingsScreen;
import app.ui.lambda.ProductReviewsExplanationScreen;
import mydata.MyDataScreen;
import feature.payment.card.PaymentCardScreen;
import app.activatecard.ActivateGiftCardScreen;
import reference.ReferenceScreen;
import screens2.CheckoutScreen;
import app.screens.DeeplinkLoaderScreen;
import app.membership.GoldMembershipOfferScreen;
import productdetails2.ProductDetailsScreen;
import io.sentry.hints.ProfileInstallerHelper;

/**
 * One Function2 class standing in for many composable restart lambdas. The kind field selects
 * which composable is re-invoked with the composer passed as the first argument.
 */
public final class ComposeLambdaInvoker implements Function2 {

    /**
     * The changed bitmask captured from the original call. Kind 25 stores a different value here.
     */
    public final int changedFlags;
    /**
     * Values 0 to 28 select a specific case. Any other value, negative ones included, takes the
     * default branch and expects a ProductDetailsScreen target.
     */
    public final int kind;
    /**
     * Typed as Object so one field can hold every case's input: a screen for most kinds,
     * ThemeValues for 9, carousel or grid data for 18 and 19, a Modifier for 25 and a
     * ProductDetailsScreen for the default branch.
     */
    public final Object target;

    /**
     * The target must match the type that the chosen kind casts to, or invoke throws
     * ClassCastException.
     */
    public ComposeLambdaInvoker(int changedFlags, int kind, Object target) {
        // All three fields are final and assigned once; nothing reads them during construction, so
        // the order of these assignments has no effect.
        this.kind = kind;
        // Null is accepted. For a kind that calls Content on the target, a null target still
        // passes the cast and then throws NullPointerException at the call.
        this.target = target;
        this.changedFlags = changedFlags;
    }

    /**
     * Always builds kind 25. The second parameter is ignored. The last parameter is stored in
     * changedFlags but is passed on as a separate trailing argument.
     */
    public ComposeLambdaInvoker(Modifier modifier, int ignored, int changedFlags) {
        this.kind = 25;
        // The Modifier becomes the target that case 25 casts back to Modifier.
        this.target = modifier;
        // This value is never ORed with 1. For example, a stored 3 reaches ReferenceContent as 3,
        // while its flags argument stays updateChangedFlags(1).
        this.changedFlags = changedFlags;
    }

    /**
     * The first argument must be a Composer and the second an Integer. The integer is cast and
     * then discarded.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Dispatch reads only kind, which is final, so a given instance always takes the same
        // branch. Each branch casts target first and then obj, so the first failing cast throws
        // before any composable runs. A null obj2 throws NullPointerException when it is unboxed
        // or its class is read.
        switch (this.kind) {
            // A case number carries no ordering meaning. Each number maps to one target type, and
            // a pairing with the wrong target is caught only by the cast that follows.
            case 0:
                // Every Content case ORs 1 into the stored flags before updateChangedFlags, so the
                // lowest bit is always set on the re-invoked call.
                AccountDeleteScreen accountDeleteScreen = (AccountDeleteScreen) this.target;
                // A null obj passes this cast and is handed unchanged to Content as its composer.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The OR sets only bit 0 and keeps the higher bits as captured. For example,
                // changedFlags 6 (binary 110) becomes 7 (binary 111), 0 becomes 1, and an odd
                // value such as 5 stays 5 before it goes to updateChangedFlags.
                accountDeleteScreen.Content(composer, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                // Every branch ends in its own return of Unit.INSTANCE, so no case falls through
                // into the next one and invoke never returns null.
                return Unit.INSTANCE;
            case 1:
                // Only a WebViewPaymentScreen, or a subclass of it, passes this cast. A target
                // meant for another kind, even another payment or checkout screen, throws
                // ClassCastException here.
                WebViewPaymentScreen webViewPaymentScreen = (WebViewPaymentScreen) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Companion reads like this one are stored in unused locals. They have no effect
                // on the Content call that follows.
                ArgsNavTypeSerializer argsNavTypeSerializer = WebViewPaymentScreen.Companion;
                webViewPaymentScreen.Content(composer2, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                AccountMenuSectionScreen accountMenuSectionScreen = (AccountMenuSectionScreen) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClubUtils clubUtils = AccountMenuSectionScreen.Companion;
                accountMenuSectionScreen.Content(composer3, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                CheckoutNewAddressScreen checkoutNewAddressScreen = (CheckoutNewAddressScreen) this.target;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils appUtils = CheckoutNewAddressScreen.Companion;
                checkoutNewAddressScreen.Content(composer4, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                // Java casts accept subtypes, so any instance of a BaseScreen subclass is a valid
                // target for kind 4.
                BaseScreen baseScreen = (BaseScreen) this.target;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileInstallerHelper profileInstallerHelper5 = BaseScreen.Companion;
                baseScreen.Content(composer5, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 5:
                AccountSettingsScreen accountSettingsScreen = (AccountSettingsScreen) this.target;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                accountSettingsScreen.Content(composer6, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 6:
                // ProductReviewsScreen here and ProductReviewsExplanationScreen in case 21 are
                // separate classes, so each one needs its own kind value and neither target can
                // serve the other case.
                ProductReviewsScreen productReviewsScreen = (ProductReviewsScreen) this.target;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer2 = ProductReviewsScreen.Companion;
                productReviewsScreen.Content(composer7, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                WelleToSettingsScreen welleToSettingsScreen = (WelleToSettingsScreen) this.target;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                welleToSettingsScreen.Content(composer8, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                CmsPageScreen cmsPageScreen = (CmsPageScreen) this.target;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileInstallerHelper profileInstallerHelper = CmsPageScreen.Companion;
                cmsPageScreen.Content(composer9, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                // The helper below is static, so a null target raises nothing inside invoke itself
                // and is passed on as the helper's first argument.
                ThemeValues themeValues = (ThemeValues) this.target;
                // Unlike the screen cases, this calls a static helper with the target as its first
                // argument.
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Worked case: with changedFlags 4 the helper gets the target, the composer and
                // updateChangedFlags(5), because 4 | 1 = 5.
                CommonUiUtils.ThemeValuesContent(themeValues, composer10, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 10:
                AccountClientCategorySettingsScreen accountClientCategorySettingsScreen = (AccountClientCategorySettingsScreen) this.target;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                accountClientCategorySettingsScreen.Content(composer11, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                WelreVoListScreen welreVoListScreen = (WelreVoListScreen) this.target;
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClubUtils clubUtils2 = WelreVoListScreen.Companion;
                welreVoListScreen.Content(composer12, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                KlarnaPaymentScreen klarnaPaymentScreen = (KlarnaPaymentScreen) this.target;
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils appUtils2 = KlarnaPaymentScreen.Companion;
                klarnaPaymentScreen.Content(composer13, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                DradaVanScreen dradaVanScreen = (DradaVanScreen) this.target;
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileInstallerHelper profileInstallerHelper2 = DradaVanScreen.Companion;
                dradaVanScreen.Content(composer14, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                CookiesScreen cookiesScreen = (CookiesScreen) this.target;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                cookiesScreen.Content(composer15, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                BravoLorScreen bravoLorScreen = (BravoLorScreen) this.target;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileInstallerHelper profileInstallerHelper3 = BravoLorScreen.Companion;
                bravoLorScreen.Content(composer16, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                ProductAvailabilityNotifyScreen productAvailabilityNotifyScreen = (ProductAvailabilityNotifyScreen) this.target;
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer4 = ProductAvailabilityNotifyScreen.Companion;
                productAvailabilityNotifyScreen.Content(composer17, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 17:
                LoginOrRegisterChooserScreen loginOrRegisterChooserScreen = (LoginOrRegisterChooserScreen) this.target;
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClubUtils clubUtils4 = LoginOrRegisterChooserScreen.Companion;
                loginOrRegisterChooserScreen.Content(composer18, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 18:
                // The target here is a data object, not a screen, and is passed to a static
                // function.
                CmsImageCarouselData cmsImageCarouselData = (CmsImageCarouselData) this.target;
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same argument shape as case 9: the data object, then the composer, then the
                // updated flags. A null data object passes the cast and is forwarded unchanged.
                CmsImageCarouselKt.LogCarouselEffect(cmsImageCarouselData, composer19, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                // Same pattern as case 18, with grid data passed to a static function.
                CmsSmallImageGridData cmsSmallImageGridData = (CmsSmallImageGridData) this.target;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                // MarketingCardsDebugLabel is called statically on MarketingCardsSection, so no
                // section instance is needed. The grid data is the only captured input besides the
                // flags.
                MarketingCardsSection.MarketingCardsDebugLabel(cmsSmallImageGridData, composer20, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                LanreViaSettingsScreen lanreViaSettingsScreen = (LanreViaSettingsScreen) this.target;
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                lanreViaSettingsScreen.Content(composer21, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                ProductReviewsExplanationScreen productReviewsExplanationScreen = (ProductReviewsExplanationScreen) this.target;
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer3 = ProductReviewsExplanationScreen.Companion;
                productReviewsExplanationScreen.Content(composer22, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 22:
                MyDataScreen myDataScreen = (MyDataScreen) this.target;
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                myDataScreen.Content(composer23, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 23:
                PaymentCardScreen paymentCardScreen = (PaymentCardScreen) this.target;
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClubUtils clubUtils5 = PaymentCardScreen.Companion;
                paymentCardScreen.Content(composer24, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 24:
                // Like kinds 0, 5, 7, 10, 14, 20 and 22, this branch has no companion read. The
                // presence or absence of such a read does not change which Content call runs.
                ActivateGiftCardScreen activateGiftCardScreen = (ActivateGiftCardScreen) this.target;
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                activateGiftCardScreen.Content(composer25, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Built only by the Modifier constructor. The target is the Modifier passed there.
            case 25:
                // The cast accepts any object that implements Modifier, because Modifier is the
                // declared type being checked.
                Modifier modifier = (Modifier) this.target;
                // The composer is handled as in the other branches. Only the flags argument and
                // the extra trailing int set this call apart.
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags are fixed at 1, not derived from changedFlags. The stored value
                // travels as the fourth argument.
                ReferenceScreen.ReferenceContent(modifier, composer26, ComposablesKt.updateChangedFlags(1), this.changedFlags);
                return Unit.INSTANCE;
            case 26:
                CheckoutScreen checkoutScreen = (CheckoutScreen) this.target;
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                AppUtils appUtils3 = CheckoutScreen.Companion;
                checkoutScreen.Content(composer27, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 27:
                DeeplinkLoaderScreen deeplinkLoaderScreen = (DeeplinkLoaderScreen) this.target;
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProfileInstallerHelper profileInstallerHelper4 = DeeplinkLoaderScreen.Companion;
                deeplinkLoaderScreen.Content(composer28, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 28:
                GoldMembershipOfferScreen goldMembershipOfferScreen = (GoldMembershipOfferScreen) this.target;
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer5 = GoldMembershipOfferScreen.Companion;
                goldMembershipOfferScreen.Content(composer29, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            // Reached for kind 29 and for any value outside 0 to 28.
            default:
                // Kind 29 and values such as -1 or 100 all land here. Any of them paired with a
                // target other than a ProductDetailsScreen throws ClassCastException rather than
                // silently doing nothing.
                ProductDetailsScreen productDetailsScreen = (ProductDetailsScreen) this.target;
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClubUtils clubUtils7 = ProductDetailsScreen.Companion;
                // Like every other Content branch, this one passes only the composer and the flags
                // ORed with 1. It returns Unit.INSTANCE, so the default path also never yields
                // null.
                productDetailsScreen.Content(composer30, ComposablesKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
