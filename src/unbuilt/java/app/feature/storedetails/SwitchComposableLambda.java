/*
 * Puts eight composable call branches behind one Function2, chosen by lambdaId, with up to four
 * arguments held as untyped Objects. The constructor used decides which object sits in which slot,
 * and invoke casts them back, so each branch's casts must match the slot order its caller used, or
 * a ClassCastException follows. Ids 0, 2, 3, 6 and the default branch call their target directly
 * with fixed changed flags. Ids 1, 4 and 5 read the incoming Integer flags and may skip the group
 * instead.
 */
package app.feature.storedetails;

import androidx.compose.runtime.State;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import buttonstyle.ButtonStyle;

import app.ui.cms.LabelRows;

import com.valvotra.thesign.resources.Label;

import app.country.CountryListState;

import app.dispatch3.IntentHandlerAdapter;

import h1.o_2;
import h1.r_2;

import headers.HeaderState;

import intents.IntentHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mappers.UserMapperUtils;

import r2.x0_2;

import account.screens.NavigationFinishAction;

import sectionheader.SectionHeaderData;
import sectionheader.SectionHeaderKt;

import ui.skin.SolidStyle;

import ui.snackbar.FontConfig;
import ui.snackbar.SnackbarComponents;
import snackbar.SnackbarModel;

import storedetails.StoreDetailsScreen;
import storedetails.StoreDetailsScreenKtKt;
import storedetails.StoreDetailsViewModel;

import storestate.StoreDetailsState;

import app.textinput.TextFieldState;

public final class SwitchComposableLambda implements Function2 {
    /**
     * Selects the switch branch in invoke; 7 and any value outside 0 to 6 fall to the default
     * branch.
     */
    public final int lambdaId;
    /**
     * The four slots have types that depend on lambdaId, and nothing checks them until a branch
     * casts them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four slots and the id exactly as given.
     */
    public SwitchComposableLambda(Object first, Object second, Object third, Object fourth, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Stores the same slots and id as the five-argument constructor.
     */
    public SwitchComposableLambda(Object first, Object second, Object third, Object fourth, int flags, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always builds id 7, which invoke sends to the default branch. textStyle goes into fourth and
     * modifier into third, the slots from which that branch reads them back as x0_2 and r_2.
     */
    public SwitchComposableLambda(SolidStyle style, Label label, x0_2 textStyle, r_2 modifier, int flags) {
        this.lambdaId = 7;
        this.first = style;
        this.second = label;
        this.fourth = textStyle;
        this.third = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Read for every id but used only in cases 4 and 5, where it is passed to e_2.c together
        // with the resolved text style.
        o_2 companion = o_2.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.lambdaId) {
            case 0:
                {
                    ((Integer) changedArg).getClass();
                    // RecomposeScopeImplKt.updateChangedFlags(1) forces a re-run, because bit 0 is set and there are no other
                    // changed bits.
                    ButtonKt.buttonAction((ColorState) first, (Label) second, (r_2) third, (ButtonStyle) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The slots hold the screen, its view model and two State objects, whose
                    // current values are read only when the group executes.
                    StoreDetailsScreen screen = (StoreDetailsScreen) first;
                    StoreDetailsViewModel viewModel = (StoreDetailsViewModel) second;
                    State detailsState = (State) third;
                    State flagState = (State) fourth;
                    int intValue = (Integer) changedArg;
                    io.sentry.hints.j_2 argsKeyHint = StoreDetailsScreen.argsKey;
                    // The low two bits equal to 2 make changed false. For example, intValue 2
                    // gives false, while 3 or 0 gives true. shouldExecute also gets bit 0 and
                    // decides whether the body runs or the group is skipped.
                    boolean changed = (intValue & 3) != 2;
                    Composer composer = (Composer) composerArg;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        StoreDetailsState value = (StoreDetailsState) detailsState.getValue();
                        boolean booleanValue = (Boolean) flagState.getValue();
                        boolean screenChanged = composer.changedInstance(screen);
                        // L returns the remembered slot value; the empty marker Composer.Companion.getEmpty() means
                        // nothing has been stored yet.
                        Object finishAction = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // The finish callback is rebuilt only when the screen instance differs
                        // from the last composition or nothing is stored yet, so recompositions
                        // otherwise reuse the same function object.
                        if (screenChanged || finishAction == empty) {
                            NavigationFinishAction action = new NavigationFinishAction(0, screen, StoreDetailsScreen.class, "finish", "finish(Lcom/valvotra/modivoapp/android/navigation/NavigationResult;)V", 0, 4);
                            composer.updateRememberedValue(action);
                            finishAction = action;
                        }
                        Function0 onFinish = (Function0) finishAction;
                        boolean viewModelChanged = composer.changedInstance(viewModel);
                        // This second rememberedValue call reads the slot after the finish action.
                        // The two remember blocks must stay in this order so the slot contents
                        // line up across compositions.
                        Object intentAction = composer.rememberedValue();
                        // The adapter is rebuilt when a new view model instance arrives, as with
                        // the finish action. It is later cast to both IntentHandler and Function1.
                        if (viewModelChanged || intentAction == empty) {
                            IntentHandlerAdapter adapter = new IntentHandlerAdapter(1, viewModel, StoreDetailsViewModel.class, "call", "call(Lcom/valvotra/modivoapp/feature/store/storeDetails/StoreDetailsIntent;)V", 0, 23);
                            composer.updateRememberedValue(adapter);
                            intentAction = adapter;
                        }
                        // Passes the state value and boolean flag read above, plus the two cached
                        // callbacks, with changed flags 0.
                        StoreDetailsScreenKtKt.StoreDetailsScreen(value, booleanValue, onFinish, (Function1) (IntentHandler) intentAction, composer, 0);
                    } else {
                        // Skipping keeps the content emitted earlier and the remembered callbacks
                        // as they are.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ((Integer) changedArg).getClass();
                    // RecomposeScopeImplKt.updateChangedFlags(7) marks the first argument slots as forced, not just bit 0.
                    SnackbarComponents.snackbarText((SnackbarModel) first, (FontConfig) second, (String) third, (String) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7));
                    // The slots are cast as SnackbarModel, FontConfig and two Strings. Unlike the
                    // other direct calls, this one passes 7 rather than 1 to updateChangedFlags.
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    ((Integer) changedArg).getClass();
                    // The second slot is cast to the callback and the fourth to a String, so a
                    // caller that stores them in another order fails here.
                    UserMapperUtils.countryList((CountryListState) first, (Function1) second, (r_2) third, (String) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    TextFieldState fieldState = (TextFieldState) first;
                    HeaderState header = (HeaderState) second;
                    String text = (String) third;
                    Function0 onClick = (Function0) fourth;
                    int intValue = (Integer) changedArg;
                    boolean changed = (intValue & 3) != 2;
                    Composer composer = (Composer) composerArg;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        // Uses the same skip test as case 1. The fourth argument is e_2.c applied
                        // to companion and to fieldState's text style resolved against this
                        // composer, and it is computed again on each run.
                        SectionHeaderKt.SectionHeader(header, text, onClick, androidx.compose.foundation.layout.e_2.c(companion, fieldState.getTextStyle().resolve(composer)), composer, 0, 16);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Identical to case 4, except that the same SectionHeader call receives a
                    // SectionHeaderData instead of a HeaderState.
                    TextFieldState fieldState = (TextFieldState) first;
                    SectionHeaderData header = (SectionHeaderData) second;
                    String text = (String) third;
                    Function0 onClick = (Function0) fourth;
                    int intValue = (Integer) changedArg;
                    boolean changed = (intValue & 3) != 2;
                    Composer composer = (Composer) composerArg;
                    if (composer.shouldExecute(changed, intValue & 1)) {
                        SectionHeaderKt.SectionHeader(header, text, onClick, androidx.compose.foundation.layout.e_2.c(companion, fieldState.getTextStyle().resolve(composer)), composer, 0, 16);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ((Integer) changedArg).getClass();
                    // Uses the same slot types as case 0, except that the first slot is a
                    // SolidStyle; changed flags are fixed at 1.
                    LabelRows.labelRow((SolidStyle) first, (Label) second, (r_2) third, (ButtonStyle) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((Integer) changedArg).getClass();
                    // Reached by id 7 and by any unknown id. fourth is cast to x0_2 and passed
                    // before third, cast to r_2, which matches how the SolidStyle constructor
                    // filled them.
                    LabelRows.textLabelRow((SolidStyle) first, (Label) second, (x0_2) fourth, (r_2) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }
}
