/*
 * Maps a fixed integer kind to one event object and passes it to the stored callback each time the
 * no-argument invoke runs, returning Unit. Most kinds send a singleton INSTANCE. Kinds 18 to 20
 * build an OnSelectAppearanceMode for DARK, LIGHT or DEVICE, and kinds 21 and 22 build an
 * OnSelectGenderAction for WOMAN or MAN, creating a new object on every call. Several kinds share
 * an event: 2 and 4 both send ImageRequest, 10 and 11 send CityComponentType, and 15 to 17 send
 * DiReadyEvent.
 */
package app.home;

import account.AccountMenuSectionType;
import account.AddressApi;
import account.GestureController;
import account.OnDragBlock;
import account.ProductBlock;
import account.ProductMenuEvent;
import account.ResetBlock;

import app.onboarding3.OnSelectAppearanceMode;

import category.CategoryType;

import club.AdditionalPriceDataViewEntity;
import club.CityComponentType;
import club.ClubPhoneEvent;

import cms.CmsCounterComponent;
import cms.CmsMenuListItem;
import cms.CmsRetryIntent;

import app.flow.OnSelectGenderAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import splash.SplashContinueEvent;
import splash.SplashSkipEvent;

import startup.DiInitEvent;
import startup.DiReadyEvent;

import theme.AddressEvent;

public final class ScreenEventDispatcher implements Function0<Object> {
    /**
     * Set once at construction. To add an event, add a case before default so that the existing
     * numbers keep their meaning.
     */
    public final int kind;
    public final Function1 onEvent;

    public ScreenEventDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.onEvent = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.onEvent;
        // Example: kind 3 sends RetryIntent.INSTANCE, while kind 29 or -1 falls to default and
        // sends ProductMenuEvent.INSTANCE.
        switch (i) {
            case 0:
                function1.invoke(CategoryRepositoryFactory.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(AddressFormField.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(ImageRequest.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                function1.invoke(RetryIntent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // Sends the same ImageRequest as case 2.
                function1.invoke(ImageRequest.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                function1.invoke(CmsCounterComponent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                function1.invoke(CmsMenuListItem.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                function1.invoke(CmsRetryIntent.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                function1.invoke(ClubPhoneEvent.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                function1.invoke(AdditionalPriceDataViewEntity.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                function1.invoke(CityComponentType.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                // Sends the same event as case 10.
                function1.invoke(CityComponentType.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(SplashContinueEvent.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(SplashSkipEvent.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(DiInitEvent.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(DiReadyEvent.INSTANCE);
                return Unit.INSTANCE;
            case 16:
                // Cases 16 and 17 repeat the DiReadyEvent of case 15.
                function1.invoke(DiReadyEvent.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                function1.invoke(DiReadyEvent.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // A new OnSelectAppearanceMode is created on each call, so two calls deliver two
                // distinct objects.
                function1.invoke(new OnSelectAppearanceMode(AddressEvent.DARK));
                return Unit.INSTANCE;
            case 19:
                function1.invoke(new OnSelectAppearanceMode(AddressEvent.LIGHT));
                return Unit.INSTANCE;
            case 20:
                function1.invoke(new OnSelectAppearanceMode(AddressEvent.DEVICE));
                return Unit.INSTANCE;
            case 21:
                // The gender actions also allocate a fresh object on each call.
                function1.invoke(new OnSelectGenderAction(CategoryType.WOMAN));
                return Unit.INSTANCE;
            case 22:
                function1.invoke(new OnSelectGenderAction(CategoryType.MAN));
                return Unit.INSTANCE;
            case 23:
                function1.invoke(AddressApi.INSTANCE);
                return Unit.INSTANCE;
            case 24:
                function1.invoke(ResetBlock.INSTANCE);
                return Unit.INSTANCE;
            case 25:
                function1.invoke(GestureController.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                function1.invoke(ProductBlock.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                function1.invoke(AccountMenuSectionType.INSTANCE);
                return Unit.INSTANCE;
            case 28:
                function1.invoke(OnDragBlock.INSTANCE);
                return Unit.INSTANCE;
            // Catches kind 29 and every value not listed above, including negatives.
            default:
                function1.invoke(ProductMenuEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
