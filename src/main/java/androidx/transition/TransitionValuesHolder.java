/*
 * Plain holder bundling a view, a name, a propagation, transition values and a transition in
 * public mutable fields.
 */
package androidx.transition;

import android.view.View;

public final class TransitionValuesHolder {

    public View view;
    public String name;
    public TransitionPropagation pathMotion;
    public TransitionValues values;
    public Transition transition;
}
