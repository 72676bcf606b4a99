/*
 * Bundles a kind number and five untyped argument slots into one two-argument function that, given
 * a composer and an int of change bits, draws one of fifteen screen pieces (kinds 0 to 13 and a
 * default) and returns Unit. Each constructor fills the slots in its own parameter order; invoke
 * reads kind, casts the slots back to the types that piece needs and forwards them to its
 * composable. Simpler pieces ignore the incoming bits and pass a fixed constant through c0_2.F,
 * while state-driven screens pass those bits to O first and rebuild their callbacks only under an
 * i/L check.
 */
package unnamed;

import android.os.Parcelable;

import androidx.compose.runtime.a1_2;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.k3_2;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.v_2;

import buttons.ButtonComposables;

import account.IntentHandlerAdapter;
import account.NavigationFinisher;

import app.actions2.BrandsScreen;
import app.actions2.BrandsScreenKt;
import app.actions2.BrandsViewModel;
import app.adddiscount.AddDiscountViewModel;
import banner.BannerProvider;
import banner.BannerState;
import app.banner2.TimerState;
import app.cell.CellLabelImage;
import app.cmspage.CmsPageScreen;
import app.cmspage.CmsPageScreenKt;
import app.cmspage.CmsPageScreenState;
import app.cmspage.CmsPageViewModel;
import app.discount.AddDiscountScreenState;
import app.carousel.ButtonGroup;
import app.signin.TypedWrapper;
import app.specialoffer.SpecialOfferBanner;
import locals.LocalTextComponents;
import layout.LabelsConfig;
import app.ui.layout.ParamsProvider;
import app.ui.radio.ItemStyle;
import app.ui.util.ComposeUtils;
import app.ui.widgets.ListComponents;
import app.visibility.GiftCardEditUiKt;
import selection.SelectableOptionsKt;
import ordersui.OrderEventsKt;
import app.menu.BottomBarPanelScrollConnection;

import address.AddressIdMapper;

import favorites.FavoriteStateHolder;

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity;
import com.valvotra.modivoapp.component.appnavigator.LoginOrRegisterChooserArgs;
import com.valvotra.modivoapp.component.loginhandler.PostLoginDestination;
import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;
import com.valvotra.thesign.resources.LabelDefaults;

import discount.AddDiscountScreen;
import discount.DiscountScreenComposablesKt;

import slots.ComposableSlot;

import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

import card.CardTheme;

import io.sentry.hints.j_2;

import java.util.Date;
import java.util.List;

import handlers.IntentHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import callbacks.CallbackWrapper;

import graphics.ColorValue;

import palette.Color2;

import p60.ButtonColors;

import references.IntentCallReference;

import inputstyle.PasswordInputStyle;

import brandsearch.BrandsScreenState;
import brandsearch.BrandsSearchState;

import snackbar.ActionButtonHost;
import snackbar.SnackbarState;

import navigation.NavType;

import orders.OrderEventSource;

import addressfield.AddressFieldStyle;

import bannerui.BannerComposables;
import bannerui.BannerStyle;

import shapes.ShapeHolder;

/** Composable content lambda; {@link #kind} selects which screen content is rendered. */
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 13 falls to the order-event actions.
     */
    public final int kind;
    /**
     * Which object each slot holds, and the cast invoke applies to it, depends on kind, so a slot
     * filled with the wrong type fails with ClassCastException only when invoked.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;

    /**
     * Kind 6: the slots take wrapper, accent colour, click callback, modifier and corner shape in
     * parameter order.
     */
    public ScreenContentLambda(TypedWrapper first, Color2 second, Function0 third, Modifier fourth, ShapeHolder fifth, int changed) {
        this.kind = 6;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
    }

    /**
     * Kind 3: the text goes to firstArg and the theme to secondArg although the theme comes first;
     * the fourth parameter lands in fifthArg and the fifth in fourthArg, which invoke passes to
     * ActionButton in that order.
     */
    public ScreenContentLambda(CardTheme second, String first, Function0 third, ColorValue fifth, ColorValue fourth) {
        this.kind = 3;
        this.secondArg = second;
        this.firstArg = first;
        this.thirdArg = third;
        this.fifthArg = fifth;
        this.fourthArg = fourth;
    }

    /**
     * Kind 5: the third parameter, a Modifier, is stored in fourthArg and the fourth, a c_2, in
     * thirdArg.
     */
    public ScreenContentLambda(CharSequence first, CharSequence second, Modifier fourth, androidx.recyclerview.widget.c_2 third, Function0 fifth, int changed) {
        this.kind = 5;
        this.firstArg = first;
        this.secondArg = second;
        this.fourthArg = fourth;
        this.thirdArg = third;
        this.fifthArg = fifth;
    }

    /**
     * Kinds 1, 2, 4, 7, 9, 10, 11, 13 and the default have no dedicated constructor and are
     * reached only through this one or the next; the fourth argument is stored in fifthArg and the
     * fifth in fourthArg, so callers must pass them swapped relative to the slot names.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fifth, Object fourth, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fifthArg = fifth;
        this.fourthArg = fourth;
    }

    /**
     * Same slot mapping as the previous constructor, with one more int before kind that leaves the
     * slots unchanged.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fifth, Object fourth, int changed, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fifthArg = fifth;
        this.fourthArg = fourth;
    }

    /**
     * Kind 12: the Function2 second parameter goes to thirdArg and the trailing String to
     * secondArg, matching the order in which invoke passes them on.
     */
    public ScreenContentLambda(String first, Function2 third, Modifier fourth, Function1 fifth, String second, int changed) {
        this.kind = 12;
        PasswordInputStyle pstyle = PasswordInputStyle.BASE;
        this.firstArg = first;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.secondArg = second;
    }

    /**
     * Kind 0: the style, given second, is stored in fifthArg, and the two trailing strings go to
     * secondArg and thirdArg.
     */
    public ScreenContentLambda(String first, AddressFieldStyle fifth, Modifier fourth, String second, String third, int changed) {
        this.kind = 0;
        this.firstArg = first;
        this.fifthArg = fifth;
        this.fourthArg = fourth;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Kind 8: colours go to secondArg, text to thirdArg and the String value to firstArg, so
     * invoke can pass colours, text, value, modifier and click handler in that order.
     */
    public ScreenContentLambda(ButtonColors second, CharSequence third, String first, Modifier fourth, Function1 fifth, int changed) {
        this.kind = 8;
        this.secondArg = second;
        this.thirdArg = third;
        this.firstArg = first;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // All slots are read up front and each case casts them; n_2.a is kept in compen for
        // comparison with values returned by L.
        int v = this.kind;
        a1_2 compen = n_2.a;
        Object fourth = this.fourthArg;
        Object fifth = this.fifthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (v) {
            // Kind 0 ignores the incoming change bits and always passes F(1) with text, style,
            // modifier, label and hint to renderAddressField.
            case 0: {
                String text = (String) first;
                AddressFieldStyle style = (AddressFieldStyle) fifth;
                Modifier modifier = (Modifier) fourth;
                String label = (String) second;
                String hint = (String) third;
                o_2 caze = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(1);
                AddressIdMapper.renderAddressField(text, style, modifier, label, hint, caze, flags);
                return Unit.INSTANCE;
            }
            // Kind 1 passes label, resource image, the Function0 from thirdArg, item style, the
            // Modifier from fourthArg and the composer to renderLabelImage, with F(65) in place of
            // the incoming bits.
            case 1: {
                Label label = (Label) first;
                Image.ResourceImage image = (Image.ResourceImage) second;
                Function0 resource = (Function0) third;
                ItemStyle style = (ItemStyle) fifth;
                Modifier onClick = (Modifier) fourth;
                o_2 modifier = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(65);
                CellLabelImage.renderLabelImage(label, image, resource, style, onClick, modifier, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                BottomBarPanelScrollConnection scroller = (BottomBarPanelScrollConnection) first;
                FavoriteStateHolder favorites = (FavoriteStateHolder) second;
                CmsPageScreen screen = (CmsPageScreen) third;
                CmsPageViewModel vm = (CmsPageViewModel) fifth;
                k3_2 state = (k3_2) fourth;
                o_2 comp = (o_2) composerObj;
                int code = ((Number) changedObj).intValue();
                j_2 tn = CmsPageScreen.argsNavType;
                // parametersChanged is false only when the low two bits equal 2 (e.g. 2 or 6) and
                // forceFlag is bit 0; if O returns false, R runs and no content is emitted. Kinds
                // 3, 4, 7 and 9 follow the same steps.
                boolean parametersChanged = (code & 3) != 2;
                int forceFlag = code & 1;
                v_2 composer = (v_2) comp;
                boolean execute = composer.O(forceFlag, parametersChanged);
                if (execute) {
                    // The screen state is read through getValue on each pass that reaches here,
                    // before the callbacks are prepared.
                    CmsPageScreenState stix = (CmsPageScreenState) state.getValue();
                    boolean ch2 = composer.i(screen);
                    Object val2 = composer.L();
                    // A new NavigationFinisher for screen's finish is built and handed to i0 only
                    // when i(screen) is true or L returned compen; otherwise the object from L is
                    // reused as the close callback.
                    if (ch2 || val2 == compen) {
                        NavigationFinisher finisher = new NavigationFinisher(0, screen, CmsPageScreen.class, "finish", "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 6);
                        composer.i0(finisher);
                        val2 = finisher;
                    }
                    Function0 cb = (Function0) val2;
                    boolean ch3 = composer.i(vm);
                    Object val3 = composer.L();
                    // The intent handler is prepared the same way, keyed on vm and built with the
                    // name of its call method.
                    if (ch3 || val3 == compen) {
                        IntentHandlerAdapter handler = new IntentHandlerAdapter(1, vm, CmsPageViewModel.class, "call", "call(Lcom/valvotra/modivoapp/feature/cmsPage/CmsPageIntent;)V", 0, 11);
                        composer.i0(handler);
                        val3 = handler;
                    }
                    Function1 intentf = (Function1) (IntentHandler) val3;
                    LabelDefaults tdef = Label.Companion;
                    Parcelable.Creator<AppErrorViewEntity> aevc = AppErrorViewEntity.CREATOR;
                    // The screen gets the state, scroll connection, favourites holder, close
                    // callback and intent handler, with 8 as its trailing int.
                    CmsPageScreenKt.CmsPageScreen(stix, scroller, favorites, cb, intentf, composer, 8);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Kind 3 draws an ActionButton with the theme's button style and the default modifier
            // instance, passing fifthArg before fourthArg as its two colours, but only when O
            // returns true.
            case 3: {
                CardTheme theme = (CardTheme) second;
                String text = (String) first;
                Function0 cb = (Function0) third;
                ColorValue txtc = (ColorValue) fifth;
                ColorValue bgc = (ColorValue) fourth;
                o_2 comp = (o_2) composerObj;
                int code = ((Number) changedObj).intValue();
                boolean parametersChanged = (code & 3) != 2;
                int forceFlag = code & 1;
                v_2 composer = (v_2) comp;
                boolean execute = composer.O(forceFlag, parametersChanged);
                if (execute) {
                    ButtonComposables.ActionButton(theme.buttonStyle, text, cb, ModifierCompanion.instance, false, txtc, bgc, composer, 3072);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                BannerState state = (BannerState) first;
                BannerProvider bproperty = (BannerProvider) second;
                Function0 cb1 = (Function0) third;
                Function0 cb2 = (Function0) fifth;
                Function1 intentf = (Function1) fourth;
                o_2 comp = (o_2) composerObj;
                int code = ((Number) changedObj).intValue();
                boolean parametersChanged = (code & 3) != 2;
                int forceFlag = code & 1;
                v_2 composer = (v_2) comp;
                boolean execute = composer.O(forceFlag, parametersChanged);
                if (execute) {
                    TimerState timer = state.timerState;
                    Label label = state.label;
                    Color2 accent = state.accentColor;
                    // A timer takes precedence: a banner holding both a timer and a label shows
                    // only the date field, the label is used only when the timer is null, and with
                    // neither an X/q(false) pair runs and nothing is drawn.
                    if (timer != null) {
                        composer.X(286176601);
                        ParamsProvider provider = bproperty.getParamsProvider();
                        Date start = timer.startCounterDate;
                        Date end = timer.endDate;
                        LabelsConfig labelsCfg = timer.labelsConfig;
                        ColorValue tinter;
                        // Without an accent colour the tint stays null after an X call closed at
                        // once by q(false); with one, the long returned by e_2.f is wrapped in a
                        // ColorValue.
                        if (accent == null) {
                            composer.X(286599099);
                            composer.q(false);
                            tinter = null;
                        } else {
                            long p = com.appsflyer.internal.e_2.f(composer, 1948907782, accent, composer, false);
                            tinter = new ColorValue(p);
                        }
                        int bitc = LabelsConfig.defaultValue;
                        // The date field gets the provider, start and end dates, the optional
                        // tint, the labels config and both callbacks, with null and false in the
                        // fourth and fifth places.
                        ComposeUtils.DateVariantField(provider, start, end, null, false, tinter, labelsCfg, cb1, cb2, composer, 0);
                        composer.q(false);
                    } else if (label != null) {
                        composer.X(286674461);
                        BannerStyle bannerStyle = bproperty.getBannerStyle();
                        LabelDefaults tdef = Label.Companion;
                        // The label is resolved to text through the composer before BannerText
                        // receives it, along with the banner style, the handler from fourthArg and
                        // the optional tint.
                        String text = label.resolveComposable(composer);
                        ColorValue tinter2;
                        if (accent == null) {
                            composer.X(286828251);
                            composer.q(false);
                            tinter2 = null;
                        } else {
                            long p2 = com.appsflyer.internal.e_2.f(composer, 1948915174, accent, composer, false);
                            tinter2 = new ColorValue(p2);
                        }
                        BannerComposables.BannerText(bannerStyle, text, intentf, null, tinter2, composer, 0, 8);
                        composer.q(false);
                    } else {
                        composer.X(281836043);
                        composer.q(false);
                    }
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Kind 5 passes title, subtitle, modifier, the c_2 icon from thirdArg and the callback
            // to TextRow with F(385); the incoming bits are not used.
            case 5: {
                CharSequence title = (CharSequence) first;
                CharSequence subtitle = (CharSequence) second;
                Modifier modifier = (Modifier) fourth;
                androidx.recyclerview.widget.c_2 icon = (androidx.recyclerview.widget.c_2) third;
                Function0 cb = (Function0) fifth;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(385);
                LocalTextComponents.TextRow(title, subtitle, modifier, icon, cb, comp, flags);
                return Unit.INSTANCE;
            }
            // Kind 6 forwards wrapper, accent, callback, modifier and corner shape to
            // OfferContainer with F(24577).
            case 6: {
                TypedWrapper wrap = (TypedWrapper) first;
                Color2 accent = (Color2) second;
                Function0 cb = (Function0) third;
                Modifier modifier = (Modifier) fourth;
                ShapeHolder cornerShape = (ShapeHolder) fifth;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(24577);
                SpecialOfferBanner.OfferContainer(wrap, accent, cb, modifier, cornerShape, comp, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                AddDiscountScreen screen = (AddDiscountScreen) first;
                AddDiscountViewModel vm = (AddDiscountViewModel) second;
                k3_2 state = (k3_2) third;
                k3_2 busy = (k3_2) fifth;
                k3_2 snack = (k3_2) fourth;
                o_2 comp = (o_2) composerObj;
                int code = ((Number) changedObj).intValue();
                NavType ntype = AddDiscountScreen.argsNavType;
                boolean parametersChanged = (code & 3) != 2;
                int forceFlag = code & 1;
                v_2 composer = (v_2) comp;
                boolean execute = composer.O(forceFlag, parametersChanged);
                if (execute) {
                    // Screen state and the loading flag are read first; busy must hold a Boolean,
                    // since unboxing a null would throw NullPointerException.
                    AddDiscountScreenState stix = (AddDiscountScreenState) state.getValue();
                    boolean loading = (Boolean) busy.getValue();
                    boolean ch4 = composer.i(screen);
                    Object val4 = composer.L();
                    // Close callback, intent handler and snackbar callback are each rebuilt only
                    // under the i/L check, keyed on screen, vm and vm again, in that order.
                    if (ch4 || val4 == compen) {
                        val4 = new NavigationFinisher(0, screen, AddDiscountScreen.class, "finish", "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 26);
                        composer.i0(val4);
                    }
                    Function0 cb = (Function0) val4;
                    boolean ch5 = composer.i(vm);
                    Object val5 = composer.L();
                    if (ch5 || val5 == compen) {
                        IntentCallReference handler = new IntentCallReference(1, vm, AddDiscountViewModel.class, "call", "call(Lcom/valvotra/modivoapp/feature/discount/viewmodel/DiscountIntent;)V", 0, 3);
                        composer.i0(handler);
                        val5 = handler;
                    }
                    Function1 intentf = (Function1) (IntentHandler) val5;
                    LabelDefaults tdef = Label.Companion;
                    // The discount screen is emitted before the snackbar, which then receives the
                    // current snack state, the cached callback and login arguments built from the
                    // Cart and Home destinations.
                    DiscountScreenComposablesKt.DiscountScreen(stix, loading, cb, intentf, composer, 0);
                    SnackbarState snackbarState = (SnackbarState) snack.getValue();
                    boolean ch6 = composer.i(vm);
                    Object val6 = composer.L();
                    if (ch6 || val6 == compen) {
                        val6 = new CallbackWrapper(vm, 7);
                        composer.i0(val6);
                    }
                    Function0 cb2 = (Function0) val6;
                    PostLoginDestination.Home hdest = PostLoginDestination.Home.instance;
                    PostLoginDestination.Cart cdest = PostLoginDestination.Cart.instance;
                    LoginOrRegisterChooserArgs loginArgs = new LoginOrRegisterChooserArgs(cdest, hdest, 4);
                    ActionButtonHost.Snackbar(snackbarState, cb2, null, null, loginArgs, composer, 32776, 12);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Kind 8 passes colours, text, value, modifier and the click handler to GroupItem with
            // F(1).
            case 8: {
                ButtonColors colors = (ButtonColors) second;
                CharSequence txtres = (CharSequence) third;
                String value = (String) first;
                Modifier modifier = (Modifier) fourth;
                Function1 onClick = (Function1) fifth;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(1);
                ButtonGroup.GroupItem(colors, txtres, value, modifier, onClick, comp, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                BrandsViewModel vm = (BrandsViewModel) first;
                BrandsScreen screen = (BrandsScreen) second;
                k3_2 state = (k3_2) third;
                k3_2 loading = (k3_2) fourth;
                k3_2 search = (k3_2) fifth;
                j_2 hd = BrandsScreen.noOpHandler;
                o_2 comp = (o_2) composerObj;
                int code = ((Number) changedObj).intValue();
                boolean parametersChanged = (code & 3) != 2;
                int forceFlag = code & 1;
                v_2 composer = (v_2) comp;
                boolean execute = composer.O(forceFlag, parametersChanged);
                if (execute) {
                    // Three values are read before the callbacks: screen state, search state and
                    // the loading flag, which must be a non-null Boolean.
                    BrandsScreenState stix = (BrandsScreenState) state.getValue();
                    BrandsSearchState stx = (BrandsSearchState) search.getValue();
                    boolean loadingf = (Boolean) loading.getValue();
                    // Unlike kind 2, the intent handler keyed on vm is prepared before the close
                    // callback keyed on screen; both use the same i/L check.
                    boolean ch7 = composer.i(vm);
                    Object val7 = composer.L();
                    if (ch7 || val7 == compen) {
                        IntentCallReference handler = new IntentCallReference(1, vm, BrandsViewModel.class, "call", "call(Lcom/valvotra/modivoapp/feature/search/brands/BrandsIntent;)V", 0, 13);
                        composer.i0(handler);
                        val7 = handler;
                    }
                    Function1 intentf = (Function1) (IntentHandler) val7;
                    boolean ch8 = composer.i(screen);
                    Object val8 = composer.L();
                    if (ch8 || val8 == compen) {
                        NavigationFinisher finisher = new NavigationFinisher(0, screen, BrandsScreen.class, "finish", "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 29);
                        composer.i0(finisher);
                        val8 = finisher;
                    }
                    Function0 onclk = (Function0) val8;
                    BrandsScreenKt.BrandsScreen(stix, stx, loadingf, intentf, onclk, composer, 0);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
            // Kind 10 reads onSec from fifthArg and onSub from fourthArg, matching the swapped
            // storage of the generic constructor, and passes them after the list, select callback
            // and slot.
            case 10: {
                List items = (List) first;
                Function1 selectCb = (Function1) second;
                ComposableSlot content = (ComposableSlot) third;
                Function1 onSec = (Function1) fifth;
                Function1 onSub = (Function1) fourth;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(1);
                ListComponents.showSelectableList(items, selectCb, content, onSec, onSub, comp, flags);
                return Unit.INSTANCE;
            }
            // Kind 11 hands four labels and an image to b_2.n; the fourth label comes from
            // fifthArg and the image from fourthArg.
            case 11: {
                Label l1 = (Label) first;
                Label l2 = (Label) second;
                Label l3 = (Label) third;
                Label l4 = (Label) fifth;
                Image img = (Image) fourth;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(1);
                com.facebook.imagepipeline.nativecode.b_2.n(l1, l2, l3, l4, img, comp, flags);
                return Unit.INSTANCE;
            }
            // Kind 12 passes text, label content, modifier, change handler and placeholder to
            // GiftCardAmountField with F(7).
            case 12: {
                PasswordInputStyle pstyle = PasswordInputStyle.BASE;
                String text = (String) first;
                Function2 labelComp = (Function2) third;
                Modifier modifier = (Modifier) fourth;
                Function1 changeFn = (Function1) fifth;
                String placeholder = (String) second;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(7);
                GiftCardEditUiKt.GiftCardAmountField(text, labelComp, modifier, changeFn, placeholder, comp, flags);
                return Unit.INSTANCE;
            }
            // Kind 13 passes the title, the selected index, the options list and two handlers,
            // fifthArg first, to SelectableOptions with F(1).
            case 13: {
                String title = (String) first;
                Integer selected = (Integer) second;
                List options = (List) third;
                Function1 firstHandler = (Function1) fifth;
                Function1 secondHandler = (Function1) fourth;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(1);
                SelectableOptionsKt.SelectableOptions(title, selected, options, firstHandler, secondHandler, comp, flags);
                return Unit.INSTANCE;
            }
            // Every kind outside 0 to 13 lands here and expects an OrderEventSource in firstArg,
            // or the cast throws; the three actions are passed as thirdArg, fifthArg, fourthArg.
            default: {
                OrderEventSource source = (OrderEventSource) first;
                Function1 handler = (Function1) second;
                Function0 firstAction = (Function0) third;
                Function0 secondAction = (Function0) fifth;
                Function0 thirdAction = (Function0) fourth;
                o_2 comp = (o_2) composerObj;
                ((Number) changedObj).intValue();
                int flags = c0_2.F(1);
                OrderEventsKt.OrderEventActions(source, handler, firstAction, secondAction, thirdAction, comp, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
