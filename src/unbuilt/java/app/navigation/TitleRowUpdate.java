/*
 * Packs the arguments of one of many composable calls into a single two-argument function object,
 * so the call can be replayed later with a composer and an Integer. Each constructor stores a
 * variant number, up to four objects in arg0 to arg3, and one int, and where each parameter lands
 * differs between constructors. invoke switches on variant, casts the slots back to the types that
 * case expects and makes the call. A slot holding another type makes its cast throw
 * ClassCastException. Every case returns Unit.INSTANCE.
 */
package app.navigation;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.v_2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import lazy.scroll.TextLayoutScope;

import app.lambdas.BoxConstraintsScope;

import app.slider.SliderStyle;

import app.actions.SliderActions;

import shapes.ShapeHolder;

import app.home2.HomeState;

import favorites.FavoriteStateHolder;

import app.menu.BottomBarPanelScrollConnection;

import toggle.ToggleStyle;
import toggle.ButtonIconToggleKt;

import progress.ProgressIndicatorStyle;
import progress.ProgressColors;
import progress.ProgressIndicatorComposables;

import app.ui.button.ButtonKt;
import app.ui.button.ButtonStyle;

import app.ui.button2.ButtonComponents;
import app.ui.button2.ContainerButtonStyle;

import app.ui.form.FormStyle;
import app.ui.form.SearchFieldComposables;

import app.types.CmsResponseMapper;

import render.ShapeRenderer;

import app.thesign.compose.FloatLongShape;
import app.thesign.compose.FloatShape;
import app.thesign.compose.LongShape;

import app.club.join.JoinClubScreenKt;

import categories.CategoryId;

import app.analytics4.ComposeHelper;

import menuconfig.BottomMenuConfig;

import layoutunits.BottomMenuActions;
import layoutunits.Constraints2;
import layoutunits.DensityScope;

import app.bottommenu.BottomMenuSection;

import app.ui3.ComposeWidgets;
import app.ui3.TitleStyle;

import app.productpage2.ProductDetailsKt;
import app.productpage2.ProductPageScreenKt;

import app.offer.ProductPageScreenState;

import app.colorswatch.ColorSwatchPalette;
import app.colorswatch.ProgressSpec;

import app.util3.CloseableHelper;

import modifiers.ModifierCompanion;
import modifiers.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class TitleRowUpdate implements Function2 {
    /**
     * Most cases pass this to c0_2.F with its lowest bit set. Cases 0 and 13 pass it as a separate
     * argument, and case 15 subtracts it from the maximum width.
     */
    public final int intArg;
    // Selects which composable this lambda invokes.
    public final int variant;
    /**
     * What each slot holds depends on the variant; the casts in invoke give each case's types.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Generic form with a trailing callback. obj, obj2 and obj3 go to arg0, arg2 and arg3, and the
     * Function0 goes to arg1. Cases such as 5, 7, 9, 10 and the default case read this layout
     * back.
     */
    public TitleRowUpdate(int i, int i2, Object obj, Object obj2, Object obj3, Function0 function0) {
        this.variant = i2;
        this.arg0 = obj;
        this.arg2 = obj2;
        this.arg1 = function0;
        this.arg3 = obj3;
        this.intArg = i;
    }

    /**
     * Fixes variant 15. offset becomes intArg, which invoke subtracts from the maximum width
     * before converting it.
     */
    public TitleRowUpdate(BoxConstraintsScope scope, Constraints2 constraints, int offset, TitleStyle titleStyle, String text) {
        this.variant = 15;
        this.arg0 = scope;
        this.arg1 = constraints;
        this.intArg = offset;
        this.arg2 = titleStyle;
        this.arg3 = text;
    }

    /**
     * Fixes variant 2 with the same slot layout as the generic trailing-callback form.
     */
    public TitleRowUpdate(SliderStyle sliderStyle, Image.ResourceImage resourceImage, UiModifier modifier, Function0 function0, int changed) {
        this.variant = 2;
        this.arg0 = sliderStyle;
        this.arg2 = resourceImage;
        this.arg3 = modifier;
        this.arg1 = function0;
        this.intArg = changed;
    }

    /**
     * Generic positional form. The four objects fill arg0 to arg3 in order, i becomes intArg and
     * i2 the variant. Cases such as 3, 4, 6, 8, 14 and 16 read this layout.
     */
    public TitleRowUpdate(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
        this.intArg = i;
    }

    /**
     * Generic form with a leading Function1 stored in arg0 and the other three objects in arg1 to
     * arg3. Cases 1, 11 and 17 read it this way.
     */
    public TitleRowUpdate(Object obj, Object obj2, Object obj3, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
        this.arg0 = function1;
        this.intArg = i;
    }

    /**
     * Fixes variant 18. The screen state goes to arg3 and the two click callbacks to arg1 and
     * arg2, matching what case 18 casts.
     */
    public TitleRowUpdate(String name, ProductPageScreenState state, Function0 titleClick, Function0 favoriteHeartClick, int changed) {
        this.variant = 18;
        this.arg0 = name;
        this.arg3 = state;
        this.arg1 = titleClick;
        this.arg2 = favoriteHeartClick;
        this.intArg = changed;
    }

    /**
     * Fixes variant 12 with the leading-callback layout: the tab click handler sits in arg0, and
     * the list, selected id and modifier sit in arg1 to arg3.
     */
    public TitleRowUpdate(List items, CategoryId selectedCategoryId, Function1 onCategoryTabClick, UiModifier modifier, int changed) {
        this.variant = 12;
        this.arg1 = items;
        this.arg2 = selectedCategoryId;
        this.arg0 = onCategoryTabClick;
        this.arg3 = modifier;
        this.intArg = changed;
    }

    /**
     * Fixes variant 0 with the four callbacks in arg0 to arg3 in order. intArg takes changed, and
     * the int before it is not stored.
     */
    public TitleRowUpdate(Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i, int changed) {
        this.variant = 0;
        this.arg0 = function1;
        this.arg1 = function0;
        this.arg2 = function02;
        this.arg3 = function03;
        this.intArg = changed;
    }

    /**
     * Fixes variant 13. intArg takes i, the int after the modifier, which case 13 passes to
     * BottomMenu as a plain argument; i2 is not stored.
     */
    public TitleRowUpdate(BottomMenuConfig bottomMenuConfig, ArrayList bottomMenuTabs, UiModifier currentModifier, int i, BottomMenuActions bottomMenuActions, int i2) {
        this.variant = 13;
        this.arg0 = bottomMenuConfig;
        this.arg1 = bottomMenuTabs;
        this.arg2 = currentModifier;
        this.intArg = i;
        this.arg3 = bottomMenuActions;
    }

    /**
     * In every case obj is cast to the composer type and obj2 to Integer. A non-Integer obj2
     * throws ClassCastException, and a null one throws NullPointerException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Function1 function1 = (Function1) this.arg0;
                Function0 function0 = (Function0) this.arg1;
                Function0 function02 = (Function0) this.arg2;
                Function0 function03 = (Function0) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Unlike most cases, this one passes c0_2.F(1) and intArg as two separate trailing
                // arguments.
                CloseableHelper.OnResumeEffect(function1, function0, function02, function03, composer, c0_2.F(1), this.intArg);
                return Unit.INSTANCE;
            }
            case 1: {
                HomeState homeState = (HomeState) this.arg1;
                FavoriteStateHolder favoriteStateHolder = (FavoriteStateHolder) this.arg2;
                BottomBarPanelScrollConnection bottomBarPanelScrollConnection = (BottomBarPanelScrollConnection) this.arg3;
                Function1 function1 = (Function1) this.arg0;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // intArg | 1 sets the lowest bit before the value reaches c0_2.F. For example, 4
                // becomes 5, while 5 stays 5.
                CloseableHelper.ScreenContent(homeState, favoriteStateHolder, bottomBarPanelScrollConnection, function1, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                SliderStyle sliderStyle = (SliderStyle) this.arg0;
                Image.ResourceImage resourceImage = (Image.ResourceImage) this.arg2;
                UiModifier modifier = (UiModifier) this.arg3;
                Function0 function0 = (Function0) this.arg1;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Slots are read back as style, image, modifier and callback, which the variant 2
                // constructor placed in arg0, arg2, arg3 and arg1.
                SliderActions.SliderThumb(sliderStyle, resourceImage, modifier, function0, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                SliderStyle sliderStyle = (SliderStyle) this.arg0;
                Function0 function0 = (Function0) this.arg1;
                UiModifier modifier = (UiModifier) this.arg2;
                ShapeHolder shapeHolder = (ShapeHolder) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Positional layout: style, callback, modifier and shape come from arg0 to arg3 in
                // order.
                SliderActions.SliderTrack(sliderStyle, function0, modifier, shapeHolder, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                ToggleStyle toggleStyle = (ToggleStyle) this.arg0;
                Function0 function0 = (Function0) this.arg1;
                UiModifier modifier = (UiModifier) this.arg2;
                ShapeHolder shapeHolder = (ShapeHolder) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Same positional layout as case 3, with a ToggleStyle in arg0.
                ButtonIconToggleKt.ToggleContainer(toggleStyle, function0, modifier, shapeHolder, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                ProgressIndicatorStyle progressIndicatorStyle = (ProgressIndicatorStyle) this.arg0;
                ProgressColors progressColors = (ProgressColors) this.arg2;
                Function0 function0 = (Function0) this.arg1;
                UiModifier modifier = (UiModifier) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Colors come from arg2 and the callback from arg1, the trailing-callback layout,
                // so slot order and call order differ.
                ProgressIndicatorComposables.ProgressIndicator(progressIndicatorStyle, progressColors, function0, modifier, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                ButtonStyle buttonStyle = (ButtonStyle) this.arg0;
                Function0 function0 = (Function0) this.arg1;
                UiModifier modifier = (UiModifier) this.arg2;
                ShapeHolder shapeHolder = (ShapeHolder) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Same positional layout as cases 3 and 4, with a ButtonStyle in arg0.
                ButtonKt.ButtonContent(buttonStyle, function0, modifier, shapeHolder, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                FormStyle formStyle = (FormStyle) this.arg0;
                UiModifier modifier = (UiModifier) this.arg2;
                Function0 function0 = (Function0) this.arg1;
                ShapeHolder shapeHolder = (ShapeHolder) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // The modifier is read from arg2 and the callback from arg1, and they are passed
                // in that order.
                SearchFieldComposables.contentRow(formStyle, modifier, function0, shapeHolder, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                String id = (String) this.arg0;
                String color = (String) this.arg1;
                LongShape shape = (LongShape) this.arg2;
                String value = (String) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // All four slots are read in order, and three of them must hold Strings.
                CmsResponseMapper.renderLongShape(id, color, shape, value, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                String text = (String) this.arg0;
                FloatShape shape = (FloatShape) this.arg2;
                Function0 onClick = (Function0) this.arg1;
                String textColorStyle = (String) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Trailing-callback layout: text in arg0, shape in arg2, click callback in arg1
                // and color style in arg3.
                ShapeRenderer.renderFloatShape(text, shape, onClick, textColorStyle, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Image.ResourceImage image = (Image.ResourceImage) this.arg0;
                FloatLongShape shape = (FloatLongShape) this.arg2;
                Function0 onClick = (Function0) this.arg1;
                String textColorStyle = (String) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Same layout as case 9, but with a resource image in arg0 and a FloatLongShape in
                // arg2.
                ShapeRenderer.renderFloatLongShape(image, shape, onClick, textColorStyle, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Label label = (Label) this.arg1;
                Label label2 = (Label) this.arg2;
                Label label3 = (Label) this.arg3;
                Function1 function1 = (Function1) this.arg0;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).intValue();
                // The three labels come from arg1 to arg3 and the callback from arg0. obj2 is
                // unboxed only to check it, and its value is unused.
                JoinClubScreenKt.renderTermsText(label, label2, label3, function1, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                List items = (List) this.arg1;
                CategoryId selectedCategoryId = (CategoryId) this.arg2;
                Function1 onCategoryTabClick = (Function1) this.arg0;
                UiModifier modifier = (UiModifier) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Reads back the layout of the variant 12 constructor and passes the items list,
                // selected id, click handler and modifier in that order.
                ComposeHelper.CategoryTabRow(items, selectedCategoryId, onCategoryTabClick, modifier, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                BottomMenuConfig bottomMenuConfig = (BottomMenuConfig) this.arg0;
                ArrayList bottomMenuTabs = (ArrayList) this.arg1;
                UiModifier currentModifier = (UiModifier) this.arg2;
                BottomMenuActions bottomMenuActions = (BottomMenuActions) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // The flags here are fixed at c0_2.F(1), and intArg goes in as BottomMenu's own
                // int argument after the modifier.
                int flags = c0_2.F(1);
                BottomMenuSection.BottomMenu(bottomMenuConfig, bottomMenuTabs, currentModifier, this.intArg, bottomMenuActions, composer, flags);
                return Unit.INSTANCE;
            }
            case 14: {
                BottomMenuConfig bottomMenuConfig = (BottomMenuConfig) this.arg0;
                UiModifier modifier = (UiModifier) this.arg1;
                BottomMenuActions bottomMenuActions = (BottomMenuActions) this.arg2;
                ShapeHolder shapeHolder = (ShapeHolder) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Positional layout, with the modifier in arg1 and the actions in arg2.
                BottomMenuSection.MenuRow(bottomMenuConfig, modifier, bottomMenuActions, shapeHolder, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                DensityScope scope = (BoxConstraintsScope) this.arg0;
                Constraints2 constraints = (Constraints2) this.arg1;
                TitleStyle titleStyle = (TitleStyle) this.arg2;
                String text = (String) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                // Unlike the other cases, this one uses the Integer's value.
                int changed = (Integer) obj2;
                // False only when the low two bits equal 2. For example, changed 2 or 6 gives
                // false, and changed 0, 1 or 3 gives true.
                boolean shouldCompose = (changed & 3) != 2;
                // The lowest bit alone: 1 for changed 3, and 0 for changed 2.
                int forceFlag = changed & 1;
                v_2 composerImpl = (v_2) composer;
                // Both values go to O. When it returns true the title is laid out; otherwise R is
                // called instead.
                if (composerImpl.O(forceFlag, shouldCompose)) {
                    // The width is the maximum width read from constraints.value minus intArg,
                    // converted by toDp. For example, 1080 minus an offset of 120 gives 960 before
                    // conversion.
                    float width = scope.toDp(Constraints2.getMaxWidth(constraints.value) - this.intArg);
                    // The converted width goes to e_2.l between 0.0F and 1, and the title call
                    // gets 0 as its last argument.
                    ComposeWidgets.TitleText(titleStyle, text, androidx.compose.foundation.layout.e_2.l(ModifierCompanion.instance, 0.0F, width, 1), composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ContainerButtonStyle buttonStyle = (ContainerButtonStyle) this.arg0;
                Function0 function0 = (Function0) this.arg1;
                UiModifier modifier = (UiModifier) this.arg2;
                ShapeHolder shapeHolder = (ShapeHolder) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                // Positional layout, with a ContainerButtonStyle in arg0.
                ButtonComponents.renderContainer(buttonStyle, function0, modifier, shapeHolder, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                ProductPageScreenState state = (ProductPageScreenState) this.arg1;
                List sizeValues = (List) this.arg2;
                TextLayoutScope textLayoutScope = (TextLayoutScope) this.arg3;
                Function1 onSizeSelect = (Function1) this.arg0;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).intValue();
                // Leading-Function1 layout: state, size values and text scope come from arg1 to
                // arg3, and the size select callback from arg0.
                ProductPageScreenKt.ProductInfoSection(state, sizeValues, textLayoutScope, onSizeSelect, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                String name = (String) this.arg0;
                ProductPageScreenState state = (ProductPageScreenState) this.arg3;
                Function0 titleClick = (Function0) this.arg1;
                Function0 favoriteHeartClick = (Function0) this.arg2;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).intValue();
                // State is read from arg3 and the two clicks from arg1 and arg2, as the variant 18
                // constructor stored them.
                ProductDetailsKt.titleRow(name, state, titleClick, favoriteHeartClick, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
            // Any variant number without its own case, including negatives and numbers above 18,
            // lands here and reads the trailing-callback layout.
            default: {
                ProgressSpec spec = (ProgressSpec) this.arg0;
                List badges = (List) this.arg2;
                Function0 onLongPress = (Function0) this.arg1;
                UiModifier currentModifier = (UiModifier) this.arg3;
                androidx.compose.runtime.o_2 composer = (androidx.compose.runtime.o_2) obj;
                ((Integer) obj2).getClass();
                ColorSwatchPalette.SwatchPanel(spec, badges, onLongPress, currentModifier, composer, c0_2.F(this.intArg | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
