/*
 * Turns a fixed event choice into a no-argument callback. kind is set once in the constructor and
 * decides which event object invoke passes to onEvent, and every call returns Unit. Most kinds
 * send a shared INSTANCE object, while kinds 6, 7 and 26 to 28 build a new object on each call.
 * Several kinds send the same event, so kinds do not map one-to-one onto events.
 */
package app.ui.compose5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.action.CityComponentType;
import app.theme7.SegmentedControlSegment;
import apperror.CmsMenuListItem;
import app.adddiscount.AddDiscountIntent;
import app.addressform.ToggleValidationIntent;
import app.checkout.delivery.DeliveryIntent;
import app.pickup.support.AddressFormField;
import app.pickup.support.PickupSupportIntent;
import app.pickup.support.AdditionalPriceDataViewEntity;
import app.pickup.support.ImageRequest;
import app.pickup.support.CategoriesViewModel;
import app.cart.ResetScaleStep;
import app.cart.CmsHeaderComponent;
import app.cart.AnimateXStep;
import app.cart.CategoryRepositoryFactory;
import app.cart.HideDialog;
import app.cart.AccountMenuSectionType;

public final class EventLambda implements Function0 {
    /**
     * Expected to be 0 to 28; any other value, negatives included, falls to the default branch and
     * sends AccountMenuSectionType.INSTANCE.
     */
    public final int kind;
    /**
     * Called once per invoke with the chosen event, and its return value is discarded.
     */
    public final Function1 onEvent;

    /**
     * kind is not checked here, so an unexpected value only shows up when invoke reaches the
     * default branch.
     */
    public EventLambda(int kind, Function1 onEvent) {
        this.kind = kind;

        this.onEvent = onEvent;

    }


    // Each kind forwards one fixed event to the callback
    @Override
    public final Object invoke() {
        // Some classes share a simple name but come from different packages, such as
        // CityComponentType in kinds 0, 4 and 16 and AnimateScaleStep in kinds 18 and 23, so the
        // qualified names decide which event is sent.
        switch (this.kind) {
            case 0: {
                this.onEvent.invoke(CityComponentType.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                this.onEvent.invoke(SegmentedControlSegment.LEFT_SEGMENT_SELECTED);
                return Unit.INSTANCE;
            }
            case 2: {
                this.onEvent.invoke(SegmentedControlSegment.RIGHT_SEGMENT_SELECTED);
                return Unit.INSTANCE;
            }
            case 3: {
                this.onEvent.invoke(CmsMenuListItem.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                this.onEvent.invoke(apperror.CityComponentType.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                this.onEvent.invoke(AddDiscountIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 6: {
                // Kinds 6 and 7 differ only in the boolean given to ToggleValidationIntent: true
                // for 6 and false for 7.
                this.onEvent.invoke(new ToggleValidationIntent(true));
                return Unit.INSTANCE;
            }
            case 7: {
                this.onEvent.invoke(new ToggleValidationIntent(false));
                return Unit.INSTANCE;
            }
            case 8: {
                // Kinds 8 through 11 all send the same DeliveryIntent.INSTANCE, so any of them
                // produces an identical event.
                this.onEvent.invoke(DeliveryIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                this.onEvent.invoke(DeliveryIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                this.onEvent.invoke(DeliveryIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                this.onEvent.invoke(DeliveryIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                this.onEvent.invoke(AddressFormField.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                this.onEvent.invoke(PickupSupportIntent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 14: {
                // Kinds 14 and 15 send the same object, and kinds 17 and 19 do the same with
                // ImageRequest.INSTANCE.
                this.onEvent.invoke(AdditionalPriceDataViewEntity.INSTANCE);
                return Unit.INSTANCE;
            }
            case 15: {
                this.onEvent.invoke(AdditionalPriceDataViewEntity.INSTANCE);
                return Unit.INSTANCE;
            }
            case 16: {
                this.onEvent.invoke(app.pickup.support.CityComponentType.INSTANCE);
                return Unit.INSTANCE;
            }
            case 17: {
                this.onEvent.invoke(ImageRequest.INSTANCE);
                return Unit.INSTANCE;
            }
            case 18: {
                // This is the app.pickup.support AnimateScaleStep, not the app.cart one that kind
                // 23 sends.
                this.onEvent.invoke(app.pickup.support.AnimateScaleStep.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                this.onEvent.invoke(ImageRequest.INSTANCE);
                return Unit.INSTANCE;
            }
            case 20: {
                this.onEvent.invoke(CategoriesViewModel.INSTANCE);
                return Unit.INSTANCE;
            }
            case 21: {
                this.onEvent.invoke(ResetScaleStep.INSTANCE);
                return Unit.INSTANCE;
            }
            case 22: {
                this.onEvent.invoke(CmsHeaderComponent.INSTANCE);
                return Unit.INSTANCE;
            }
            case 23: {
                this.onEvent.invoke(app.cart.AnimateScaleStep.INSTANCE);
                return Unit.INSTANCE;
            }
            case 24: {
                this.onEvent.invoke(AnimateXStep.INSTANCE);
                return Unit.INSTANCE;
            }
            case 25: {
                this.onEvent.invoke(CategoryRepositoryFactory.INSTANCE);
                return Unit.INSTANCE;
            }
            case 26: {
                // Kinds 26 to 28 each create a fresh HideDialog per call, so two calls never pass
                // the same object.
                this.onEvent.invoke(new HideDialog());
                return Unit.INSTANCE;
            }
            case 27: {
                this.onEvent.invoke(new HideDialog());
                return Unit.INSTANCE;
            }
            case 28: {
                this.onEvent.invoke(new HideDialog());
                return Unit.INSTANCE;
            }
            default: {
                // AccountMenuSectionType is the only event that has no numbered kind of its own.
                this.onEvent.invoke(AccountMenuSectionType.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
