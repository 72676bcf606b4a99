package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.product.BufferedSourceFactory;
import app.ui.product.ProductCardUiKt;
import app.ui.productcard.ProductCardData;
import app.ui.topbar.TopBarActions;
import app.ui.tokens2.BannerComposables;
import app.ui.tokens2.BannerData;

import app.convert.IdConverter;

import app.search.SearchState;

import app.di.modules.CmsViewModelsProvider;

import app.cms.CmsComponentErrorHandler;

import app.thesign.compose.BoxSpec;

import d1.b_2;

import h1.r_2;

import app.browser2.PlatformBridge;

import app.analytics4.ComposeScopeHelpers;

import app.productlisting.ProductListingScreenState;

import app.button.TopBarComposables;

import app.home2.HomeState;

import app.menu.BottomBarPanelScrollConnection;

import app.util3.CloseableHelper;

import app.carousel.CmsComponentState;
import app.carousel.CmsPageMapper;

import app.cards.CardUiState;

import app.onboarding4.OnboardingComposablesKt;
import app.onboarding4.OnboardingScreenState;

import app.productpage2.ProductDetailsKt;
import app.productpage2.ProductPageScreenKt;
import app.offer.ProductPageScreenState;

import app.types.CmsResponseMapper;

import compose.style.ButtonState;

import app.badge.BadgeModel;

import e3.f_2;

import app.ui.scroll.b2_2;

/**
 * Closure that stores up to five arguments and a flags int, then on invoke(composer, number) calls
 * the screen or component function chosen by tag with those arguments, the Composer and the flags.
 * The five Object fields are generic slots whose content and order differ by tag, and the
 * constructors fill them in matching orders. For example, the tag-5 constructor puts the
 * ResourceImage in image and the b_2 in shape, and case 5 reads them back in that order for
 * TopBarWithRightIconContent. Every branch returns Unit.INSTANCE.
 */
public final class HeaderUpdate implements Function2 {
    /**
     * Selects the branch of invoke. Values 0 to 12 each have a case, and every other value,
     * including the 13 set by the badge constructor, runs the ProductBadge default. Callers that
     * pass tag themselves must pair it with field contents matching that case's casts, or invoke
     * throws ClassCastException.
     */
    public final int tag;
    /**
     * Generic slot, like spec, text, onClick and shape. Its type depends on tag, so the name does
     * not tell its content: in case 4 spec holds a modifier, and in the default case onClick and
     * shape hold o1.r_2 values.
     */
    public final Object image;
    public final Object shape;
    public final Object spec;
    public final Object text;
    public final Object onClick;
    /**
     * Cases 0 to 12 OR in 1 and pass the result through c0_2.F, so 6 becomes 7 and 7 stays 7. The
     * default case instead passes c0_2.F(1) and flags unchanged as two separate arguments.
     */
    public final int flags;

    /**
     * Badge form with tag 13. It stores badge in image, label in spec, modifier in text, the first
     * color in onClick and the second in shape, which is the order the default case reads them in.
     */
    public HeaderUpdate(BadgeModel badge, String label, r_2 modifier, o1.r_2 firstColor, o1.r_2 secondColor, int changed, int flags) {
        this.tag = 13;
        this.image = badge;
        this.spec = label;
        this.text = modifier;
        this.onClick = firstColor;
        this.shape = secondColor;
        this.flags = flags;
    }

    /**
     * Stores its arguments in the order image, spec, text, onClick, shape. Every parameter is an
     * Object, so a call whose fourth argument is statically a Function1 and whose fifth is an r_2
     * binds to the overload below instead, which swaps where those two land.
     */
    public HeaderUpdate(Object image, Object spec, Object text, Object onClick, Object shape, int flags, int tag) {
        this.tag = tag;
        this.image = image;
        this.spec = spec;
        this.text = text;
        this.onClick = onClick;
        this.shape = shape;
        this.flags = flags;
    }

    /**
     * Top-bar form with tag 5, stored in the order case 5 reads.
     */
    public HeaderUpdate(Image.ResourceImage image, BoxSpec spec, String text, Function0 onClick, b_2 shape, int flags) {
        this.tag = 5;
        this.image = image;
        this.spec = spec;
        this.text = text;
        this.onClick = onClick;
        this.shape = shape;
        this.flags = flags;
    }

    /**
     * Stores the fourth argument in shape and the fifth in onClick. Cases 1 and 6 read this
     * layout, with a Function1 in shape and an r_2 in onClick.
     */
    public HeaderUpdate(Object image, Object spec, Object text, Function1 shape, r_2 onClick, int flags, int tag) {
        this.tag = tag;
        this.image = image;
        this.spec = spec;
        this.text = text;
        this.shape = shape;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Takes the Function1 second and stores it in shape, then fills spec, text and onClick in
     * turn. Cases 7, 9 and 10 read this layout.
     */
    public HeaderUpdate(Object image, Function1 shape, Object spec, Object text, Object onClick, int flags, int tag) {
        this.tag = tag;
        this.image = image;
        this.shape = shape;
        this.spec = spec;
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Product-listing form with tag 4. The r_2 goes to spec and the Function1 to shape, matching
     * case 4.
     */
    public HeaderUpdate(ProductListingScreenState image, CmsViewModelsProvider text, CmsComponentErrorHandler onClick, Function1 shape, r_2 spec, int flags) {
        this.tag = 4;
        this.image = image;
        this.text = text;
        this.onClick = onClick;
        this.shape = shape;
        this.spec = spec;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0:
                // Slots are read in the order image, spec, text, onClick, shape.
                SearchState searchState = (SearchState) this.image;
                b2_2 scrollState = (b2_2) this.spec;
                CmsViewModelsProvider cmsViewModelsProvider = (CmsViewModelsProvider) this.text;
                CmsComponentErrorHandler cmsComponentErrorHandler = (CmsComponentErrorHandler) this.onClick;
                Function1 function1 = (Function1) this.shape;
                ((Number) obj2).intValue();
                SearchScreenComposables.SearchScreen(searchState, scrollState, cmsViewModelsProvider, cmsComponentErrorHandler, function1, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                // spec is read before image but passed second. The call order is homeState,
                // holder, connection, Function1, modifier.
                c0.c0_2 favoriteStateHolder = (c0.c0_2) this.spec;
                HomeState homeState = (HomeState) this.image;
                BottomBarPanelScrollConnection bottomBarPanelScrollConnection = (BottomBarPanelScrollConnection) this.text;
                Function1 function12 = (Function1) this.shape;
                r_2 modifier = (r_2) this.onClick;
                ((Number) obj2).intValue();
                CloseableHelper.ListContent(homeState, favoriteStateHolder, bottomBarPanelScrollConnection, function12, modifier, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                // Same field order as case 0, the order of the all-Object constructor.
                BannerData bannerData = (BannerData) this.image;
                Label label = (Label) this.spec;
                Image.AsyncImage asyncImage = (Image.AsyncImage) this.text;
                Function0 function0 = (Function0) this.onClick;
                r_2 modifier2 = (r_2) this.shape;
                ((Number) obj2).intValue();
                BannerComposables.Banner(bannerData, label, asyncImage, function0, modifier2, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                // Same field order again, with a Function2 in onClick.
                PlatformBridge platformBridge = (PlatformBridge) this.image;
                List list = (List) this.spec;
                String str = (String) this.text;
                Function2 function2 = (Function2) this.onClick;
                r_2 modifier3 = (r_2) this.shape;
                ((Number) obj2).intValue();
                ComposeScopeHelpers.TabRow(platformBridge, list, str, function2, modifier3, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                // Reads image, text, onClick and shape, then spec last as the modifier, mirroring
                // the tag-4 constructor.
                ProductListingScreenState productListingScreenState = (ProductListingScreenState) this.image;
                CmsViewModelsProvider cmsViewModelsProvider2 = (CmsViewModelsProvider) this.text;
                CmsComponentErrorHandler cmsComponentErrorHandler2 = (CmsComponentErrorHandler) this.onClick;
                Function1 function13 = (Function1) this.shape;
                r_2 modifier4 = (r_2) this.spec;
                ((Number) obj2).intValue();
                IdConverter.ProductListing(productListingScreenState, cmsViewModelsProvider2, cmsComponentErrorHandler2, function13, modifier4, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                Image.ResourceImage resourceImage = (Image.ResourceImage) this.image;
                BoxSpec boxSpec = (BoxSpec) this.spec;
                String str2 = (String) this.text;
                Function0 function02 = (Function0) this.onClick;
                b_2 shapeHolder = (b_2) this.shape;
                ((Number) obj2).intValue();
                TopBarComposables.TopBarWithRightIconContent(resourceImage, boxSpec, str2, function02, shapeHolder, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                // The Function0 sits in text and the modifier in onClick, the layout of the
                // constructor that takes a Function1 fourth.
                CardUiState cardUiState = (CardUiState) this.image;
                ProductCardData productCardData = (ProductCardData) this.spec;
                Function0 function03 = (Function0) this.text;
                Function1 function14 = (Function1) this.shape;
                r_2 modifier5 = (r_2) this.onClick;
                ((Number) obj2).intValue();
                CmsResponseMapper.ProductCard(cardUiState, productCardData, function03, function14, modifier5, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                // Order is image, shape, spec, text, onClick, the layout of the constructor that
                // takes a Function1 second.
                CmsComponentState cmsComponentState = (CmsComponentState) this.image;
                Function1 function15 = (Function1) this.shape;
                r_2 modifier6 = (r_2) this.spec;
                c0.c0_2 favoriteStateHolder2 = (c0.c0_2) this.text;
                Function2 function22 = (Function2) this.onClick;
                ((Number) obj2).intValue();
                CmsPageMapper.CmsPage(cmsComponentState, function15, modifier6, favoriteStateHolder2, function22, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                // spec and shape both hold Strings, passed second and fifth, so the casts cannot
                // catch the two being swapped.
                Image.ResourceImage resourceImage2 = (Image.ResourceImage) this.image;
                String str3 = (String) this.spec;
                BoxSpec boxSpec2 = (BoxSpec) this.text;
                Function0 function04 = (Function0) this.onClick;
                String str4 = (String) this.shape;
                ((Number) obj2).intValue();
                TopBarActions.TopBarAction(resourceImage2, str3, boxSpec2, function04, str4, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                // Same slot order as case 7, with a Function2 in spec and an f_2 in onClick.
                List list2 = (List) this.image;
                Function1 function16 = (Function1) this.shape;
                Function2 function23 = (Function2) this.spec;
                r_2 modifier7 = (r_2) this.text;
                f_2 textStyle = (f_2) this.onClick;
                ((Number) obj2).intValue();
                BufferedSourceFactory.ItemList(list2, function16, function23, modifier7, textStyle, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                // Same slot order as case 7. text and onClick both hold b_2, so as in case 8 a
                // swap passes the casts.
                OnboardingScreenState onboardingScreenState = (OnboardingScreenState) this.image;
                Function1 function17 = (Function1) this.shape;
                Function0 function05 = (Function0) this.spec;
                b_2 shapeHolder2 = (b_2) this.text;
                b_2 shapeHolder3 = (b_2) this.onClick;
                ((Number) obj2).intValue();
                OnboardingComposablesKt.OnboardingScreen(onboardingScreenState, function17, function05, shapeHolder2, shapeHolder3, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 11:
                // image and spec both hold Strings, and onClick and shape both hold Function0
                // values, so swapped pairs pass the casts.
                String str5 = (String) this.image;
                String str6 = (String) this.spec;
                ProductPageScreenState productPageScreenState = (ProductPageScreenState) this.text;
                Function0 function06 = (Function0) this.onClick;
                Function0 function07 = (Function0) this.shape;
                ((Number) obj2).intValue();
                ProductDetailsKt.headerSection(str5, str6, productPageScreenState, function06, function07, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                // The Function0 in image is passed first, and the modifier is read from shape.
                Function0 function08 = (Function0) this.image;
                String str7 = (String) this.spec;
                ButtonState buttonState = (ButtonState) this.text;
                List list3 = (List) this.onClick;
                r_2 modifier8 = (r_2) this.shape;
                ((Number) obj2).intValue();
                ProductPageScreenKt.ProductPageSection(function08, str7, buttonState, list3, modifier8, (Composer) obj, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // Reached by tag 13 and by any tag outside 0 to 12, so a wrong tag with other
                // contents fails on the BadgeModel cast.
                BadgeModel badgeModel = (BadgeModel) this.image;
                String str8 = (String) this.spec;
                r_2 modifier9 = (r_2) this.text;
                o1.r_2 brush = (o1.r_2) this.onClick;
                o1.r_2 brush2 = (o1.r_2) this.shape;
                ((Number) obj2).intValue();
                ProductCardUiKt.ProductBadge(badgeModel, str8, modifier9, brush, brush2, (Composer) obj, c0_2.F(1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
