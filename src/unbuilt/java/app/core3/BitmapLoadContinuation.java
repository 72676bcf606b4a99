/*
 * Suspend-state object for k_2.a. The L$ fields keep locals across suspensions, and invokeSuspend
 * stores the result, sets the sign bit of label and re-enters k_2.a with itself as the
 * continuation.
 */
package app.core3;

import android.graphics.Bitmap;

import app.core3.k_2;

public final class BitmapLoadContinuation extends vf0.c_2 {
    public k_2 L$0;
    public f9.a_2 L$1;
    public f9.i_2 L$2;
    public Registry L$3;
    public Bitmap L$4;
    public Object result;
    public int label;
    public final k_2 this$0;

    public BitmapLoadContinuation(k_2 imageLoader, vf0.c_2 continuation) {
        super(continuation);
        this.this$0 = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting Integer.MIN_VALUE in label marks this call to k_2.a as a resumption of stored
        // state.
        this.label |= Integer.MIN_VALUE;
        return k_2.a(this.this$0, null, 0, this);
    }
}
