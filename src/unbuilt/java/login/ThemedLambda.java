/*
 * Stores a render target, a changed mask and a variant so one Function2 class can act as the
 * Compose function for thirty different screens and sections. Each invoke casts target to the type
 * its variant expects, checks that the second argument is an Integer, and calls that target's
 * Content method, or a static renderer for variants 4, 14 and 15, with c0_2.F(changed | 1).
 * Variant and target must be paired correctly at construction, because a mismatch throws
 * ClassCastException only when Compose runs the function, not when it is created.
 */
package login;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import account.appversion.AppVersionSettingsScreen;

import sellevel.SelleVelScreen;

import app.account2.AccountScreen;

import app.cart.CartScreen;

import app.checkout.state.PaymentMethodViewEntity;

import app.checkout.ui.CartItemsSection;
import app.checkout.ui.PaymentMethodSectionKt;

import app.compose3.PaymentMethodsScreen;

import app.favorites.FavouritesScreen;

import app.orders.SmsCodeScreen;

import app.payment.cardinfo.PaymentCardInfoScreen;

import app.phone2.UpdatePhoneNumberScreen;

import app.pickuppoints.PickupPointsScreen;

import app.productlisting.filters.RangeFilterScreen;

import app.productoffers.ProductOffersScreen;

import app.product.availability.ProductInFenteRoScreen;

import product.sizetable.SizeTableScreen;

import app.register.screen.RegisterScreen;

import app.telmevel.TelmeVelScreen;

import app.ui.compose5.AggregatedFilterScreen;

import app.ui.setnewpassword.SetNewPasswordScreen;

import app.ui.theme2.ThemeSurface;

import app.actions2.BrandsScreen;

import app.visibility.EditGiftCardValueScreen;

import apperror.AppErrorScreen;

import checkout2.StoreCartWithDeliveryInfo;

import club.alnolor.JalreNoLandingScreen;

import club.lanvotro.AddressApi;
import club.lanvotro.ArgsNavTypeSerializer;

import common.AppUtils;

import delivery.ShippingScreen;

import discount.AddDiscountScreen;

import filters.categories.CategoriesFilterScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.ThemeConfig;

import account.screens.AccountLoyaltyCardScreen;

import io.sentry.hints.j_2;

public final class ThemedLambda implements Function2 {
    /**
     * Selects the target type: 0 is LoginScreen through 28 FavouritesScreen, and any other value
     * treats target as an AccountScreen.
     */
    public final int variant;
    /**
     * Mask captured at construction; every branch ORs in 1 before calling c0_2.F, so a stored 0
     * becomes F(1) and a stored 6 becomes F(7).
     */
    public final int changed;
    /**
     * Held as Object so one field can carry any of the thirty target types; its runtime class must
     * match the variant.
     */
    public final Object target;

    public ThemedLambda(int changed, int variant, Object target) {
        this.variant = variant;
        this.changed = changed;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        Object target = this.target;
        // Static field reads below make sure the screen classes are initialized.
        switch (variant) {
            // Variant 0 needs a LoginScreen target; the intValue call throws NullPointerException
            // when the second argument is null and ClassCastException when it is not an Integer.
            case 0: {
                LoginScreen loginScreen = (LoginScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils appUtils = LoginScreen.argsDelegate;
                loginScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 1 needs an AppVersionSettingsScreen target.
            case 1: {
                AppVersionSettingsScreen appVersionSettingsScreen = (AppVersionSettingsScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                appVersionSettingsScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 2 needs a SizeTableScreen; its static field is an AddressApi, as are those
            // read for variants 5, 9, 12, 18, 19, 25 and 28.
            case 2: {
                SizeTableScreen sizeTableScreen = (SizeTableScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = SizeTableScreen.argsParser;
                sizeTableScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 3 needs a RegisterScreen; its static field is an AppUtils, like those read
            // for variants 0, 10, 13, 20 and 23.
            case 3: {
                RegisterScreen registerScreen = (RegisterScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils appUtils = RegisterScreen.argsSaver;
                registerScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 4 is the only branch that checks the second argument with getClass rather
            // than intValue, and it draws through the static ThemeSurface.Content, using the
            // ThemeConfig target as data instead of calling a method on it.
            case 4: {
                ThemeConfig themeConfig = (ThemeConfig) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ThemeSurface.Content(themeConfig, composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 5 casts target to SelleVelScreen; a target of any other class fails here at
            // call time.
            case 5: {
                SelleVelScreen selleVelScreen = (SelleVelScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = SelleVelScreen.Companion;
                selleVelScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 6 needs a PaymentCardInfoScreen. Variants 1, 4, 6, 7, 14, 15, 21 and 22 read
            // no static field before drawing.
            case 6: {
                PaymentCardInfoScreen paymentCardInfoScreen = (PaymentCardInfoScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                paymentCardInfoScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 7 needs a JalreNoLandingScreen; as in every branch, Unit.INSTANCE is
            // returned after Content completes.
            case 7: {
                JalreNoLandingScreen jalreNoLandingScreen = (JalreNoLandingScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                jalreNoLandingScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 8 needs a PaymentMethodsScreen; its Companion is typed
            // ArgsNavTypeSerializer, as are the fields read for variants 11, 17 and 27.
            case 8: {
                PaymentMethodsScreen paymentMethodsScreen = (PaymentMethodsScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer = PaymentMethodsScreen.Companion;
                paymentMethodsScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 9 needs an SmsCodeScreen; like every branch it uses the stored mask, not the
            // integer Compose passes in.
            case 9: {
                SmsCodeScreen smsCodeScreen = (SmsCodeScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = SmsCodeScreen.Companion;
                smsCodeScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 10 needs a SetNewPasswordScreen; if that class's static initialization
            // throws, the error surfaces on this static read before Content runs.
            case 10: {
                SetNewPasswordScreen setNewPasswordScreen = (SetNewPasswordScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils appUtils = SetNewPasswordScreen.cache;
                setNewPasswordScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 11 needs a TelmeVelScreen; with a stored changed of 3 the OR leaves 3, so
            // Content gets c0_2.F(3).
            case 11: {
                TelmeVelScreen telmeVelScreen = (TelmeVelScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer = TelmeVelScreen.Companion;
                telmeVelScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 12 needs a ProductInFenteRoScreen target.
            case 12: {
                ProductInFenteRoScreen productInFenteRoScreen = (ProductInFenteRoScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = ProductInFenteRoScreen.companion;
                productInFenteRoScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 13 needs a RangeFilterScreen target.
            case 13: {
                RangeFilterScreen rangeFilterScreen = (RangeFilterScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils appUtils = RangeFilterScreen.companion;
                rangeFilterScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 14 draws through the static CartItemsSection.renderCartItems, so target must
            // be a StoreCartWithDeliveryInfo value rather than a screen.
            case 14: {
                StoreCartWithDeliveryInfo storeCartWithDeliveryInfo = (StoreCartWithDeliveryInfo) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CartItemsSection.renderCartItems(storeCartWithDeliveryInfo, composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            // Variant 15 likewise uses target as data: it must be a PaymentMethodViewEntity handed
            // to the static PaymentMethodDetails.
            case 15: {
                PaymentMethodViewEntity paymentMethodViewEntity = (PaymentMethodViewEntity) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                PaymentMethodSectionKt.PaymentMethodDetails(paymentMethodViewEntity, composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                // Variant 16 needs an AggregatedFilterScreen; its static field is typed j_2, like
                // those read for variants 24, 26 and the default.
                AggregatedFilterScreen aggregatedFilterScreen = (AggregatedFilterScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                j_2 hints = AggregatedFilterScreen.NO_HINTS;
                aggregatedFilterScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                // Variant 17 needs an AppErrorScreen target.
                AppErrorScreen appErrorScreen = (AppErrorScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer = AppErrorScreen.argsNavType;
                appErrorScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                // Variant 18 needs an AddDiscountScreen target.
                AddDiscountScreen addDiscountScreen = (AddDiscountScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = AddDiscountScreen.argsNavType;
                addDiscountScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                // Variant 19 needs a ShippingScreen target.
                ShippingScreen shippingScreen = (ShippingScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = ShippingScreen.argsType;
                shippingScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                // Variant 20 needs a PickupPointsScreen target.
                PickupPointsScreen pickupPointsScreen = (PickupPointsScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils appUtils = PickupPointsScreen.argsType;
                pickupPointsScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                // Variant 21 needs a CartScreen target.
                CartScreen cartScreen = (CartScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                cartScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                // Variant 22 needs an UpdatePhoneNumberScreen target.
                UpdatePhoneNumberScreen updatePhoneNumberScreen = (UpdatePhoneNumberScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                updatePhoneNumberScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                // Variant 23 needs a ProductOffersScreen target.
                ProductOffersScreen productOffersScreen = (ProductOffersScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AppUtils appUtils = ProductOffersScreen.argsParser;
                productOffersScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                // Variant 24 needs a BrandsScreen target.
                BrandsScreen brandsScreen = (BrandsScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                j_2 hints = BrandsScreen.noOpHandler;
                brandsScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                // Variant 25 needs a CategoriesFilterScreen target.
                CategoriesFilterScreen categoriesFilterScreen = (CategoriesFilterScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = CategoriesFilterScreen.argsHolder;
                categoriesFilterScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                // Variant 26 needs an AccountLoyaltyCardScreen target.
                AccountLoyaltyCardScreen accountLoyaltyCardScreen = (AccountLoyaltyCardScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                j_2 hints = AccountLoyaltyCardScreen.Companion;
                accountLoyaltyCardScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                // Variant 27 needs an EditGiftCardValueScreen target.
                EditGiftCardValueScreen editGiftCardValueScreen = (EditGiftCardValueScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ArgsNavTypeSerializer argsNavTypeSerializer = EditGiftCardValueScreen.argsNavType;
                editGiftCardValueScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                // Variant 28 needs a FavouritesScreen target.
                FavouritesScreen favouritesScreen = (FavouritesScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                AddressApi addressApi = FavouritesScreen.argsType;
                favouritesScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any variant outside 0 to 28, negatives included, treats target as an
                // AccountScreen, so an unknown variant paired with another target class throws
                // ClassCastException here.
                AccountScreen accountScreen = (AccountScreen) target;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                j_2 hints = AccountScreen.hints;
                accountScreen.Content(composer, c0_2.F(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
