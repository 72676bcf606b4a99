/*
 * Adapts six error composables to a two-argument composable callback, forwarding a captured error
 * entity and action callback. Unlike its sibling dispatchers, it keeps a changedFlags value and
 * passes c0_2.F(changedFlags | 1) to every target, so the lowest bit of that argument is always
 * set. Targets take the flags and composer first, then the entity and callback.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.cart.CartScreenKt;
import app.telmevel.TelmeVelSectionsKt;
import categories2.CategoriesComponents;
import storedetails.StoreDetailsScreenKtKt;

public final class ErrorScreenLambda implements Function2 {
    public final int switchIndex;
    public final AppErrorViewEntity entity;
    public final Function1 onAction;
    public final int changedFlags;

    /**
     * Fixes index 1, the TelmeVel error content. The callback comes before the entity here, the
     * reverse of the other constructor.
     */
    public ErrorScreenLambda(Function1 function1, AppErrorViewEntity appErrorViewEntity, int i2) {
        this.switchIndex = 1;
        this.onAction = function1;
        this.entity = appErrorViewEntity;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // For example, a captured changedFlags of 6 gives 6 | 1 = 7, while a captured 1
                // stays 1.
                SearchScreenComposables.AppErrorMessage(c0_2.F(this.changedFlags | 1), composer, this.entity, this.onAction);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TelmeVelSectionsKt.ErrorContent(c0_2.F(this.changedFlags | 1), composer2, this.entity, this.onAction);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                CartScreenKt.CartErrorState(c0_2.F(this.changedFlags | 1), composer3, this.entity, this.onAction);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CategoriesComponents.AppErrorView(c0_2.F(this.changedFlags | 1), composer4, this.entity, this.onAction);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                CategoriesComponents.AppErrorWithWeight(c0_2.F(this.changedFlags | 1), composer5, this.entity, this.onAction);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Default covers index 5 and any other unmatched value.
                StoreDetailsScreenKtKt.renderError(c0_2.F(this.changedFlags | 1), composer6, this.entity, this.onAction);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor. The last int chooses the target, and the one before it becomes
     * changedFlags.
     */
    public ErrorScreenLambda(AppErrorViewEntity appErrorViewEntity, Function1 function1, int i2, int i3) {
        this.switchIndex = i3;
        this.entity = appErrorViewEntity;
        this.onAction = function1;
        this.changedFlags = i2;
    }
}
