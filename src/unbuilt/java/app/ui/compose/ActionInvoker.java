/*
 * Stores up to two objects and a flag so that one composable call can be made later through
 * Function2.invoke, with a Composer and an Integer of changed flags. The dispatchId picks which
 * screen or component function invoke calls. The primary and secondary slots are cast back to the
 * types that case expects, and enabled is passed on unchanged. Each branch returns Unit.INSTANCE.
 * Case 4 runs its own skip check and keeps an intent handler in the composer, while the other
 * cases only forward their arguments.
 */
package app.ui.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import accountsettings.AccountSettingsScreenKt;

import accountmenu.AccountMenuSectionType;

import addresssources.AddressSource;

import app.carousel.ButtonGroup;

import app.categoriesfilter.CategoriesFilterViewModel;

import clubstate.AddressApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispatch3.IntentHandlerAdapter;
import filters.categories.CategoriesFilterContent;
import filters.categories.CategoriesFilterScreen;
import app.update.ElveRixScreenState;
import app.filters.CategoriesFilterScreenState;
import app.text3.TextBoundaryIterator;

public final class ActionInvoker implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 4 each pick a fixed call, and any other value,
     * such as 5 or -1, falls to the default branch.
     */
    public final int dispatchId;
    /**
     * Cast in invoke to the first argument type of the chosen case, so it must match the
     * dispatchId it was stored with; otherwise invoke throws ClassCastException.
     */
    public final Object primary;
    public final boolean enabled;
    public final Object secondary;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.dispatchId) {
            case 0:
                // Passes the constant 1 through updateChangedFlags, so the forwarded flags never
                // depend on changedArg.
                AddressSource.addressInput((address.AddressInput) this.primary, this.enabled, (AccountMenuSectionType) this.secondary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1: {
                String appVersion = (String) this.primary;
                Function0 onWebViewEvent = (Function0) this.secondary;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here the flags and the composer come before the other arguments, unlike the
                // other cases.
                AccountSettingsScreenKt.accountSettingsScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer, appVersion, onWebViewEvent, this.enabled);
                return Unit.INSTANCE;
            }
            case 2:
                AddressSource.staticLayoutSpec((layout.LayoutSpec) this.primary, this.enabled, (AccountMenuSectionType) this.secondary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                ButtonGroup.staticButtonGroup((p60.ButtonColors) this.primary, this.enabled, (AccountMenuSectionType) this.secondary, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4: {
                CategoriesFilterScreenState state = (CategoriesFilterScreenState) this.primary;
                CategoriesFilterViewModel viewModel = (CategoriesFilterViewModel) this.secondary;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                AddressApi addressApi = CategoriesFilterScreen.argsHolder;
                // Reads the low two bits of changed, where exactly 2 counts as unchanged. For
                // example, changedArg 2 gives false with force bit 0, and 3 gives true with force
                // bit 1.
                boolean changedParams = (intValue & 3) != 2;
                int forceFlag = intValue & 1;
                Composer composerImpl = composer;
                // Runs the content only when the composer says it must, otherwise skips the group
                if (composerImpl.shouldExecute(changedParams, forceFlag)) {
                    boolean viewModelChanged = composerImpl.changedInstance(viewModel);
                    // Reads the remembered slot; Composer.Companion.getEmpty() marks a slot that is still empty.
                    Object intentHandler = composerImpl.rememberedValue();
                    // Creates and remembers the intent handler when missing or the view model changed
                    if (viewModelChanged || intentHandler == Composer.Companion.getEmpty()) {
                        // Binds the view model's call method as a Function1 so the screen body can
                        // send intents to it.
                        IntentHandlerAdapter intentHandlerAdapter = new IntentHandlerAdapter(1, viewModel, CategoriesFilterViewModel.class, "call", "call(Lcom/valvotra/modivoapp/feature/productlisting/categoriesFilter/viewModel/CategoriesFilterIntent;)V", 0, 15);
                        composerImpl.updateRememberedValue(intentHandlerAdapter);
                        intentHandler = intentHandlerAdapter;
                    }
                    // Receives the remembered handler, so a recomposition with the same view model
                    // reuses the same Function1 instance.
                    CategoriesFilterContent.CategoriesFilterScreenBody(state, this.enabled, (Function1) intentHandler, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ElveRixScreenState screenState = (ElveRixScreenState) this.primary;
                Function1 onEvent = (Function1) this.secondary;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TextBoundaryIterator.elveRixScreen(screenState, this.enabled, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor. The fourth argument is not stored, and dispatchId must name a case
     * whose casts match primary and secondary.
     */
    public ActionInvoker(Object primary, boolean enabled, Object secondary, int ignored, int dispatchId) {
        this.dispatchId = dispatchId;
        this.primary = primary;
        this.enabled = enabled;
        this.secondary = secondary;
    }

    /**
     * Fixes dispatchId to 4, the case that reads the state and the view model.
     */
    public ActionInvoker(CategoriesFilterScreenState categoriesFilterScreenState, boolean enabled, CategoriesFilterViewModel categoriesFilterViewModel) {
        this.dispatchId = 4;
        this.primary = categoriesFilterScreenState;
        this.enabled = enabled;
        this.secondary = categoriesFilterViewModel;
    }
}
