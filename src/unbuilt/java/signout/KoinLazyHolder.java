package signout;

import account.signout.SignOutOfflineUseCase;

import androidx.compose.runtime.q1_2;

import checkout.CheckoutFeatureFlags;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import vf0.c_2;

public final class KoinLazyHolder implements CheckoutFeatureFlags, KoinComponent {
	/**
	 * The use case is resolved from Koin on first access only, with the platform's default lazy
	 * thread-safety mode.
	 */
	public final Object koinLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), new q1_2(this, 16));

	public final Object executeSuspend(c_2 continuation) {
		Object result = ((SignOutOfflineUseCase) ((Lazy) koinLazy).getValue()).invoke(continuation);
		// COROUTINE_SUSPENDED must be passed back so the caller suspends; any completed result is
		// reduced to Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@Override
	public final Koin getKoin() {
		return KoinComponent.DefaultImpls.getKoin(this);
	}
}
