/*
 * Adapts seven unrelated composables to a two-argument composable callback. It stores their four
 * inputs in untyped slots and casts them back according to switchIndex when invoked. Branch 1 is
 * the home screen body: it reads the home state, renders the content and snackbar action button,
 * and installs effects, caching every callback in the composer keyed on the view model instance.
 * The other branches forward their four values unchanged with a fixed value from
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui.screens;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.lazy.layout.y_2;
import androidx.compose.runtime.Composer;

import favoritestate.FavoriteStateHolder;

import app.animation.content.AnimatedContentState;
import app.animation.content.AnimatedItemsKt;
import app.animation.content.AnimatedItemsState;
import app.analytics4.AgreementUrlResolver;
import app.carousel.CmsPageMapper;
import app.cms2.CmsPageLayoutData;
import app.di.modules.CmsViewModelsProvider;
import app.home.HomeEventLambda;
import app.home.HomeScreen;
import app.home.HomeViewModel;
import app.home2.HomeState;
import app.menu.BottomBarPanelScrollConnection;
import app.pullrefresh.CallableFunction;

import ui.bulletpoint.BulletPointComponents;

import bulletpointicon.BulletPointIconType;

import cmserrors.CmsComponentErrorHandler;

import cmsscreen.CmsScreenState;

import gestures.GestureController;

import homecontent.CloseableHelper;

import shapes.ShapeHolder;

import snackbar.ActionButtonHost;
import snackbar.SnackbarState;

import styledtext.StyledTextModel;

import textcomponents.TextComponents;
import textcomponents.TextType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeScreenLambda implements Function2 {
    /**
     * Selects which of the seven targets invoke calls, and so which types the four slots must
     * hold.
     */
    public final int switchIndex;
    /**
     * The slots are typed Object, so a value of the wrong type only surfaces as a
     * ClassCastException when invoke runs its branch, not at construction.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Typed constructor for the home screen body. The MutableState goes into arg3 and is read back
     * through the State interface.
     */
    public HomeScreenLambda(FavoriteStateHolder favoriteStateHolder, BottomBarPanelScrollConnection bottomBarPanelScrollConnection, HomeViewModel homeViewModel, MutableState mutableState) {
        this.switchIndex = 1;
        this.arg0 = favoriteStateHolder;
        this.arg1 = bottomBarPanelScrollConnection;
        this.arg2 = homeViewModel;
        this.arg3 = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.switchIndex;
        Object obj3 = this.arg3;
        Object obj4 = this.arg2;
        Object obj5 = this.arg1;
        Object obj6 = this.arg0;
        switch (i2) {
            case 0:
                // Branch 0 expects CMS layout data, screen state, view-model provider and error
                // handler in slots 0 to 3, in that order.
                CmsPageLayoutData cmsPageLayoutData = (CmsPageLayoutData) obj6;
                CmsScreenState cmsScreenState = (CmsScreenState) obj5;
                CmsViewModelsProvider cmsViewModelsProvider = (CmsViewModelsProvider) obj4;
                CmsComponentErrorHandler cmsComponentErrorHandler = (CmsComponentErrorHandler) obj3;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                SearchScreenComposables.CmsComponentsContent(cmsPageLayoutData, cmsScreenState, cmsViewModelsProvider, cmsComponentErrorHandler, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                FavoriteStateHolder favoriteStateHolder = (FavoriteStateHolder) obj6;
                BottomBarPanelScrollConnection bottomBarPanelScrollConnection = (BottomBarPanelScrollConnection) obj5;
                HomeViewModel homeViewModel = (HomeViewModel) obj4;
                State state = (State) obj3;
                Composer composer2 = (Composer) obj;
                int iIntValue = ((Integer) obj2).intValue();
                io.sentry.hints.j_2 contentLambda = HomeScreen.contentLambda;
                // For example, an incoming 2 gives 2 & 3 = 2, so shouldRun is false and forceFlag
                // is 0, and the body may be skipped. An incoming 1 gives shouldRun true and
                // forceFlag 1.
                boolean shouldRun = (iIntValue & 3) != 2;
                int forceFlag = iIntValue & 1;
                Composer composerImpl = composer2;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The state is read inside the composition so that changes to it can trigger
                    // recomposition of this body.
                    HomeState homeState = (HomeState) state.getValue();
                    boolean zI = composerImpl.changedInstance(homeViewModel);
                    // The four rememberedValue calls read consecutive remembered slots in order.
                    // Their order must not change between runs, or cached values would be handed
                    // to the wrong consumer.
                    Object objI = composerImpl.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // Each cached callback is rebuilt when the view model is a different instance
                    // or the slot is still empty; keeping the same view model keeps all four
                    // stable.
                    if (zI || objI == empty) {
                        // Wraps the view model's call method, which takes a home intent, as the
                        // Function1 handed to HomeContent.
                        objI = new CallableFunction(1, homeViewModel, HomeViewModel.class, "call", "call$feature_home_release(Lcom/valvotra/modivoapp/feature/home/HomeIntent;)V", 0, 2);
                        composerImpl.updateRememberedValue(objI);
                    }
                    CloseableHelper.HomeContent(homeState, favoriteStateHolder, bottomBarPanelScrollConnection, (Function1) objI, composerImpl, 0);
                    // The state is read again here rather than reusing homeState, so the snackbar
                    // gets the value current at this point.
                    SnackbarState snackbarState = ((HomeState) state.getValue()).snackbarState;
                    boolean zI2 = composerImpl.changedInstance(homeViewModel);
                    Object objI2 = composerImpl.rememberedValue();
                    if (zI2 || objI2 == empty) {
                        objI2 = new HomeEventLambda(homeViewModel, 0);
                        composerImpl.updateRememberedValue(objI2);
                    }
                    ActionButtonHost.ActionButton(snackbarState, (Function0) objI2, null, null, null, composerImpl, 8, 28);
                    boolean zI3 = composerImpl.changedInstance(homeViewModel);
                    Object objI3 = composerImpl.rememberedValue();
                    if (zI3 || objI3 == empty) {
                        // Built from the view model and used as the Function1 argument of
                        // HomeEffects.
                        objI3 = new y_2(homeViewModel, 12);
                        composerImpl.updateRememberedValue(objI3);
                    }
                    Function1 function1 = (Function1) objI3;
                    boolean zI4 = composerImpl.changedInstance(homeViewModel);
                    Object objI4 = composerImpl.rememberedValue();
                    if (zI4 || objI4 == empty) {
                        objI4 = new HomeEventLambda(homeViewModel, 1);
                        composerImpl.updateRememberedValue(objI4);
                    }
                    CloseableHelper.HomeEffects(function1, null, null, (Function0) objI4, composerImpl, 0, 6);
                } else {
                    // Skipping leaves the previous home screen output in place without rereading
                    // the state.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                ShapeHolder shapeHolder = (ShapeHolder) obj6;
                ShapeHolder shapeHolder2 = (ShapeHolder) obj5;
                ShapeHolder shapeHolder3 = (ShapeHolder) obj4;
                h1.r_2 modifier = (h1.r_2) obj3;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Carousel branch passes RecomposeScopeImplKt.updateChangedFlags(439) rather than 1; keep it paired with that
                // composable.
                CmsPageMapper.Carousel(shapeHolder, shapeHolder2, shapeHolder3, modifier, composer3, RecomposeScopeImplKt.updateChangedFlags(439));
                return Unit.INSTANCE;
            case 3:
                // Branch 3 expects animated content state, animated items state, a gesture
                // controller and a Function0, in that slot order.
                AnimatedContentState animatedContentState = (AnimatedContentState) obj6;
                AnimatedItemsState animatedItemsState = (AnimatedItemsState) obj5;
                GestureController gestureController = (GestureController) obj4;
                Function0 function02 = (Function0) obj3;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AnimatedItemsKt.AnimatedItems(animatedContentState, animatedItemsState, gestureController, function02, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                // Branches 4 and 5 share a slot layout: a model or icon type, a CharSequence, an
                // h1.r_2 value and a Function1. They differ only in the composable they call.
                StyledTextModel styledTextModel = (StyledTextModel) obj6;
                CharSequence charSequence = (CharSequence) obj5;
                h1.r_2 modifier2 = (h1.r_2) obj4;
                Function1 function13 = (Function1) obj3;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AgreementUrlResolver.StyledText(styledTextModel, charSequence, modifier2, function13, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                BulletPointIconType bulletPointIconType = (BulletPointIconType) obj6;
                CharSequence charSequence2 = (CharSequence) obj5;
                h1.r_2 modifier3 = (h1.r_2) obj4;
                Function1 function14 = (Function1) obj3;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                BulletPointComponents.BulletPointText(bulletPointIconType, charSequence2, modifier3, function14, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Default covers index 6 and any unmatched value. It expects a TextType and two
                // Strings before the h1.r_2 value, so its slot meanings differ from branches 4 and
                // 5.
                TextType textType = (TextType) obj6;
                String str = (String) obj5;
                String str2 = (String) obj4;
                h1.r_2 modifier4 = (h1.r_2) obj3;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextComponents.Text(textType, str, str2, modifier4, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. The last int becomes switchIndex, and the four objects fill arg0 to
     * arg3 in order.
     */
    public HomeScreenLambda(Object obj, Object obj2, Object obj3, Object obj4, int i2, int i3) {
        this.switchIndex = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.arg3 = obj4;
    }
}
