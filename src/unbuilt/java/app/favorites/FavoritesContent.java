/*
 * Three composable callbacks for one favourites row that share the row state and its action
 * callback. The constructor chosen sets kind: the (Function1, row) form gives kind 0, which
 * renders a remove button; the (row, Function1) form gives kind 1, which builds a full product
 * card; and the three-argument form gives kind 2, which defers to ItemCard. Kinds 0 and 1 honour
 * the incoming change flags, skip work when the composer allows it, and keep their click handlers
 * in remembered slots so they are rebuilt only when the callback or the row changes.
 */
package app.favorites;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.base3.DefaultFavouritesRowState;
import app.base3.FavouritesItemViewEntity;
import app.carousel.CmsPageMapper;
import app.pricing.ProductSizeVariant;
import app.theme8.DarkPaletteImpl;
import app.theme8.FallbackDefaults;
import app.theme8.LightPaletteImpl;
import app.theme8.Palette;
import app.ui.productcard.ProductCards;
import app.ui.productcard.ThemeLocals;
import checkout.paymentcard.FileChooserHandler;
import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;
import com.valvotra.thesign.resources.LabelDefaults;
import pricing.PriceData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import theme.DefaultTheme;
import theme.Theme;

public final class FavoritesContent implements Function2 {
    public final int kind;
    public final DefaultFavouritesRowState item;
    public final Function1 onClick;

    /**
     * Argument order alone selects kind 0 here: the callback comes before the row.
     */
    public FavoritesContent(Function1 function1, DefaultFavouritesRowState defaultFavouritesRowState) {
        this.kind = 0;
        this.onClick = function1;
        this.item = defaultFavouritesRowState;
    }

    /**
     * Putting the row first selects kind 1, the product-card rendering.
     */
    public FavoritesContent(DefaultFavouritesRowState defaultFavouritesRowState, Function1 function1) {
        this.kind = 1;
        this.item = defaultFavouritesRowState;
        this.onClick = function1;
    }

    /**
     * The three-argument form sets kind 2, which renders through ItemCard.
     */
    public FavoritesContent(int i, Function1 function1, DefaultFavouritesRowState defaultFavouritesRowState) {
        this.kind = 2;
        this.item = defaultFavouritesRowState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Composer sentinel for a slot that has never been filled; each remember step below
        // compares against it to decide whether to build a new handler.
        Object empty = Composer.Companion.getEmpty();
        Function1 function1 = this.onClick;
        DefaultFavouritesRowState defaultFavouritesRowState = this.item;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                // obj2 must be a non-null Integer, because it is unboxed here.
                int intValue = ((Integer) obj2).intValue();
                // The body may be skipped only when the low two bits equal 2. For intValue 6, 6 &
                // 3 is 2, so shouldCompose is false; for 7, 7 & 3 is 3, so it is true. The low bit
                // goes to shouldExecute alongside it.
                boolean shouldCompose = (intValue & 3) != 2;
                Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    // The checks are joined with | rather than ||, so both run every time and keep
                    // the composer's slot reads in step; the runner is rebuilt if either the
                    // callback or the row changed.
                    boolean changed = composerImpl.changed(function1) | composerImpl.changedInstance(defaultFavouritesRowState);
                    Object remembered = composerImpl.rememberedValue();
                    if (changed || remembered == empty) {
                        // ActionRunner's switch has no case for 4, so it takes the default branch
                        // and emits RemoveFromFavourites for this row.
                        remembered = new ActionRunner(4, function1, defaultFavouritesRowState);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    FavoritesScreen.RemoveActionButton((Function0) remembered, composerImpl, 0);
                } else {
                    // When skipping, the group keeps its previous output.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                boolean shouldCompose2 = (intValue2 & 3) != 2;
                int skipBit = intValue2 & 1;
                Composer composerImpl2 = composer2;
                if (composerImpl2.shouldExecute(shouldCompose2, skipBit)) {
                    ((DefaultTheme) (Theme) composerImpl2.consume(ThemeLocals.LocalTheme)).getClass();
                    // The palette defaults come from the static DefaultTheme.defaults, not from a
                    // field of the consumed theme value.
                    FallbackDefaults defaults = DefaultTheme.defaults;
                    FavouritesItemViewEntity entity = defaultFavouritesRowState.item;
                    boolean isAvailable = entity.isAvailable;
                    Palette palette;
                    // Available items get the light palette and sold-out items the dark one. Each
                    // X group is closed by a matching endReplaceGroup(), and the outer q below closes the
                    // surrounding group.
                    if (isAvailable) {
                        composerImpl2.startReplaceGroup(-1493414710);
                        defaults.getClass();
                        composerImpl2.startReplaceGroup(-245210388);
                        palette = new LightPaletteImpl(composerImpl2);
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(-1493414036);
                        defaults.getClass();
                        composerImpl2.startReplaceGroup(1399218348);
                        palette = new DarkPaletteImpl(composerImpl2);
                        composerImpl2.endReplaceGroup();
                    }
                    composerImpl2.endReplaceGroup();
                    String buttonLabel;
                    // Button text follows availability: an available item shows its
                    // chooseSizePlaceholder label, and a sold-out item shows the sold-out string
                    // resource.
                    if (isAvailable) {
                        composerImpl2.startReplaceGroup(948880379);
                        Label label = entity.chooseSizePlaceholder;
                        LabelDefaults labelDefaults = Label.defaults;
                        buttonLabel = label.resolveComposable(composerImpl2);
                        composerImpl2.endReplaceGroup();
                    } else {
                        composerImpl2.startReplaceGroup(948954593);
                        buttonLabel = CmsPageMapper.stringResource(composerImpl2, pl.jaltavik.eobuwieapp.R.string.favorites_screen_favorites_cell_soldout);
                        composerImpl2.endReplaceGroup();
                    }
                    Label brandLabel = entity.brandName;
                    LabelDefaults labelDefaults = Label.defaults;
                    String brandName = brandLabel.resolveComposable(composerImpl2);
                    String productName = entity.name.resolveComposable(composerImpl2);
                    ProductSizeVariant productSizeVariant = entity.selectedSizeVariant;
                    // sizeName stays null when no size variant is selected.
                    String sizeName = productSizeVariant != null ? productSizeVariant.name : null;
                    Image image = entity.image.resolve(composerImpl2);
                    PriceData priceData = entity.priceData;
                    boolean isOneSize = entity.isOneSize;
                    boolean isBeingAddedToCart = entity.isBeingAddedToCart;
                    Boolean availableFlag = isAvailable;
                    Function0 onItemButtonClick;
                    // The expression is null exactly when the item is unavailable. A sold-out card
                    // therefore gets no item-button handler, while an available one gets a
                    // remembered ActionRunner of kind 1, which sends OnActionButtonClick. Each
                    // outcome opens its own keyed group, so the slot layout stays consistent
                    // whichever branch runs.
                    if ((!isAvailable ? null : availableFlag) == null) {
                        composerImpl2.startReplaceGroup(949935494);
                        composerImpl2.endReplaceGroup();
                        onItemButtonClick = null;
                    } else {
                        composerImpl2.startReplaceGroup(949935495);
                        boolean changed2 = composerImpl2.changed(function1) | composerImpl2.changedInstance(defaultFavouritesRowState);
                        Object remembered2 = composerImpl2.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new ActionRunner(1, function1, defaultFavouritesRowState);
                            composerImpl2.updateRememberedValue(remembered2);
                        }
                        onItemButtonClick = (Function0) remembered2;
                        composerImpl2.endReplaceGroup();
                    }
                    boolean showButtonIcon = entity.showButtonIcon;
                    // The next three remember steps run on every composition and in a fixed order:
                    // kind 2, which sends OnCardClick with the inner item; kind 3, which sends
                    // OpenContextMenu with the row; and then a FileChooserHandler built with 15.
                    // Reordering them would shift which remembered slot each one reads.
                    boolean changed3 = composerImpl2.changed(function1) | composerImpl2.changedInstance(defaultFavouritesRowState);
                    Object remembered3 = composerImpl2.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        remembered3 = new ActionRunner(2, function1, defaultFavouritesRowState);
                        composerImpl2.updateRememberedValue(remembered3);
                    }
                    Function0 onCardClick = (Function0) remembered3;
                    boolean changed4 = composerImpl2.changed(function1) | composerImpl2.changedInstance(defaultFavouritesRowState);
                    Object remembered4 = composerImpl2.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new ActionRunner(3, function1, defaultFavouritesRowState);
                        composerImpl2.updateRememberedValue(remembered4);
                    }
                    Function0 onActionButtonClick = (Function0) remembered4;
                    boolean changed5 = composerImpl2.changed(function1) | composerImpl2.changedInstance(defaultFavouritesRowState);
                    Object remembered5 = composerImpl2.rememberedValue();
                    if (changed5 || remembered5 == empty) {
                        remembered5 = new FileChooserHandler(15, function1, defaultFavouritesRowState);
                        composerImpl2.updateRememberedValue(remembered5);
                    }
                    // productCard receives the palette, the resolved texts, the image, the price,
                    // the item flags with a fixed false, and the four handlers, of which
                    // onItemButtonClick may be null; the last argument is a constant int.
                    ProductCards.productCard(palette, brandName, productName, buttonLabel, image, priceData, isOneSize, false, showButtonIcon, sizeName, isBeingAddedToCart, onItemButtonClick, onCardClick, onActionButtonClick, (Function1) remembered5, composerImpl2, 12845056);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 2 delegates straight to ItemCard with forced flags RecomposeScopeImplKt.updateChangedFlags(1), ignoring the
                // incoming int.
                FavoritesScreen.ItemCard(defaultFavouritesRowState, function1, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

        }
    }
}
