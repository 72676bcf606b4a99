/*
 * Click handler with no arguments that sends one fixed event object to the captured Function1 f$0
 * and returns Unit. $r8$classId picks the event: DradaVanConfirmIntent, wrapped BravoLor intents,
 * navigation back or up, form and social login clicks, data settings, export and delete, payment
 * card add or remove, checkout steps, or membership actions. Each call invokes f$0 exactly once,
 * and the handler keeps no other state.
 */
package app.productlisting.multiselect;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.cookies.BaseCall;
import app.navigation3.IntentBaseCall;
import app.navigation3.NavigateBackIntent;
import app.navigation3.NavigateUpIntent;
import app.productavailability.ProductAvailabilityClick;
import app.forms.FormSubmitClick;
import app.forms.ForgotPasswordClick;
import app.forms.OnSocialLoginButtonClick;
import app.user.SocialProvider;
import mydata.DataSettingsClick;
import mydata.DataExportClick;
import mydata.DataDeleteClick;
import checkout.paymentcard.PaymentCardAddClick;
import checkout.paymentcard.PaymentCardRemoveClick;
import app.checkout.flow.OpenCheckoutHome;
import app.checkout.flow.RetryCheckout;
import app.checkout.flow.ClearGiftCard;
import app.checkout.flow.DismissError;
import app.checkout.flow.ContinueToSummary;
import app.checkout.flow.OpenGiftCardDialog;
import app.membership.MembershipJoinClick;
import app.membership.MembershipInfoClick;
import app.membership.MembershipLearnMoreClick;
import app.membership.MembershipCancelClick;
import bravolor.ConfirmMyPreferencesClick;
import bravolor.ShowBravoLorIntent;

public final class ClickLambda implements Function0 {
    /**
     * Read on every invoke. Values 0 through 28 each map to a listed case, and any other value,
     * negative or above 28, sends MembershipCancelClick.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Function1 f$0;

    /**
     * Takes the selector first and the callback second; neither is checked here.
     */
    public /* synthetic */ ClickLambda(int i, Function1 function1) {
        this.$r8$classId = i;
        this.f$0 = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Case 0 passes DradaVanConfirmIntent from this package directly, with no BaseCall
                // wrapper.
                this.f$0.invoke(DradaVanConfirmIntent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 5 send the same ShowBravoLorIntent, but case 1 wraps it in BaseCall
                // and case 5 in IntentBaseCall, so receivers see different types.
                this.f$0.invoke(new BaseCall(ShowBravoLorIntent.INSTANCE));
                return Unit.INSTANCE;
            case 2:
                // A new ConfirmMyPreferencesClick is built on each click, unlike the shared
                // INSTANCE objects used by most other cases.
                this.f$0.invoke(new BaseCall(new ConfirmMyPreferencesClick()));
                return Unit.INSTANCE;
            case 3:
                this.f$0.invoke(NavigateBackIntent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.f$0.invoke(NavigateUpIntent.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.f$0.invoke(new IntentBaseCall(ShowBravoLorIntent.INSTANCE));
                return Unit.INSTANCE;
            case 6:
                this.f$0.invoke(ProductAvailabilityClick.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.f$0.invoke(FormSubmitClick.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.f$0.invoke(ForgotPasswordClick.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                // Cases 9 and 10 each build a new OnSocialLoginButtonClick per click and differ
                // only in the SocialProvider constant passed.
                this.f$0.invoke(new OnSocialLoginButtonClick(SocialProvider.FACEBOOK));
                return Unit.INSTANCE;
            case 10:
                this.f$0.invoke(new OnSocialLoginButtonClick(SocialProvider.GOOGLE));
                return Unit.INSTANCE;
            case 11:
                this.f$0.invoke(DataSettingsClick.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.f$0.invoke(DataExportClick.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.f$0.invoke(DataDeleteClick.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.f$0.invoke(PaymentCardAddClick.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                this.f$0.invoke(PaymentCardRemoveClick.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                this.f$0.invoke(OpenCheckoutHome.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.f$0.invoke(RetryCheckout.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // Cases 18 through 21 all send ClearGiftCard, so any of those four selectors
                // yields the same event; for example, classId 20 behaves like 18.
                this.f$0.invoke(ClearGiftCard.INSTANCE);
                return Unit.INSTANCE;
            case 19:
                this.f$0.invoke(ClearGiftCard.INSTANCE);
                return Unit.INSTANCE;
            case 20:
                this.f$0.invoke(ClearGiftCard.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                this.f$0.invoke(ClearGiftCard.INSTANCE);
                return Unit.INSTANCE;
            case 22:
                this.f$0.invoke(DismissError.INSTANCE);
                return Unit.INSTANCE;
            case 23:
                this.f$0.invoke(ContinueToSummary.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                this.f$0.invoke(OpenGiftCardDialog.INSTANCE);
                return Unit.INSTANCE;
            // Cases 25 and 26 both send MembershipJoinClick.
            case 25:
                this.f$0.invoke(MembershipJoinClick.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                this.f$0.invoke(MembershipJoinClick.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                this.f$0.invoke(MembershipInfoClick.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                this.f$0.invoke(MembershipLearnMoreClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Reached for 29 and for any value outside 0 to 28; for example, classId 42 or -1
                // sends MembershipCancelClick.
                this.f$0.invoke(MembershipCancelClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
