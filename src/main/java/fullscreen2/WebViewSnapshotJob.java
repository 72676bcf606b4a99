/*
 * Coroutine body that draws a WebView through a given Canvas, then shows the given Bitmap in a
 * SnapshotImageView at the same vertical scroll. The coroutine machinery calls create, which
 * copies the four captured references into a fresh instance bound to a new continuation. invoke
 * then runs that copy's invokeSuspend with Unit. The body never suspends, so it finishes in one
 * step and returns Unit.
 */
package fullscreen2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.webkit.WebView;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

public final class WebViewSnapshotJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final SnapshotImageView imageView;
    public final WebView view;

    public WebViewSnapshotJob(WebView webView, Canvas canvas, SnapshotImageView snapshotImageView, Bitmap bitmap, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.view = webView;
        this.canvas = canvas;
        this.imageView = snapshotImageView;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new WebViewSnapshotJob(this.view, this.canvas, this.imageView, this.bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((WebViewSnapshotJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result carries a failure, it is rethrown here, before anything is drawn.
        ResultKt.throwOnFailure(result);
        View view = this.view;
        // The canvas is expected to write into bitmap, so drawing must come before the bitmap is
        // shown.
        view.draw(this.canvas);
        this.imageView.setImageBitmap(this.bitmap);
        // Copies the WebView's current vertical scroll onto the image view.
        this.imageView.setScrollY(view.getScrollY());
        return Unit.INSTANCE;
    }
}
