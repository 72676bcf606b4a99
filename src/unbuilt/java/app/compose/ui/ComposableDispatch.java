/*
 * A single Function2 class that serves as many composable callbacks. kind chooses which screen or
 * list to draw, captured holds the object to draw, and changedFlags is an int fixed at
 * construction. invoke treats its first argument as the Composer and its second as an Integer, and
 * casts captured to the type that kind expects. It then calls that object's Content, or a matching
 * top-level composable, and returns Unit. Most branches pass changedFlags | 1 through c0_2.F,
 * while kind 12 passes changedFlags as its own argument.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import account.delete.AccountDeleteScreen;
import account.notifications.AccountNotificationPreferencesScreen;

import app.ui.dialog.AddressFormScreen;

import app.cms.ui.ArgsParser;
import app.cms.ui.SearchScreen;

import app.notification.PromotionDetailsScreen;

import app.textinput.TextFieldState;

import app.visibility.GiftCardEditUiKt;

import categories2.CategoriesScreen;

import checkout.payment.PaymentScreen;
import app.screens2.CheckoutSummaryScreen;

import club.lanvotro.AddressApi;
import club.lanvotro.ArgsNavTypeSerializer;

import components.ItemListKt;

import app.onboarding.countryselect.CountryListScreen;

import app.colorfilter.ColorFilterScreen;

import app.dispatch6.AddGiftCardScreen;
import app.actions3.CheckoutSupport;

import elverix.ForcedConfigUpdateScreen;
import elverix.ElveRixScreen;

import checkout.instore.InstorePointsScreen;

import navigation.ArgsFactory;

import onboarding.appearance.OnboardingWelcomeScreen;

import app.product.gallery.ProductPhotoFullScreenScreen;

import app.promotions.PromotionsScreen;

import screenargs.ArgsCache;

import screens.ArgsSerializer;
import screens.InfoScreen;

import storedetails.StoreDetailsScreen;

public final class ComposableDispatch implements Function2 {
    /**
     * Values 0 to 22 each select one branch of invoke. Any other value, negative included, reaches
     * the default branch, which expects an OnboardingWelcomeScreen.
     */
    public final int kind;
    /**
     * Must match the type that the kind's branch casts to, or invoke throws ClassCastException;
     * for example, kind 1 needs a CategoriesScreen.
     */
    public final Object captured;
    /**
     * Never changes after construction, so every invoke of one instance sends the same flags,
     * whatever Integer it is handed.
     */
    public final int changedFlags;

    /**
     * The argument order (changedFlags, kind, captured) differs from the field order. Swapping the
     * two ints still compiles and selects the wrong branch.
     */
    public ComposableDispatch(int changedFlags, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    /**
     * Shortcut for the text-field branch: kind is fixed at 12 and the third int is discarded, so
     * this instance always routes to GiftCardStyleWrapper.
     */
    public ComposableDispatch(app.textinput.TextFieldState captured, int changedFlags, int ignored) {
        this.kind = 12;
        this.captured = captured;
        this.changedFlags = changedFlags;
    }

    /**
     * arg1 is cast to Integer and its value discarded. Most branches unbox it with intValue, while
     * kinds 8 and 12 call getClass, and both throw NullPointerException on null before anything is
     * drawn.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int kind = this.kind;
        int changedFlags = this.changedFlags;
        Object captured = this.captured;
        // Each case returns Unit.INSTANCE itself, so no branch falls through into the next, and
        // the result of the drawing call is never inspected.
        switch (kind) {
            // Example: kind 0 with changedFlags 6 casts captured to ThankYouScreen and calls
            // Content with c0_2.F(7), since 6 | 1 = 7. A value that is already odd, such as 7,
            // passes unchanged.
            case 0: {
                ThankYouScreen thankYouScreen = (ThankYouScreen) captured;
                // arg0 must be a Composer; any other object fails the cast before Content runs.
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsNavTypeSerializer navTypeSerializer = ThankYouScreen.navTypeSerializer;
                thankYouScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                CategoriesScreen categoriesScreen = (CategoriesScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsFactory logger = CategoriesScreen.logger;
                categoriesScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                StoreDetailsScreen storeDetailsScreen = (StoreDetailsScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                io.sentry.hints.j_2 companion = StoreDetailsScreen.Companion;
                storeDetailsScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kind 3 draws a plain String through users.UserMapperUtils.TextContent rather than
            // through a screen's Content. A null captured value passes the cast and is handed on
            // as is.
            case 3: {
                String text = (String) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                users.UserMapperUtils.TextContent(text, composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                AccountNotificationPreferencesScreen screen = (AccountNotificationPreferencesScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                screen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                CheckoutSummaryScreen summaryScreen = (CheckoutSummaryScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                AddressApi companion = CheckoutSummaryScreen.Companion;
                summaryScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ColorFilterScreen colorFilterScreen = (ColorFilterScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsNavTypeSerializer companion = ColorFilterScreen.Companion;
                colorFilterScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                PromotionDetailsScreen promotionDetailsScreen = (PromotionDetailsScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsFactory argsFactory = PromotionDetailsScreen.argsFactory;
                promotionDetailsScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kind 8 accepts only java.util.ArrayList, and any other List throws
            // ClassCastException here. Kind 9 takes any java.util.List.
            case 8: {
                java.util.ArrayList list = (java.util.ArrayList) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                CheckoutSupport.GiftCardsUsageList(list, composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Any List implementation is accepted and passed straight to ItemListKt.ItemList along
            // with the flags.
            case 9: {
                java.util.List list = (java.util.List) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ItemListKt.ItemList(list, composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                AddGiftCardScreen addGiftCardScreen = (AddGiftCardScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                addGiftCardScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                PaymentScreen screen = (PaymentScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                AddressApi addressApi = PaymentScreen.addressApi;
                screen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Kind 12 passes changedFlags as a separate argument without setting its low bit, and
            // gives c0_2.F only the constant 1. For example, changedFlags 6 reaches
            // GiftCardStyleWrapper as 6, not 7.
            case 12: {
                TextFieldState textFieldState = (TextFieldState) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                GiftCardEditUiKt.GiftCardStyleWrapper(textFieldState, changedFlags, composer, c0_2.F(1));
                return Unit.INSTANCE;
            }
            case 13: {
                PromotionsScreen promotionsScreen = (PromotionsScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                promotionsScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                AddressFormScreen addressFormScreen = (AddressFormScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                addressFormScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                CountryListScreen countryListScreen = (CountryListScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                countryListScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                InfoScreen infoScreen = (InfoScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsSerializer argsSerializer = InfoScreen.argsSerializer;
                infoScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                SearchScreen searchScreen = (SearchScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsParser argsParser = SearchScreen.argsParser;
                searchScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                InstorePointsScreen instorePointsScreen = (InstorePointsScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsSerializer argsSerializer = InstorePointsScreen.argsSerializer;
                instorePointsScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                ForcedConfigUpdateScreen forcedConfigUpdateScreen = (ForcedConfigUpdateScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsParser argsParser = ForcedConfigUpdateScreen.argsParser;
                forcedConfigUpdateScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                ElveRixScreen elveRixScreen = (ElveRixScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsCache argsParser = ElveRixScreen.argsParser;
                elveRixScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ProductPhotoFullScreenScreen photoScreen = (ProductPhotoFullScreenScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsSerializer companion = ProductPhotoFullScreenScreen.Companion;
                photoScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                AccountDeleteScreen deleteScreen = (AccountDeleteScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                deleteScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Reached for kind 23 and for any value outside 0 to 22. A wrong kind paired with
            // anything other than an OnboardingWelcomeScreen fails here with ClassCastException.
            default: {
                OnboardingWelcomeScreen welcomeScreen = (OnboardingWelcomeScreen) captured;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                ArgsCache argsCache = OnboardingWelcomeScreen.argsCache;
                welcomeScreen.Content(composer, c0_2.F(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
