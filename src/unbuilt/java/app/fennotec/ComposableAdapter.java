/*
 * Packs any of twenty composable calls into one Function2, so that a call can be passed wherever a
 * two-argument function is expected. A constructor records an integer kind, five untyped slots and
 * a flags word. invoke then receives the Composer and an Integer and picks its branch by kind. The
 * branch casts each slot back to the type its callee expects and makes the call. Slot names do not
 * describe their contents: one field holds a Modifier in one kind and a callback, list or config
 * in another. So the constructor that filled the slots and the case that reads them must agree
 * slot by slot.
 */
package app.fennotec;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import app.actions3.CartComponents;
import app.address.AddressEntry;
import app.addressfield.AddressSource;
import app.assets.AgreementStyle;
import app.assets.SectionStyle;
import app.badge2.BadgeComponents;
import app.base.SizeInfoType;
import app.carousel.ButtonGroup;
import app.carouselitems.CarouselItemData;
import app.categories.CategoryId;
import app.cms2.CmsPageLayoutData;
import app.cmsitems.CmsItemModel;
import app.menu.BottomBarPanelScrollConnection;
import app.cmspage.CmsPageScreenKt;
import app.colors.ColorSpec;
import app.di.modules.CmsViewModelsProvider;
import app.errors.CmsComponentErrorHandler;
import app.favorites.FavoriteStateHolder;
import app.feature.storedetails.ButtonKt;
import app.feature.storedetails.ColorState;
import app.images.ImageLoader;
import app.listing.ProductListingComposables;
import app.lists.ListState;
import app.loading.LoadingState;
import app.loadingviews.LoadingComposables;
import app.media.MediaLink;
import androidx.compose.ui.Modifier;
import app.net.SegmentedControl;
import app.productactions.ProductActionButtons;
import app.productpage2.ProductPageComponents;
import app.productpage2.ProductVariantsKt;
import app.shapes.ShapeHolder;
import app.slots.ComposableSlot;
import app.text.TextStyle;
import app.textfield.TextFieldComposables;
import app.textfield.TextSource;
import app.textstyle.TextStyleHolder;
import app.theme7.ValueSource;
import app.theme8.Palette;
import app.ui.cms.RecentSearchesComponents;
import app.ui.productcard.ProductCardState;
import app.ui.productcard.ProductCards;
import app.ui.sheet.DialogComposables;
import app.ui.stripe.Stripe;
import app.visibility.GiftCardEditUiKt;

import com.valvotra.thesign.resources.Label;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import pricing.PriceData;

import product.card.ActionConfig;
import product.card.LabelsConfig;
import product.card.ProductCardKt;
import product.card.ProductCardModel;
import product.card.ProductDataState;

import util.filter.FilterComposables;

public final class ComposableAdapter implements Function2 {
    /**
     * Selects the invoke branch. Values 0 to 18 pick their own cases, and any other value, such as
     * 19 or -1, falls to the default cmsItem branch.
     */
    public final int kind;
    /**
     * The five Object slots mean different things per kind. For example, callback holds a
     * Function0 in kind 1, an Integer in kind 4 and a ListState in kind 12.
     */
    public final Object callback;
    public final Object content;
    public final Object colors;
    public final Object label;
    public final Object modifier;
    /**
     * The caller's changed-bits word. Most branches pass it with bit 0 set, so 6 becomes 7 and 8
     * becomes 9. Kind 18 passes it unchanged as a separate last argument.
     */
    public final int flags;

    /**
     * Builds kind 1 (FilterToggle) in the layout case 1 reads back: the scale step goes in colors
     * and the shape holder in label.
     */
    public ComposableAdapter(Appearance appearance, AnimateScaleStep scaleStep, Function0 callback, Modifier modifier, ShapeHolder shapeHolder, int flags) {
        this.kind = 1;
        this.content = appearance;
        this.colors = scaleStep;
        this.callback = callback;
        this.modifier = modifier;
        this.label = shapeHolder;
        this.flags = flags;
    }

    /**
     * Builds kind 16 (UnavailableImageBanner). The three callbacks fill callback, label and colors
     * in the order the banner takes them.
     */
    public ComposableAdapter(MediaLink imageInfo, Function0 onImageClick, Function0 onShowDescription, Function0 onClose, Modifier modifier, int flags) {
        this.kind = 16;
        this.content = imageInfo;
        this.callback = onImageClick;
        this.label = onShowDescription;
        this.colors = onClose;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * General form for kinds that have no dedicated constructor. The caller passes kind and must
     * put each argument in the slot its case casts from. A wrong slot throws ClassCastException
     * only when invoke runs, not here.
     */
    public ComposableAdapter(Object content, Object label, Object colors, Object callback, Object modifier, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.label = label;
        this.colors = colors;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = flags;
    }

    // Same as above, but takes the modifier before the callback.
    public ComposableAdapter(Object content, Object label, Object colors, Object modifier, Object callback, int flags, int kind, boolean modifierFirst) {
        // The trailing boolean only makes this signature distinct from the previous constructor,
        // since both otherwise take five Objects and two ints. The boolean is not stored, and kind
        // is whatever the caller passes.
        this.kind = kind;
        this.content = content;
        this.label = label;
        this.colors = colors;
        this.modifier = modifier;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Builds kind 13 (TextField). The text goes in label and the text source in content, the
     * reverse of what the slot names suggest.
     */
    public ComposableAdapter(String text, TextSource textSource, Modifier modifier, ComposableSlot slot, Function0 onClick, int flags) {
        this.kind = 13;
        this.label = text;
        this.content = textSource;
        this.modifier = modifier;
        this.colors = slot;
        this.callback = onClick;
        this.flags = flags;
    }

    /**
     * Builds kind 7 (LoadingIndicator). The ColorSpec goes into label and the ShapeHolder into
     * colors, matching the casts in case 7.
     */
    public ComposableAdapter(LoadingState painter, Function0 prepareSlot, Modifier modifier, ColorSpec contentColor, ShapeHolder color, int flags) {
        this.kind = 7;
        this.content = painter;
        this.callback = prepareSlot;
        this.modifier = modifier;
        this.label = contentColor;
        this.colors = color;
        this.flags = flags;
    }

    /**
     * Builds kind 18. The slot argument is stored in callback, and the last int becomes flags,
     * which case 18 passes through without setting bit 0.
     */
    public ComposableAdapter(SectionStyle imageSize, Label cardHeight, Stripe stripe, Modifier ratio, ComposableSlot tint, int ignoredFlags, int flags) {
        this.kind = 18;
        this.content = imageSize;
        this.label = cardHeight;
        this.colors = stripe;
        this.modifier = ratio;
        this.callback = tint;
        this.flags = flags;
    }

    /**
     * Builds kind 6 (ButtonGroupRow). The Function1 change handler is stored in colors, not
     * callback.
     */
    public ComposableAdapter(CarouselItemData item, ProductCardState state, Function0 onClick, Function1 onChange, Modifier modifier, int flags) {
        this.kind = 6;
        this.content = item;
        this.label = state;
        this.callback = onClick;
        this.colors = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Builds kind 9 (AddressField). onFocus goes to callback and onValueChange to colors, the
     * order case 9 reads them in.
     */
    public ComposableAdapter(AddressEntry entry, String label, Modifier modifier, Function0 onFocus, Function0 onValueChange, int flags) {
        this.kind = 9;
        this.content = entry;
        this.label = label;
        this.modifier = modifier;
        this.callback = onFocus;
        this.colors = onValueChange;
        this.flags = flags;
    }

    /**
     * The first argument must be the Composer and the second an Integer. Each branch checks the
     * second only by casting it, so null throws NullPointerException and any other type throws
     * ClassCastException. Its value is then ignored, and the stored flags are used instead.
     */
    @Override
    public final Object invoke(Object content, Object colors) {
        // Each case reads the slots in the layout its constructor wrote, calls one composable and
        // returns Unit.INSTANCE.
        switch (this.kind) {
            // FilterSection is built through the general constructor. The title String goes in
            // label and the AnimateScaleStep in colors, the same slot kind 1 uses for its scale
            // step.
            case 0: {
                Appearance appearance = (Appearance) this.content;
                String title = (String) this.label;
                AnimateScaleStep scaleStep = (AnimateScaleStep) this.colors;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                // flags | 1 sets the lowest bit before the value goes through c0_2.F, so stored
                // flags 0 become 1 and 4 become 5. The other branches, except kind 18, do the
                // same.
                FilterComposables.FilterSection(appearance, title, scaleStep, onClick, modifier, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // FilterToggle. Unlike kind 0, the label slot holds a ShapeHolder rather than a title.
            case 1: {
                Appearance appearance = (Appearance) this.content;
                AnimateScaleStep scaleStep = (AnimateScaleStep) this.colors;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                ShapeHolder shapeHolder = (ShapeHolder) this.label;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                FilterComposables.FilterToggle(appearance, scaleStep, onClick, modifier, shapeHolder, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // CmsPageScreen. Here the modifier slot carries a Function1 selection callback, so no
            // Modifier is passed to this callee.
            case 2: {
                BottomBarPanelScrollConnection connection = (BottomBarPanelScrollConnection) this.content;
                FavoriteStateHolder favoriteStateHolder = (FavoriteStateHolder) this.label;
                ImageLoader imageLoader = (ImageLoader) this.colors;
                Function0 onClick = (Function0) this.callback;
                Function1 onSelect = (Function1) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                CmsPageScreenKt.CmsPageScreen(connection, favoriteStateHolder, imageLoader, onClick, onSelect, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // EmptyListingContent. It reads the Integer with intValue, which fails on null or a
            // wrong type just as getClass does in the other branches.
            case 3: {
                Label title = (Label) this.content;
                CmsPageLayoutData layoutData = (CmsPageLayoutData) this.label;
                CmsViewModelsProvider viewModelsProvider = (CmsViewModelsProvider) this.colors;
                CmsComponentErrorHandler errorHandler = (CmsComponentErrorHandler) this.modifier;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) content;
                ((Integer) colors).intValue();
                ProductListingComposables.EmptyListingContent(title, layoutData, viewModelsProvider, errorHandler, onClick, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // DialogTextArea. The callback slot carries the Integer maximum length. A null there
            // passes straight through, because casting null to Integer succeeds.
            case 4: {
                TextStyleHolder textStyleHolder = (TextStyleHolder) this.content;
                String hint = (String) this.label;
                String body = (String) this.colors;
                Integer maxLength = (Integer) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                DialogComposables.DialogTextArea(textStyleHolder, hint, body, maxLength, modifier, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // titleRow. The modifier slot carries PriceData and the callback slot carries the
            // click handler.
            case 5: {
                Palette palette = (Palette) this.content;
                String title = (String) this.label;
                String subtitle = (String) this.colors;
                PriceData priceData = (PriceData) this.modifier;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                ProductCards.titleRow(palette, title, subtitle, priceData, onClick, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Mirrors the kind-6 constructor: the Function1 comes from colors and the Function0
            // from callback.
            case 6: {
                CarouselItemData item = (CarouselItemData) this.content;
                ProductCardState state = (ProductCardState) this.label;
                Function0 onClick = (Function0) this.callback;
                Function1 onChange = (Function1) this.colors;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                ButtonGroup.ButtonGroupRow(item, state, onClick, onChange, modifier, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Mirrors the kind-7 constructor: ColorSpec from label, ShapeHolder from colors.
            case 7: {
                LoadingState loadingState = (LoadingState) this.content;
                Function0 action = (Function0) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                ColorSpec colorSpec = (ColorSpec) this.label;
                ShapeHolder shapeHolder = (ShapeHolder) this.colors;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                LoadingComposables.LoadingIndicator(loadingState, action, modifier, colorSpec, shapeHolder, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // SegmentedRow. The two strings come from label and colors, and the Function1 handler
            // from callback.
            case 8: {
                ValueSource valueSource = (ValueSource) this.content;
                String segmentId = (String) this.label;
                String segmentName = (String) this.colors;
                Function1 onSelect = (Function1) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                SegmentedControl.SegmentedRow(valueSource, segmentId, segmentName, onSelect, modifier, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Mirrors the kind-9 constructor: onFocus from callback, onValueChange from colors.
            case 9: {
                AddressEntry addressEntry = (AddressEntry) this.content;
                String fieldLabel = (String) this.label;
                Modifier modifier = (Modifier) this.modifier;
                Function0 onFocus = (Function0) this.callback;
                Function0 onValueChange = (Function0) this.colors;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                AddressSource.AddressField(addressEntry, fieldLabel, modifier, onFocus, onValueChange, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // buttonText. Two Labels and a TextStyle come from label, colors and callback, with a
            // real Modifier in the modifier slot.
            case 10: {
                ColorState colorState = (ColorState) this.content;
                Label title = (Label) this.label;
                Label subtitle = (Label) this.colors;
                TextStyle textStyle = (TextStyle) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                ButtonKt.buttonText(colorState, title, subtitle, textStyle, modifier, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // BadgeText. The callback slot holds a Function1 here, not a Function0.
            case 11: {
                AgreementStyle agreementStyle = (AgreementStyle) this.content;
                String code = (String) this.label;
                ColorSpec colorSpec = (ColorSpec) this.colors;
                Modifier modifier = (Modifier) this.modifier;
                Function1 onClick = (Function1) this.callback;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                BadgeComponents.BadgeText(agreementStyle, code, colorSpec, modifier, onClick, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // ProductCardList. The cast only checks that content is a List, not what its elements
            // are. label must be a Function1, colors a Function2 and callback a ListState.
            case 12: {
                List cards = (List) this.content;
                Function1 rowContent = (Function1) this.label;
                Function2 itemContent = (Function2) this.colors;
                Modifier modifier = (Modifier) this.modifier;
                ListState listState = (ListState) this.callback;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                GiftCardEditUiKt.ProductCardList(cards, rowContent, itemContent, modifier, listState, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Mirrors the kind-13 constructor: the text comes from label and the TextSource from
            // content.
            case 13: {
                String text = (String) this.label;
                TextSource textSource = (TextSource) this.content;
                Modifier modifier = (Modifier) this.modifier;
                ComposableSlot slot = (ComposableSlot) this.colors;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                TextFieldComposables.TextField(text, textSource, modifier, slot, onClick, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // DescriptionActionButton. ActionConfig rides in the modifier slot, and the Integer is
            // read with intValue as in kind 3.
            case 14: {
                ProductCardModel productCardModel = (ProductCardModel) this.content;
                ProductDataState productDataState = (ProductDataState) this.label;
                LabelsConfig labelsConfig = (LabelsConfig) this.colors;
                ActionConfig actionConfig = (ActionConfig) this.modifier;
                Function0 onClick = (Function0) this.callback;
                Composer composer = (Composer) content;
                ((Integer) colors).intValue();
                ProductCardKt.DescriptionActionButton(productCardModel, productDataState, labelsConfig, actionConfig, onClick, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // SizeVariantsList. content is a LayoutWeightElement, colors is the size List, and
            // both the callback and modifier slots hold Function1 handlers.
            case 15: {
                LayoutWeightElement layoutWeightElement = (LayoutWeightElement) this.content;
                SizeInfoType sizeInfoType = (SizeInfoType) this.label;
                List sizes = (List) this.colors;
                Function1 onSelect = (Function1) this.callback;
                Function1 onInfo = (Function1) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                ProductVariantsKt.SizeVariantsList(layoutWeightElement, sizeInfoType, sizes, onSelect, onInfo, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // Mirrors the kind-16 constructor: the three Function0 handlers come from callback,
            // label and colors.
            case 16: {
                MediaLink mediaLink = (MediaLink) this.content;
                Function0 onImageClick = (Function0) this.callback;
                Function0 onShowDescription = (Function0) this.label;
                Function0 onClose = (Function0) this.colors;
                Modifier modifier = (Modifier) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                ProductPageComponents.UnavailableImageBanner(mediaLink, onImageClick, onShowDescription, onClose, modifier, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // renderActions. The modifier slot holds the secondary Function0, so no Modifier is
            // passed to this callee.
            case 17: {
                ProductCardModel productCardModel = (ProductCardModel) this.content;
                Label actionLabel = (Label) this.label;
                Function1 onChange = (Function1) this.colors;
                Function0 onPrimary = (Function0) this.callback;
                Function0 onSecondary = (Function0) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                ProductActionButtons.renderActions(productCardModel, actionLabel, onChange, onPrimary, onSecondary, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
            // showStyledLabelSection takes one more int than the other callees.
            case 18: {
                SectionStyle sectionStyle = (SectionStyle) this.content;
                Label title = (Label) this.label;
                Stripe stripe = (Stripe) this.colors;
                Modifier modifier = (Modifier) this.modifier;
                ComposableSlot slot = (ComposableSlot) this.callback;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                // A fixed 196609 goes through c0_2.F in the usual position, and the stored flags
                // are appended raw. So bit 0 is not forced in this branch.
                CartComponents.showStyledLabelSection(sectionStyle, title, stripe, modifier, slot, composer, c0_2.F(196609), this.flags);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 18 lands here. The slots are read as cmsItem's arguments,
            // with the modifier slot holding a Function1 selection handler.
            default: {
                CmsItemModel cmsItemModel = (CmsItemModel) this.content;
                CategoryId categoryId = (CategoryId) this.label;
                CmsViewModelsProvider viewModelsProvider = (CmsViewModelsProvider) this.colors;
                CmsComponentErrorHandler errorHandler = (CmsComponentErrorHandler) this.callback;
                Function1 onSelect = (Function1) this.modifier;
                Composer composer = (Composer) content;
                ((Integer) colors).getClass();
                RecentSearchesComponents.cmsItem(cmsItemModel, categoryId, viewModelsProvider, errorHandler, onSelect, composer, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
