/*
 * Continuation for SliderCollector.emit. It saves the resume value in result, sets the sign bit of
 * label, and calls emit again with null and itself, returning whatever emit returns.
 */
package app.cms.ui;

import app.slider2.SliderCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContentEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SliderCollector this$0;

    public ContentEmitContinuation(SliderCollector sliderCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = sliderCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
