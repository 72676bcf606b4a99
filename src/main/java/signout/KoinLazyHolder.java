/*
 * Fetches a SignOutOfflineUseCase from the default Koin container the first time it is needed and
 * calls its signOut as a suspend step. The only thing reported back is whether that call
 * suspended.
 */
package signout;

import account.signout.SignOutOfflineUseCase;

import checkout.CheckoutFeatureFlags;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

public final class KoinLazyHolder implements CheckoutFeatureFlags, KoinComponent {
	/**
	 * The Lazy uses Koin's platform default mode, so the container lookup runs on the first
	 * executeSuspend and not at construction.
	 */
	public final Object koinLazy = LazyKt.lazy(KoinPlatformTools.INSTANCE.defaultLazyMode(), () -> getKoin().get(JvmClassMappingKt.getKotlinClass(SignOutOfflineUseCase.class), null, null));

	public final Object executeSuspend(Continuation continuation) {
		Object result = ((SignOutOfflineUseCase) ((Lazy) koinLazy).getValue()).signOut(continuation);
		// Whatever value signOut completes with is dropped. The suspension marker is passed
		// through so the caller suspends, and any other result becomes Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@Override
	public final Koin getKoin() {
		return KoinComponent.DefaultImpls.getKoin(this);
	}
}
