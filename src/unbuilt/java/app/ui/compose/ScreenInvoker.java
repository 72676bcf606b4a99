/*
 * Stores the arguments of one composable call in four object slots, a boolean and an int, so the
 * call can be made later through Function2.invoke(composer, changed). The dispatchId picks the
 * target. Constructors tied to one case set it themselves, while the general constructors take it
 * as a parameter. invoke casts each slot back to the type its case expects and passes enabled as
 * it is. Except in case 9, it builds the changed flags from flags with bit 1 set through c0_2.F.
 * Each constructor and its case must agree on which slot holds which argument, because several
 * constructors store arguments in a different order from their parameters.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import accountmenu.AccountMenuSectionType;

import addresssources.AddressSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sellevel.ScreensKtKt;

import carousel.AnimateOffsetStep;
import app.carousel.ButtonGroup;
import app.carousel.CmsComponentState;

import app.lazy2.Tagged;

import app.screens2.CheckoutSummaryContent;

import app.filters2.FiltersScreenKt;

import addressform.AddressFormComponentState;
import app.ui.button2.ButtonComponents;
import filtergroups.FilterGroup;
import filtergroups.FilterSection;
import app.ui.dialog.AddressFormScreenKt;
import toggle.ButtonIconToggleKt;
import listing.FennoTecKt;
import splashui.SplashScreenKt;
import checkout.summary.CheckoutSummaryScreenState;

public final class ScreenInvoker implements Function2 {
    /**
     * Branch selector for invoke. Values 0 to 13 each have their own case, and any other value,
     * including 14, goes to the default branch.
     */
    public final int dispatchId;
    public final Object primary;
    public final Object secondary;
    /**
     * The meaning of each slot changes with dispatchId. For example, dispatchId 1 keeps the
     * section type here in tertiary and the toggle callback in extra.
     */
    public final Object tertiary;
    public final boolean enabled;
    public final Object extra;
    /**
     * Normally the caller's changed flags, which are ORed with 1 before forwarding. Case 9 instead
     * passes this value as an ordinary argument.
     */
    public final int flags;

    /**
     * Fixes dispatchId to 1. It stores onToggle in extra and sectionType in tertiary, which are
     * the slots case 1 reads them from.
     */
    public ScreenInvoker(toggle.ToggleButtonState toggleButtonState, Image.ResourceImage resourceImage, Function1 onToggle, AccountMenuSectionType sectionType, boolean enabled, int flags) {
        this.dispatchId = 1;
        this.primary = toggleButtonState;
        this.secondary = resourceImage;
        this.extra = onToggle;
        this.tertiary = sectionType;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * General constructor. The parameter named secondary is stored in tertiary and onClick is
     * stored in secondary, so a case that reads tertiary gets the fourth argument.
     */
    public ScreenInvoker(Object title, boolean enabled, Function0 onClick, Object secondary, shapes.ShapeHolder extra, int flags, int dispatchId) {
        this.dispatchId = dispatchId;
        this.primary = title;
        this.enabled = enabled;
        this.secondary = onClick;
        this.tertiary = secondary;
        this.extra = extra;
        this.flags = flags;
    }

    /**
     * General constructor that stores the Tagged in secondary and the Function2 in extra. The
     * dispatchId decides how invoke casts them.
     */
    public ScreenInvoker(Object cmsComponentState, Tagged tagged, boolean enabled, AccountMenuSectionType sectionType, Function2 function2, int flags, int dispatchId) {
        this.dispatchId = dispatchId;
        this.primary = cmsComponentState;
        this.secondary = tagged;
        this.enabled = enabled;
        this.tertiary = sectionType;
        this.extra = function2;
        this.flags = flags;
    }

    /**
     * Fixes dispatchId to 8. The section type goes to tertiary and onClick to secondary, which
     * matches the order case 8 reads.
     */
    public ScreenInvoker(components.AddressFormField addressFormField, AccountMenuSectionType sectionType, Function0 onClick, boolean enabled, shapes.ShapeHolder shapeHolder, int flags) {
        this.dispatchId = 8;
        this.primary = addressFormField;
        this.tertiary = sectionType;
        this.secondary = onClick;
        this.enabled = enabled;
        this.extra = shapeHolder;
        this.flags = flags;
    }

    /**
     * Fixes dispatchId to 9 and puts the label in extra. The last parameter is not stored.
     */
    public ScreenInvoker(app.style.StyleProvider styleProvider, String label, Function0 onClick, AccountMenuSectionType sectionType, boolean enabled, int flags, int ignored) {
        this.dispatchId = 9;
        this.primary = styleProvider;
        this.extra = label;
        this.secondary = onClick;
        this.tertiary = sectionType;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Fixes dispatchId to 11. The screen state is kept in tertiary, the address callback in extra
     * and the checkbox callback in secondary, as case 11 expects.
     */
    public ScreenInvoker(LayoutWeightElement layoutWeightElement, CheckoutSummaryScreenState checkoutSummaryScreenState, boolean enabled, Function1 onChangeAddressClick, Function0 onCheckBillingAddressCheckboxClick, int flags) {
        this.dispatchId = 11;
        this.primary = layoutWeightElement;
        this.tertiary = checkoutSummaryScreenState;
        this.enabled = enabled;
        this.extra = onChangeAddressClick;
        this.secondary = onCheckBillingAddressCheckboxClick;
        this.flags = flags;
    }

    /**
     * Fixes dispatchId to 10. The shipping entity goes to primary and the billing entity to
     * tertiary, and case 10 reads onClick back from secondary as the shipping edit flow.
     */
    public ScreenInvoker(boolean enabled, checkout.summary.AddressViewEntity shippingAddressEntity, checkout.summary.AddressViewEntity billingAddressEntity, Function0 onClick, Function0 startEditBillingAddressFlow, int flags) {
        this.dispatchId = 10;
        this.enabled = enabled;
        this.primary = shippingAddressEntity;
        this.tertiary = billingAddressEntity;
        this.secondary = onClick;
        this.extra = startEditBillingAddressFlow;
        this.flags = flags;
    }

    /**
     * General constructor. Its first argument becomes flags and the Tagged becomes extra, and
     * flags is forwarded with bit 1 set like any other flags value.
     */
    public ScreenInvoker(int payloadResId, int dispatchId, Object primary, Object secondary, Object tertiary, Tagged tagged, boolean enabled) {
        this.dispatchId = dispatchId;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.enabled = enabled;
        this.extra = tagged;
        this.flags = payloadResId;
    }

    /**
     * Fixes dispatchId to 13. filterSection goes to tertiary, the check callback to extra and
     * onDismiss to secondary.
     */
    public ScreenInvoker(FilterGroup filterGroup, boolean enabled, FilterSection filterSection, Function1 onCheckFilterChanged, Function0 onDismiss, int flags) {
        this.dispatchId = 13;
        this.primary = filterGroup;
        this.enabled = enabled;
        this.tertiary = filterSection;
        this.extra = onCheckFilterChanged;
        this.secondary = onDismiss;
        this.flags = flags;
    }

    /**
     * Sets dispatchId to 14, which has no case of its own and so runs the default branch, the
     * fennoTec call.
     */
    public ScreenInvoker(androidx.recyclerview.widget.c_2 recyclerItem, app.fennotec.FennoTecItemData fennoTecItemData, Label chooseOtherColorLabel, Label previewColorLabel, boolean enabled, int flags) {
        this.dispatchId = 14;
        this.primary = recyclerItem;
        this.secondary = fennoTecItemData;
        this.tertiary = chooseOtherColorLabel;
        this.extra = previewColorLabel;
        this.enabled = enabled;
        this.flags = flags;
    }

    /**
     * Runs the call chosen by dispatchId, with composerArg as the Composer. In some branches
     * changedArg is only checked for being an Integer, and it never feeds the forwarded flags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.dispatchId) {
            case 0:
                // Worked example: flags 6 becomes 6 | 1 = 7 before c0_2.F. Bit 1 is set whatever
                // the stored flags were.
                AddressSource.clickableAddressInput((address.AddressInput) this.primary, this.enabled, (Function0) this.secondary, (AccountMenuSectionType) this.tertiary, (shapes.ShapeHolder) this.extra, (Composer) composerArg, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ButtonIconToggleKt.buttonIconToggle((toggle.ToggleButtonState) this.primary, (Image.ResourceImage) this.secondary, (Function1) this.extra, (AccountMenuSectionType) this.tertiary, this.enabled, (Composer) composerArg, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 2: {
                splash.SplashState uiState = (splash.SplashState) this.primary;
                Function1 onAction = (Function1) this.secondary;
                AccountMenuSectionType dividerColor = (AccountMenuSectionType) this.tertiary;
                shapes.ShapeHolder visibility = (shapes.ShapeHolder) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = c0_2.F(this.flags | 1);
                // Here enabled goes third, after onAction. Argument positions differ between
                // targets, so each case lists them explicitly.
                SplashScreenKt.splashScreen(uiState, onAction, this.enabled, dividerColor, visibility, composer, changed);
                return Unit.INSTANCE;
            }
            case 3:
                // Same slot layout as case 0, but the Function0 comes before enabled in this call.
                AddressSource.interactiveLayoutSpec((layout.LayoutSpec) this.primary, (Function0) this.secondary, this.enabled, (AccountMenuSectionType) this.tertiary, (shapes.ShapeHolder) this.extra, (Composer) composerArg, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 4: {
                String title = (String) this.primary;
                Function0 onClick = (Function0) this.secondary;
                Function0 onTopSecondaryActionClick = (Function0) this.tertiary;
                shapes.ShapeHolder onPrimaryActionClick = (shapes.ShapeHolder) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = c0_2.F(this.flags | 1);
                ScreensKtKt.showTitledScreen(title, this.enabled, onClick, onTopSecondaryActionClick, onPrimaryActionClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 5:
                // Casts secondary to Function1 and extra to Function2, so whatever is stored with
                // dispatchId 5 must hold those types in those slots.
                AnimateOffsetStep.cmsComponent((CmsComponentState) this.primary, (Function1) this.secondary, this.enabled, (AccountMenuSectionType) this.tertiary, (Function2) this.extra, (Composer) composerArg, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                // No constructor fixes dispatchId 6, so this branch runs only through a general
                // constructor given 6.
                net.NetworkClient.apiRequestItem((requests.ApiRequest) this.primary, (Function0) this.secondary, this.enabled, (AccountMenuSectionType) this.tertiary, (shapes.ShapeHolder) this.extra, (Composer) composerArg, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                // In this call the section type from tertiary comes before enabled.
                ButtonGroup.buttonGroup((p60.ButtonColors) this.primary, (Function0) this.secondary, (AccountMenuSectionType) this.tertiary, this.enabled, (shapes.ShapeHolder) this.extra, (Composer) composerArg, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                app.ui.components2.ComponentsKt.addressFormField((components.AddressFormField) this.primary, (AccountMenuSectionType) this.tertiary, (Function0) this.secondary, this.enabled, (shapes.ShapeHolder) this.extra, (Composer) composerArg, c0_2.F(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                // Passes flags as a plain int argument and c0_2.F(1) as the changed value, so
                // changed here never depends on the stored flags. With flags 6, the call gets 6
                // and c0_2.F(1).
                ButtonComponents.styledButton((app.style.StyleProvider) this.primary, (String) this.extra, (Function0) this.secondary, (AccountMenuSectionType) this.tertiary, this.enabled, this.flags, (Composer) composerArg, c0_2.F(1));
                return Unit.INSTANCE;
            case 10: {
                checkout.summary.AddressViewEntity shippingAddressEntity = (checkout.summary.AddressViewEntity) this.primary;
                checkout.summary.AddressViewEntity billingAddressEntity = (checkout.summary.AddressViewEntity) this.tertiary;
                Function0 startEditShippingAddressFlow = (Function0) this.secondary;
                Function0 startEditBillingAddressFlow = (Function0) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = c0_2.F(this.flags | 1);
                // Takes the shipping entity from primary and the billing entity from tertiary,
                // then the edit flows from secondary and extra in that order.
                CheckoutSummaryContent.addressesSection(this.enabled, shippingAddressEntity, billingAddressEntity, startEditShippingAddressFlow, startEditBillingAddressFlow, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                LayoutWeightElement layoutWeightElement = (LayoutWeightElement) this.primary;
                CheckoutSummaryScreenState checkoutSummaryScreenState = (CheckoutSummaryScreenState) this.tertiary;
                Function1 onChangeAddressClick = (Function1) this.extra;
                Function0 onCheckBillingAddressCheckboxClick = (Function0) this.secondary;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = c0_2.F(this.flags | 1);
                // The slot order matches the dispatchId 11 constructor: primary, tertiary, extra,
                // then secondary.
                CheckoutSummaryContent.addressSelection(layoutWeightElement, checkoutSummaryScreenState, this.enabled, onChangeAddressClick, onCheckBillingAddressCheckboxClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                payment.PaymentModel model = (payment.PaymentModel) this.primary;
                AddressFormComponentState state = (AddressFormComponentState) this.secondary;
                // Both state and command are cast to AddressFormComponentState, read from
                // secondary and then tertiary.
                AddressFormComponentState command = (AddressFormComponentState) this.tertiary;
                boolean isEnabled = this.enabled;
                Function1 sendCommand = (Function1) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = c0_2.F(this.flags | 1);
                AddressFormScreenKt.addressFormScreen(model, state, command, isEnabled, sendCommand, composer, changed);
                return Unit.INSTANCE;
            }
            case 13: {
                FilterGroup filterGroup = (FilterGroup) this.primary;
                boolean isEnabled = this.enabled;
                FilterSection sectionState = (FilterSection) this.tertiary;
                Function1 onCheckFilterChanged = (Function1) this.extra;
                Function0 onDismiss = (Function0) this.secondary;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = c0_2.F(this.flags | 1);
                // Receives sectionState from tertiary and onDismiss from secondary, in the slots
                // where the dispatchId 13 constructor stored them.
                FiltersScreenKt.filterGroupSheet(filterGroup, isEnabled, sectionState, onCheckFilterChanged, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                // Any dispatchId outside 0 to 13 ends here, where primary is cast to c_2 and the
                // other slots to the fennoTec argument types.
                androidx.recyclerview.widget.c_2 dependencies = (androidx.recyclerview.widget.c_2) this.primary;
                app.fennotec.FennoTecItemData data = (app.fennotec.FennoTecItemData) this.secondary;
                Label chooseOtherColorLabel = (Label) this.tertiary;
                Label previewColorLabel = (Label) this.extra;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = c0_2.F(this.flags | 1);
                FennoTecKt.fennoTec(dependencies, data, chooseOtherColorLabel, previewColorLabel, this.enabled, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
