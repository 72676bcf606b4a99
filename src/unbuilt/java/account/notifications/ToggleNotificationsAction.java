/*
 * Coroutine body that re-reads from the view model's info provider whether notifications are
 * enabled, and publishes that value into the view model's screen state flow. invoke builds a fresh
 * instance bound to the same view model through create and runs it at once. The body never
 * suspends, so it completes in one pass and returns Unit.
 */
package account.notifications;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleNotificationsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((ToggleNotificationsAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

        @Override
        public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        AccountNotificationPreferencesViewModel accountNotificationPreferencesViewModel = this.viewModel;
        boolean enabled = accountNotificationPreferencesViewModel.getNotificationsInfoProvider().notificationsEnabled();
        MutableStateFlow<AccountNotificationsScreenState> mutableState = accountNotificationPreferencesViewModel.get_uiState();
        // Mask 4 keeps the current dialog flag, so the false argument has no effect; loading is
        // cleared and enabled takes the provider's value.
        mutableState.setValue(AccountNotificationsScreenState.copy(mutableState.getValue(), enabled, false, 4));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is not read; each new instance shares only the view model.
        return new ToggleNotificationsAction(this.viewModel, continuation);
    }

    public final AccountNotificationPreferencesViewModel viewModel;

    public ToggleNotificationsAction(AccountNotificationPreferencesViewModel accountNotificationPreferencesViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = accountNotificationPreferencesViewModel;
    }
}
