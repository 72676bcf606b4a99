/*
 * One restart lambda class shared by many composables. Tag a chooses which composable invoke calls
 * again; slots d, b and e hold that call's first three arguments, and c holds the captured changed
 * flags. The typed constructors fix tags 0, 8, 20 and 22, while the five-argument constructor
 * takes its tag from the caller. Each branch casts the slots back to the types its tag expects, so
 * a wrongly filled slot fails with ClassCastException only when the composer re-runs the lambda.
 */
package app.di18;

import androidx.compose.runtime.Composer;

import app.callbacks.ContentScope;
import app.callbacks.RowContentScope;
import app.analytics4.LayoutComposables;
import app.cards.CardModel;
import app.cards.CardViews;
import app.catalog.CatalogItem;
import app.catalogstate.CatalogActions;
import app.catalogstate.CatalogScreenState;
import app.catalogviews.CatalogViews;
import app.dialogmodel.DialogModel;
import app.dialogs.DialogViews;
import app.dialogstate.DialogState;
import app.filters.FilterGroup;
import app.filters.FilterViews;
import app.headers.HeaderModel;
import app.imagemodel.ImageTile;
import app.imageviews.ImageTileViews;
import app.links.LinkModel;
import app.listing.ListingModel;
import app.listingviews.ListingViews;
import androidx.compose.ui.Modifier;
import app.options.OptionsModel;
import app.optionviews.OptionViews;
import app.pickers.PickerViews;
import app.promo.PromoModel;
import app.promoviews.PromoViews;
import app.rows.RowModel;
import app.rows.RowViews;
import app.saveable.StateHolder;
import app.sections.SectionModel;
import app.sections.SectionViews;
import app.shapes.ShapeHolder;
import app.widgetmodel.WidgetModel;
import app.widgets.WidgetTitleViews;
import app.widgets.WidgetViews;

import com.valvotra.thesign.resources.Image;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.scroll.LazyItemsScope;

public final class c0_2 implements Function2 {
    // selects which composable this restart lambda calls
    public final int a;
    /**
     * First argument slot. For tag 0 it holds the provider, and for tag 2 it holds the ShapeHolder
     * that is itself invoked.
     */
    public final Object d;
    /**
     * Second argument slot; for tag 0 it holds the item key.
     */
    public final Object b;
    /**
     * Changed flags captured at creation. Most tags set bit 0 before passing them through F, so 6
     * becomes F(7). For tag 0 this slot is an ordinary int argument instead.
     */
    public final int c;
    /**
     * Third argument slot.
     */
    public final Object e;

    /**
     * Tag 0 constructor. The int value goes into c and is later passed to m_2.c as a plain
     * argument, not as flags.
     */
    public c0_2(e0_2 provider, Object key, int value, Object content, int defaultsMask) {
        a = 0;
        this.d = provider;
        this.b = key;
        this.c = value;
        this.e = content;
    }

    /**
     * Tag 8 constructor: the filter list goes in b and the callback in e, matching the order
     * FilterViews.filterGroup takes them.
     */
    public c0_2(FilterGroup group, ArrayList filters, Function1 callback, int changed) {
        a = 8;
        this.d = group;
        this.b = filters;
        this.e = callback;
        this.c = changed;
    }

    /**
     * General constructor. The caller supplies the tag, and first, second and third must match the
     * types that branch casts in order; for example, tag 7 expects OptionsModel, Modifier and
     * Function1.
     */
    public c0_2(Object first, Object second, Object third, int changed, int id) {
        a = id;
        d = first;
        b = second;
        e = third;
        c = changed;
    }

    /**
     * Tag 20 constructor: promo, label and action, in that order.
     */
    public c0_2(PromoModel promo, String label, Function0 action, int changed) {
        a = 20;
        this.d = promo;
        this.b = label;
        this.e = action;
        this.c = changed;
    }

    /**
     * Tag 22 constructor. invoke has no case 22, so these lambdas run through the default branch.
     */
    public c0_2(PromoModel promo, Function0 action, ShapeHolder content, int changed) {
        a = 22;
        this.d = promo;
        this.b = action;
        this.e = content;
        this.c = changed;
    }

    /**
     * Re-runs the composable selected by a. changedArg is only unboxed or null-checked and its
     * value is never used; the flags come from c or a constant.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (a) {
            // Tag 0 calls m_2.c with the provider, key, value and content. Its flags are F(1)
            // whatever c holds.
            case 0:
                {
                    e0_2 provider = (e0_2) this.d;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = androidx.compose.runtime.c0_2.F(1);
                    m_2.c(provider, this.b, this.c, this.e, composer, flags);
                    return Unit.INSTANCE;
                }
            // Tag 1 calls f on the h1_2 held in d, passing the untyped b and the ShapeHolder from
            // e.
            case 1:
                {
                    h1_2 holder = (h1_2) this.d;
                    ShapeHolder content = (ShapeHolder) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = androidx.compose.runtime.c0_2.F(this.c | 1);
                    holder.f(this.b, content, composer, flags);
                    return Unit.INSTANCE;
                }
            // Tag 2 invokes the ShapeHolder in d directly with b and e. Here bit 0 is OR-ed after
            // F rather than into c first, so c=6 gives F(6)|1, not F(7).
            case 2:
                {
                    ShapeHolder content = (ShapeHolder) this.d;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = androidx.compose.runtime.c0_2.F(this.c) | 1;
                    content.invoke(this.b, this.e, composer, flags);
                    return Unit.INSTANCE;
                }
            // Tag 3: an image tile inside a ContentScope. Slot e must hold an Image.ResourceImage,
            // not just any Image.
            case 3:
                {
                    ContentScope scope = (ContentScope) this.d;
                    ImageTile tile = (ImageTile) this.b;
                    Image.ResourceImage image = (Image.ResourceImage) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    ImageTileViews.imageTile(scope, tile, image, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 4: StateHolder.provide receives b uncast, so any object is accepted there, with
            // the content in e.
            case 4:
                {
                    StateHolder holder = (StateHolder) this.d;
                    ShapeHolder content = (ShapeHolder) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int flags = androidx.compose.runtime.c0_2.F(this.c | 1);
                    holder.provide(this.b, content, composer, flags);
                    return Unit.INSTANCE;
                }
            // Tag 5: a section with a Modifier in b and a content ShapeHolder in e.
            case 5:
                {
                    SectionModel section = (SectionModel) this.d;
                    Modifier modifier = (Modifier) this.b;
                    ShapeHolder content = (ShapeHolder) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    SectionViews.sectionWithContent(section, modifier, content, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 6: a section with a String title in b and a Function0 action in e.
            case 6:
                {
                    SectionModel section = (SectionModel) this.d;
                    String title = (String) this.b;
                    Function0 action = (Function0) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    SectionViews.sectionWithAction(section, title, action, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 7: the options view, with its Modifier in b and its callback in e.
            case 7:
                {
                    OptionsModel options = (OptionsModel) this.d;
                    Modifier modifier = (Modifier) this.b;
                    Function1 callback = (Function1) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    OptionViews.options(options, modifier, callback, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 8, filled by the typed constructor. The cast is to ArrayList rather than List,
            // so other List types fail here.
            case 8:
                {
                    FilterGroup group = (FilterGroup) this.d;
                    ArrayList filters = (ArrayList) this.b;
                    Function1 callback = (Function1) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    FilterViews.filterGroup(group, filters, callback, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 9: a header routed through LayoutComposables, with a Modifier and a content
            // ShapeHolder.
            case 9:
                {
                    HeaderModel header = (HeaderModel) this.d;
                    Modifier modifier = (Modifier) this.b;
                    ShapeHolder content = (ShapeHolder) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    LayoutComposables.header(header, modifier, content, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 10: a dialog with its DialogState in b and a Function0 in e.
            case 10:
                {
                    DialogModel dialog = (DialogModel) this.d;
                    DialogState state = (DialogState) this.b;
                    Function0 action = (Function0) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    DialogViews.dialog(dialog, state, action, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 11: a catalog list. Here the Modifier is the third argument, in e, unlike tags
            // 5, 7 and 9.
            case 11:
                {
                    CatalogItem item = (CatalogItem) this.d;
                    List entries = (List) this.b;
                    Modifier modifier = (Modifier) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    CatalogViews.catalogList(item, entries, modifier, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 12: a catalog item with the screen state first and the actions last.
            case 12:
                {
                    CatalogScreenState screenState = (CatalogScreenState) this.d;
                    CatalogItem item = (CatalogItem) this.b;
                    CatalogActions actions = (CatalogActions) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    LayoutComposables.catalogItem(screenState, item, actions, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 13: a picker whose first argument is a plain String title.
            case 13:
                {
                    String title = (String) this.d;
                    List entries = (List) this.b;
                    Function1 callback = (Function1) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    PickerViews.picker(title, entries, callback, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 14: a listing with the callback in b and the Modifier in e, the reverse of tag
            // 7.
            case 14:
                {
                    ListingModel listing = (ListingModel) this.d;
                    Function1 callback = (Function1) this.b;
                    Modifier modifier = (Modifier) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    ListingViews.listing(listing, callback, modifier, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 15: a card with its Modifier in b and its content in e.
            case 15:
                {
                    CardModel card = (CardModel) this.d;
                    Modifier modifier = (Modifier) this.b;
                    ShapeHolder content = (ShapeHolder) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    CardViews.card(card, modifier, content, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 16: a row inside a ContentScope, the same scope type as tag 3.
            case 16:
                {
                    ContentScope scope = (ContentScope) this.d;
                    RowModel row = (RowModel) this.b;
                    Function0 action = (Function0) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    RowViews.row(scope, row, action, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 17: a list of entries inside a LazyItemsScope with a Function1 callback.
            case 17:
                {
                    LazyItemsScope scope = (LazyItemsScope) this.d;
                    List entries = (List) this.b;
                    Function1 callback = (Function1) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    WidgetViews.itemList(scope, entries, callback, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 18: a titled widget; the String title comes first, in d.
            case 18:
                {
                    String title = (String) this.d;
                    WidgetModel widget = (WidgetModel) this.b;
                    Function0 action = (Function0) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    WidgetTitleViews.titledWidget(title, widget, action, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 19: a link list with a List in d and a single LinkModel in b.
            case 19:
                {
                    List links = (List) this.d;
                    LinkModel link = (LinkModel) this.b;
                    Function0 action = (Function0) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    WidgetViews.linkList(links, link, action, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 20, filled by its typed constructor: a promo button with a label and an action.
            case 20:
                {
                    PromoModel promo = (PromoModel) this.d;
                    String label = (String) this.b;
                    Function0 action = (Function0) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PromoViews.promoButton(promo, label, action, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Tag 21: a promo label in a RowContentScope. The label String sits in e here, while
            // tag 20 keeps it in b.
            case 21:
                {
                    RowContentScope scope = (RowContentScope) this.d;
                    PromoModel promo = (PromoModel) this.b;
                    String label = (String) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    PromoViews.promoLabel(scope, promo, label, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
            // Reached by tag 22 from its typed constructor and by any tag not listed above. It
            // expects PromoModel, Function0 and ShapeHolder in d, b and e.
            default:
                {
                    PromoModel promo = (PromoModel) this.d;
                    Function0 action = (Function0) this.b;
                    ShapeHolder content = (ShapeHolder) this.e;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PromoViews.promoContent(promo, action, content, composer, androidx.compose.runtime.c0_2.F(this.c | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
