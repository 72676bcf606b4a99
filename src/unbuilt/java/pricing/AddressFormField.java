/*
 * Packs the arguments of one of several composable calls into a single Function2, so the call can
 * be made later with a Composer and an Integer. The kind field picks which call invoke makes.
 * Eight untyped slots plus number hold that call's arguments, and invoke casts them back to their
 * types. Each constructor sets kind and fills the slots in its own layout, which the matching
 * invoke branch must mirror exactly; every branch returns Unit.
 */
package pricing;

import actions.ActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.graphics.paint.Brush;
import app.webview.WebViewNavigator;
import app.webview.state.WebViewScreenKt;
import app.widget.HighlightStyle;
import app.widget.PriceHighlightType;

import catalog.ProductInfo;

import checkout2.DeliveryType;

import com.valvotra.thesign.resources.Label;

import delivery.DeliveryMethodsScreenKt;

import deliverymodel.DeliveryMethodsState;

import fields.FieldState;

import focus.FocusRequester;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.LayoutScope;

import money.PriceValue;

import app.productpage.ProductPageContentKt;

import productmodel.ProductPageState;

import rendering.PriceRendering;

import search.ClearButtonKt;

import searchstate.SearchBarState;

import androidx.compose.ui.Modifier;

import webclient.WebPageCallbacks;
import webclient.WebPageClient;

import webmodel.WebContentState;

import websettings.WebViewSettings;

public final class AddressFormField implements Function2 {
    /**
     * The type held by each slot depends on kind, so any code reading a slot directly needs the
     * layout of the matching constructor.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * For kinds 1 to 3 and the default, number is a changed-flags value that invoke forwards with
     * its lowest bit set. For kind 0 it is passed to renderPriceHighlight as an ordinary argument
     * instead.
     */
    public final int number;
    /**
     * Kind 0 renders a price highlight, 1 a web view screen, 2 a search bar and 3 the delivery
     * sections; any other value renders the product page fields. Kind 1 and the other values can
     * only come from the generic constructor, because each typed constructor fixes 0, 2 or 3.
     */
    public final int kind;

    /**
     * The kind 2 layout puts the modifier in first and moves the layout scope to second. Case 2
     * reads them back from those same slots, so SearchBar still receives them in constructor
     * order.
     */
    public AddressFormField(LayoutScope layoutScope, SearchBarState searchBarState, String str, FocusRequester focusRequester, Modifier modifier, String str2, Function1 function1, Function1 function12, int i) {
        this.kind = 2;
        this.second = layoutScope;
        this.third = searchBarState;
        this.fourth = str;
        this.fifth = focusRequester;
        this.first = modifier;
        this.sixth = str2;
        this.seventh = function1;
        this.eighth = function12;
        this.number = i;
    }

    /**
     * The kind 0 layout stores i in number, which case 0 passes as a positional argument right
     * after the price style.
     */
    public AddressFormField(Modifier modifier, PriceStyle priceStyle, int i, HighlightStyle highlightStyle, Label label, PriceValue priceValue, PriceValue priceValue2, PriceHighlightType priceHighlightType, Brush brush, int i2) {
        this.kind = 0;
        this.first = modifier;
        this.second = priceStyle;
        this.number = i;
        this.third = highlightStyle;
        this.fourth = label;
        this.fifth = priceValue;
        this.sixth = priceValue2;
        this.seventh = priceHighlightType;
        this.eighth = brush;
    }

    /**
     * In the generic layout the caller picks kind through i2 and fills the slots in order. The
     * objects must match the casts of the branch that kind selects, or invoke throws
     * ClassCastException.
     */
    public AddressFormField(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, ActionLambda actionLambda, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.eighth = actionLambda;
        this.number = i;
    }

    /**
     * The kind 3 layout puts the first label in fourth and the second in second. Case 3 reads
     * fourth first, so the labels reach showDeliverySections in constructor order.
     */
    public AddressFormField(DeliveryMethodsState deliveryMethodsState, Label label, Label label2, FieldState fieldState, String str, String str2, String str3, Function1 function1, int i) {
        this.kind = 3;
        this.first = deliveryMethodsState;
        this.fourth = label;
        this.second = label2;
        this.third = fieldState;
        this.fifth = str;
        this.sixth = str2;
        this.seventh = str3;
        this.eighth = function1;
        this.number = i;
    }

    /**
     * obj must be the Composer and obj2 an Integer. Each branch only unboxes or null-checks obj2
     * and builds its flags from number instead.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                PriceStyle priceStyle = (PriceStyle) this.second;
                HighlightStyle highlightStyle = (HighlightStyle) this.third;
                Label label = (Label) this.fourth;
                PriceValue priceValue = (PriceValue) this.fifth;
                PriceValue priceValue2 = (PriceValue) this.sixth;
                PriceHighlightType priceHighlightType = (PriceHighlightType) this.seventh;
                Brush brush = (Brush) this.eighth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags(1) carries only the force bit, so this call gets the same
                // flags whatever number holds.
                PriceRendering.renderPriceHighlight(modifier, priceStyle, this.number, highlightStyle, label, priceValue, priceValue2, priceHighlightType, brush, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                WebContentState webContentState = (WebContentState) this.first;
                WebPageClient webPageClient = (WebPageClient) this.second;
                String str = (String) this.third;
                WebViewNavigator webViewNavigator = (WebViewNavigator) this.fourth;
                Map map = (Map) this.fifth;
                WebViewSettings webViewSettings = (WebViewSettings) this.sixth;
                WebPageCallbacks webPageCallbacks = (WebPageCallbacks) this.seventh;
                Function1 function1 = (Function1) this.eighth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // number | 1 keeps the caller's changed bits and sets the force bit; for example,
                // a number of 6 becomes 7 before updateChangedFlags adjusts it.
                WebViewScreenKt.WebViewScreen(webContentState, webPageClient, str, webViewNavigator, map, webViewSettings, webPageCallbacks, function1, composer2, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 2:
                LayoutScope layoutScope = (LayoutScope) this.second;
                SearchBarState searchBarState = (SearchBarState) this.third;
                String str2 = (String) this.fourth;
                FocusRequester focusRequester = (FocusRequester) this.fifth;
                Modifier modifier2 = (Modifier) this.first;
                String str3 = (String) this.sixth;
                Function1 function12 = (Function1) this.seventh;
                Function1 function13 = (Function1) this.eighth;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ClearButtonKt.SearchBar(layoutScope, searchBarState, str2, focusRequester, modifier2, str3, function12, function13, composer3, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            case 3:
                DeliveryMethodsState deliveryMethodsState = (DeliveryMethodsState) this.first;
                Label label2 = (Label) this.fourth;
                Label label3 = (Label) this.second;
                FieldState fieldState = (FieldState) this.third;
                String str4 = (String) this.fifth;
                String str5 = (String) this.sixth;
                String str6 = (String) this.seventh;
                Function1 function14 = (Function1) this.eighth;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                DeliveryMethodsScreenKt.showDeliverySections(deliveryMethodsState, label2, label3, fieldState, str4, str5, str6, function14, composer4, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
            default:
                // Any kind outside 0 to 3 reaches this branch; a generic-constructor kind of 4,
                // for example, renders the product page fields.
                ProductPageState productPageState = (ProductPageState) this.first;
                ProductInfo productInfo = (ProductInfo) this.second;
                DeliveryType deliveryType = (DeliveryType) this.third;
                Function1 function15 = (Function1) this.fourth;
                Function0 function0 = (Function0) this.fifth;
                Function0 function02 = (Function0) this.sixth;
                Function0 function03 = (Function0) this.seventh;
                Function0 function04 = (Function0) this.eighth;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductPageContentKt.OpenProductPageFields(productPageState, productInfo, deliveryType, function15, function0, function02, function03, function04, composer5, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
                return Unit.INSTANCE;
        }
    }
}
