/*
 * Bundles a composable call's two inputs and its change flags into one Function2 object, so a
 * caller can later invoke it with a Composer and have the matching composable called again with
 * the same inputs. The constructors fix kind, target, arg and changed, and invoke switches on
 * kind, casts target and arg to the types that branch expects and forwards them with the composer.
 * Apart from kind 9, which returns its callee's result, each branch returns Unit.INSTANCE, and
 * only kind 9 reads the second invoke argument.
 */
package unnamed;

import app.callbacks.ArrangementSpec;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.checkout.newaddress.NewAddressScreenKt;

import mapping.AddressIdMapper;

import com.valvotra.thesign.resources.Image;

import app.ui.screens2.ProductReviewsComposables;

import app.banner.InfoBannerViewEntity;
import app.banner.InfoBannerView;

import app.base.ProductDetailsSection;
import app.base.BaseModel2;

import app.productavailability.ProductAvailabilityNotifyScreenKt;

import h1.r_2;

import source.AddressSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.home.promo.PromoContent;

import org.koin.compose.KoinApplicationKt;
import org.koin.core.KoinApplication;

import text.AnnotatedText;

import app.ui.util.ComposeUtils;

import converter.IdConverter;

import checkout.stepper.StepperState;

import addressform.AddressFormComponentState;
import addressform.CitySelectionDialogState;

import app.ui.BadgeStatusViewEntity;

import product.reviews.ProductReviewsScreenState;

import imaging.ImageSource;

import pricing.Price;

import app.notify.availability.ProductAvailabilityNotifyScreenState;

import theme.CardTheme;

import sponsorship.SponsorshipDetails;

import app.cms2.CmsBannerData;
import app.cms2.CmsHeaderComponentData;

import app.cms.lists.CarouselListInfo;

import labels.LabelData;

import labelconfig.LabelConfig;

import app.labelui.LabelStyleUi;

import app.bridge.reference.ReferenceRenderer;

import app.ui.layout.MeasureParams;

import ui.productdetails.ProductDetailsScreenKt;

import product.sizetable.ProductMeasurementsKtKt;

import app.dalvodor.DalvoDorScreenState;

import register.RegisterScreenState;

import app.register.screen.RegisterScreenKt;

import app.ui.form.FormStyle;
import app.ui.form.SearchFieldComposables;

import app.signin.TypedWrapper;

import app.search.ui.SearchFieldComponents;

import app.lanvirel.TelmeVelScreenState;

import app.telmevel.TelmeVelSectionsKt;

import app.rangefilter.RangeFilterScreenState;

import app.productlisting.filters.FilterScreens;

import app.checkout.form.AddressFormSceneKt;

import homefeed.sections.BannerWithLargeCarousel;
import homefeed.sections.CarouselContent;

import app.analytics4.AgreementUrlResolver;

import util.filter.FilterComposables;

import app.club.AvailableFundsState;

import app.account.ui.AccountScreens;

import app.club.banner.ClubBanners;

import app.dialog.DialogComposables;

import cmsheader.CmsHeaderRenderer;

import item.ItemModel;

// Shared restart lambda for several composables; kind selects which one is re-invoked.
public final class ComposableInvoker implements Function2 {
    /**
     * Change flags captured at construction. Most branches OR in bit 0 before passing them on, so
     * 4 becomes 5 and 5 stays 5, while kinds 6, 9 and 18 pass this value as a separate argument
     * instead.
     */
    public final int changed;
    /**
     * Branch selector read by invoke. Values 0 through 28 each pick one call, and every other
     * value, negative ones included, falls to the default branch.
     */
    public final int kind;
    /**
     * First input of the selected call. Its runtime type must match the cast in that kind's
     * branch, or invoke fails with a ClassCastException; the constructor does not check it.
     */
    public final Object target;
    /**
     * Second input of the selected call, cast like target. For kind 9 it must be a Function2,
     * which is handed on to KoinApplicationKt.d.
     */
    public final Object arg;

    /**
     * Kind 6: the third int is unused, and flags is kept as changed, which branch 6 passes to
     * InfoBannerView.render as a plain final argument after c0_2.F(1).
     */
    public ComposableInvoker(InfoBannerViewEntity entity, r_2 modifier, int ignored, int flags) {
        this.kind = 6;
        this.target = entity;
        this.arg = modifier;
        this.changed = flags;
    }

    /**
     * Kind 18: flags becomes changed and the last int is unused. Branch 18 passes flags to
     * ItemSpacing as its second argument, not as the composer flags.
     */
    public ComposableInvoker(ProductDetailsSection section, int flags, BaseModel2 model, int ignored) {
        this.kind = 18;
        this.target = section;
        this.changed = flags;
        this.arg = model;
    }

    /**
     * General form for any kind. Nothing checks that kind is in range or that target and arg fit
     * it, so a mismatch only shows up as a ClassCastException in invoke, and an unknown kind takes
     * the default branch.
     */
    public ComposableInvoker(Object target, Object arg, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.changed = flags;
    }

    /**
     * Kind 1: the title is stored in arg and the state in target, and branch 1 passes them back in
     * the original order, title first.
     */
    public ComposableInvoker(String title, StepperState state, int flags) {
        this.kind = 1;
        this.arg = title;
        this.target = state;
        this.changed = flags;
    }

    /**
     * Kind 7: handler goes to target and state to arg, matching the argument order of
     * AccountScreens.FundsState.
     */
    public ComposableInvoker(Function1 handler, AvailableFundsState state, int flags) {
        this.kind = 7;
        this.target = handler;
        this.arg = state;
        this.changed = flags;
    }

    /**
     * The composer argument is cast to Composer in every branch, so any other object throws. Each
     * branch makes exactly one composable call.
     */
    @Override
    public final Object invoke(Object composer, Object marker) {
        switch (this.kind) {
            case 0:
                // Typical branch: changed | 1 sets bit 0 before c0_2.F, so stored flags of 6 are
                // forwarded as c0_2.F(7), and the composer is passed through unchanged.
                AddressIdMapper.renderHeader((ItemModel) this.target, (String) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                AddressSource.renderSource((String) this.arg, (StepperState) this.target, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                NewAddressScreenKt.renderAddressFormSection((AddressFormComponentState) this.target, (Function1) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                com.bumptech.glide.d_2.b((BadgeStatusViewEntity) this.target, (r_2) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                ProductReviewsComposables.ErrorSnackbar((ProductReviewsScreenState) this.target, (Function1) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                com.facebook.imagepipeline.nativecode.b_2.s((ImageSource) this.target, (String) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            // Unlike most branches, the composer-flag argument is the constant c0_2.F(1), and the
            // stored flags go last as a plain int.
            case 6:
                // InfoBannerView
                InfoBannerView.render(
                        (InfoBannerViewEntity) this.target,
                        (r_2) this.arg,
                        (Composer) composer,
                        c0_2.F(1),
                        this.changed
                );
                return Unit.INSTANCE;
            case 7:
                AccountScreens.FundsState((Function1) this.target, (AvailableFundsState) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                ClubBanners.showBuyGoldBanner((Price) this.target, (Function0) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                // Only branch that returns its callee's result and reads marker, which must be an
                // Integer or the cast throws. changed goes through unmodified as the third
                // argument.
                return KoinApplicationKt.d((KoinApplication) this.target, (Function2) this.arg, this.changed, (Composer) composer, ((Integer) marker).intValue());

            case 10:
                // ProductAvailabilityNotifyScreenKt
                ProductAvailabilityNotifyScreenKt.NotifyContent(
                        (ProductAvailabilityNotifyScreenState) this.target,
                        (Function1) this.arg,
                        (Composer) composer,
                        c0_2.F(changed | 1)
                );
                return Unit.INSTANCE;

            case 11:
                // DialogComposables
                DialogComposables.DialogImage(
                        (Image) this.target,
                        (CardTheme) this.arg,
                        (Composer) composer,
                        c0_2.F(changed | 1)
                );
                return Unit.INSTANCE;

            case 12:
                FilterComposables.renderSponsorship((SponsorshipDetails) this.target, (PromoContent) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                FilterComposables.renderCarousel((CmsBannerData) this.target, (CarouselListInfo) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                CmsHeaderRenderer.render((CmsHeaderComponentData) this.target, (PromoContent) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                LabelStyleUi.renderStyledLabel((LabelData) this.target, (LabelConfig) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                ReferenceRenderer.render((AnnotatedText) this.target, (List) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                ComposeUtils.StyledText((MeasureParams) this.target, (o1.r_2) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                // Stored flags are the second argument here, and the composer flags are fixed at
                // c0_2.F(1), matching the kind-18 constructor.
                ProductDetailsScreenKt.ItemSpacing((ProductDetailsSection) this.target, this.changed, (BaseModel2) this.arg, (Composer) composer, c0_2.F(1));
                return Unit.INSTANCE;
            case 19:
                ProductMeasurementsKtKt.ProductMeasurementsScreen((DalvoDorScreenState) this.target, (Function0) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 20:
                RegisterScreenKt.CreateAccountHeader((RegisterScreenState) this.target, (Function0) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;

            case 21:
                // RegisterScreenKt
                RegisterScreenKt.PasswordFields(
                        (Function1) this.target,
                        (RegisterScreenState) this.arg,
                        (Composer) composer,
                        c0_2.F(changed | 1)
                );
                return Unit.INSTANCE;

            case 22:
                SearchFieldComposables.clearButton((FormStyle) this.target, (Function0) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;

            case 23:
                // The argument order differs from the other branches: the computed flags and the
                // composer come first, then target and arg.
                SearchFieldComponents.LabelText(
                        c0_2.F(changed | 1), (Composer) composer,
                        (TypedWrapper) this.target, (String) this.arg
                );
                return Unit.INSTANCE;

            case 24:
                SearchFieldComponents.SearchIcon(
                        (ArrangementSpec) this.target,
                        (TypedWrapper) this.arg,
                        (Composer) composer,
                        c0_2.F(changed | 1)
                );
                return Unit.INSTANCE;

            case 25:
                TelmeVelSectionsKt.ScreenContent(
                        (TelmeVelScreenState) this.target,
                        (Function1) this.arg,
                        (Composer) composer,
                        c0_2.F(changed | 1)
                );
                return Unit.INSTANCE;

            case 26:
                FilterScreens.RangeFilterScreen((RangeFilterScreenState) this.target, (Function1) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            case 27:
                AddressFormSceneKt.renderPlaceSuggestions(
                        (CitySelectionDialogState) this.target,
                        (Function1) this.arg,
                        (Composer) composer,
                        c0_2.F(changed | 1)
                );
                return Unit.INSTANCE;
            case 28:
                IdConverter.renderBanner((BannerWithLargeCarousel) this.target, (Function1) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;

            // Catches kind 29 and every unlisted value, so a wrong kind from the general
            // constructor lands here and fails on the CarouselContent cast unless target happens
            // to be one.
            default: {
                AgreementUrlResolver.render((CarouselContent) this.target, (Function1) this.arg, (Composer) composer, c0_2.F(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
