package activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.a1_2;

import app.activity.o_2;

import d1.b_2;

import fb.l_2;

import h2.s1_2;

public abstract class ComposeActivityExt {
    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    public static final ViewGroup.LayoutParams WRAP_CONTENT_PARAMS = new ViewGroup.LayoutParams(-2, -2);

    public static void setComposeContent(o_2 activity, b_2 content) {
        View childAt = ((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        // Only the first child of the content view is checked; if it is an s1_2 it gets the new
        // content and no new view is added.
        s1_2 existingView = childAt instanceof s1_2 ? (s1_2) childAt : null;
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(content);
            return;
        }
        s1_2 composeView = new s1_2(activity);
        composeView.setParentCompositionContext(null);
        composeView.setContent(content);
        View decorView = activity.getWindow().getDecorView();
        // Each check sets a decor-view value from the activity only when none is present, so
        // values set earlier are kept.
        if (a1_2.f(decorView) == null) {
            a1_2.l(decorView, activity);
        }
        if (a1_2.g(decorView) == null) {
            a1_2.m(decorView, activity);
        }
        if (l_2.V(decorView) == null) {
            l_2.l0(decorView, activity);
        }
        activity.setContentView(composeView, WRAP_CONTENT_PARAMS);
    }
}
