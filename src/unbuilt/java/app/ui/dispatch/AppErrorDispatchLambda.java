/*
 * Adapts six different error composables to a two-argument composable callback, each taking the
 * same error entity and retry action. switchIndex picks the target: values 0 to 4 map to specific
 * screens, and any other value falls through to the promotion error content. The incoming Integer
 * is unboxed and discarded, and each branch passes a fixed value instead.
 */
package app.ui.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c0_2;

import com.valvotra.modivoapp.component.apperror.AppErrorViewEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.account2.AccountScreenComponents;
import app.favorites.FavoritesScreen;
import app.input.ViewUtils2;
import app.notification.PromotionComposables;

public final class AppErrorDispatchLambda implements Function2 {
    public final int switchIndex;
    public final AppErrorViewEntity entity;
    public final Function0 onRetry;

    /**
     * switchIndex comes from the last int parameter, so callers must pass the target index there.
     */
    public AppErrorDispatchLambda(AppErrorViewEntity appErrorViewEntity, Function0 function0, int i2, int i3) {
        this.switchIndex = i3;
        this.entity = appErrorViewEntity;
        this.onRetry = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                // Branches differ in their fixed argument, c0_2.F(1) or c0_2.F(7). Each constant
                // must stay with its own composable when branches are moved or added.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                KlarnaCategoriesContent.ErrorContent(this.entity, this.onRetry, composer, c0_2.F(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                io.sentry.config.a_2.e(this.entity, this.onRetry, composer2, c0_2.F(7));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                ViewUtils2.ErrorView(this.entity, this.onRetry, composer3, c0_2.F(7));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                FavoritesScreen.AppErrorContent(this.entity, this.onRetry, composer4, c0_2.F(7));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenComponents.AppErrorView(this.entity, this.onRetry, composer5, c0_2.F(1));
                return Unit.INSTANCE;
            default:
                // Default catches every index above 4 and any negative index.
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                PromotionComposables.ErrorContent(this.entity, this.onRetry, composer6, c0_2.F(1));
                return Unit.INSTANCE;
        }
    }
}
