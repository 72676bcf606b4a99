/*
 * Compose content lambda whose kind, fixed by the constructor used, picks what invoke renders: 0
 * renders AddressFormScreenContent, 1 renders AddressFormSectionsWrapper followed by an
 * ActionButtonHost with a remembered callback, and 2 renders showParcelShopSection. The item,
 * callback, extra and label fields are untyped slots whose meaning depends on kind, and each
 * branch casts them back to the types its constructor stored.
 */
package app.ui.dialog;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.screens2.EventCallbackAction;
import addressform.AddressFormComponentState;
import com.valvotra.thesign.resources.Label;
import components.ActionButtonHost;
import components.SnackbarState;
import delivery.DeliveryMethodsScreenKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import payment.PaymentModel;

public final class ComposableContentLambda implements Function2 {

    // Selects which composable this lambda renders; set by the chosen constructor.
    public final int kind;
    /**
     * Holds the PaymentModel for kinds 0 and 1 and the List of items for kind 2.
     */
    public final Object item;
    public final boolean enabled;
    /**
     * Read by every kind, and in kind 1 also wrapped into the remembered button callback.
     */
    public final Function1 onClick;
    /**
     * Holds the address-form configuration for kinds 0 and 1 and the Function0 callback for kind
     * 2.
     */
    public final Object callback;
    /**
     * Holds the address-form errors for kinds 0 and 1 and the Label for kind 2.
     */
    public final Object extra;
    /**
     * Holds the SnackbarState for kinds 0 and 1 and the String label for kind 2.
     */
    public final Object label;

    /**
     * Kind 2 constructor for the parcel-shop section; items, callback, Label and String fill item,
     * callback, extra and label in that order.
     */
    public ComposableContentLambda(List items, boolean enabled, Function1 onClick, Function0 callback, Label extra, String label, int unused) {
        this.kind = 2;
        this.item = items;
        this.enabled = enabled;
        this.onClick = onClick;
        this.callback = callback;
        this.extra = extra;
        this.label = label;
    }

    /**
     * Kind 1 constructor; its onClick feeds both the sections and the button callback.
     */
    public ComposableContentLambda(PaymentModel payment, AddressFormComponentState addressFormConfiguration, AddressFormComponentState addressFormErrors, boolean enabled, Function1 onClick, SnackbarState snackbarState) {
        this.kind = 1;
        this.item = payment;
        this.callback = addressFormConfiguration;
        this.extra = addressFormErrors;
        this.enabled = enabled;
        this.onClick = onClick;
        this.label = snackbarState;
    }

    /**
     * Kind 0 constructor: the same values as kind 1, with snackbarState before onClick, the order
     * in which AddressFormScreenContent takes them.
     */
    public ComposableContentLambda(PaymentModel payment, AddressFormComponentState addressFormConfiguration, AddressFormComponentState addressFormErrors, boolean enabled, SnackbarState snackbarState, Function1 onClick, int unused) {
        this.kind = 0;
        this.item = payment;
        this.callback = addressFormConfiguration;
        this.extra = addressFormErrors;
        this.enabled = enabled;
        this.label = snackbarState;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                PaymentModel payment = (PaymentModel) this.item;
                AddressFormComponentState addressFormConfiguration = (AddressFormComponentState) this.callback;
                AddressFormComponentState addressFormErrors = (AddressFormComponentState) this.extra;
                SnackbarState snackbarState = (SnackbarState) this.label;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // changed is only type-checked above; a fixed mask goes through updateChangedFlags
                // instead of the caller's bits.
                int flags = RecomposeScopeImplKt.updateChangedFlags(33345);
                AddressFormScreenKt.AddressFormScreenContent(payment, addressFormConfiguration, addressFormErrors, enabled, snackbarState, onClick, composer, flags);
                return Unit.INSTANCE;
            case 1:
                PaymentModel payment2 = (PaymentModel) this.item;
                AddressFormComponentState addressFormConfiguration2 = (AddressFormComponentState) this.callback;
                AddressFormComponentState addressFormErrors2 = (AddressFormComponentState) this.extra;
                SnackbarState snackbarState2 = (SnackbarState) this.label;
                Composer composer2 = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Under the Compose changed-mask convention, low bits of 2 mean nothing changed,
                // so changed 2 gives notSkipped false and lets the composer skip, while changed 3
                // gives true.
                boolean notSkipped = (changed & 3) != 2;
                // Bit 0 of changed is passed on to shouldExecute; changed 3 gives 1 and changed 2
                // gives 0.
                int skipFlag = changed & 1;
                Composer impl = composer2;
                if (impl.shouldExecute(notSkipped, skipFlag)) {
                    boolean enabled = this.enabled;
                    Function1 onClick = this.onClick;
                    AddressFormScreenKt.AddressFormSectionsWrapper(payment2, addressFormConfiguration2, addressFormErrors2, enabled, onClick, impl, 576);
                    // Reuse the remembered callback unless onClick changed.
                    boolean isChanged = impl.changed(onClick);
                    Object value = impl.rememberedValue();
                    // Composer.Companion.getEmpty() marks an empty slot, so the first composition always creates and
                    // stores the callback.
                    if (isChanged || value == Composer.Companion.getEmpty()) {
                        // Keeping one Function0 instance gives ActionButtonHost the identical
                        // callback on each recomposition instead of a fresh wrapper.
                        value = new EventCallbackAction(24, onClick);
                        impl.updateRememberedValue(value);
                    }
                    ActionButtonHost.Content(snackbarState2, (Function0) value, null, null, null, impl, 8, 28);
                } else {
                    // Skipping still has to pass over this group's slots so that later groups stay
                    // aligned with what was recorded.
                    impl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The constructors set kind only to 0, 1 or 2, so only kind 2 arrives here.
                List items = (List) this.item;
                Function0 callback = (Function0) this.callback;
                Label extra = (Label) this.extra;
                String label = (String) this.label;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // enabled and onClick come straight from the fields; the other four arguments are
                // the slots cast back above, and changed is again ignored in favour of a fixed
                // mask.
                DeliveryMethodsScreenKt.showParcelShopSection(items, enabled, onClick, callback, extra, label, composer3, flags3);
                return Unit.INSTANCE;
        }
    }
}
