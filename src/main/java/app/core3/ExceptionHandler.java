package app.core3;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import coil.RealImageLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A context element whose handleException accepts every Throwable and neither logs nor rethrows it.
 */
public final class ExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RealImageLoader imageLoader;

    public ExceptionHandler(RealImageLoader imageLoader) {
        super(CoroutineExceptionHandler.Key);
        this.imageLoader = imageLoader;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Failures are not logged.
    }
}
