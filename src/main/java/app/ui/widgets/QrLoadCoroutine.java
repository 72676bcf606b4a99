/*
 * Coroutine that makes sure a QR bitmap exists in a shared MutableState and hands the actual
 * encoding to QrBitmapGenerator. create stores the receiving CoroutineScope in scope.
 * invokeSuspend reads that scope back and launches the generator as its child on the IO
 * dispatcher, then returns Unit at once without waiting for it.
 */
package app.ui.widgets;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class QrLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final String content;
	/**
	 * The receiver scope is set by create, and invokeSuspend depends on it, so an instance must be
	 * started through create or invoke rather than by calling invokeSuspend directly.
	 */
	public Object scope;
	public final int size;
	public final int margin;
	public final MutableState state;

	public QrLoadCoroutine(int size, int margin, MutableState state, String content, Continuation continuation) {
		super(2, continuation);
		this.state = state;
		this.content = content;
		this.size = size;
		this.margin = margin;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
        QrLoadCoroutine coroutine = new QrLoadCoroutine(size, margin, state, content, continuation);
		coroutine.scope = obj;
        return coroutine;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		return ((QrLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineScope scope = (CoroutineScope) this.scope;
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(obj);
		MutableState mutableState = this.state;
		// A non-null value means a bitmap is already present, so running again against the same
		// state launches no new encoding.
		if (((Bitmap) mutableState.getValue()) != null) {
			return Unit.INSTANCE;
		}
		// Generate the bitmap off the main thread
		BuildersKt.launch(scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new QrBitmapGenerator(this.size, this.margin, mutableState, this.content, null));
		return Unit.INSTANCE;
	}
}
