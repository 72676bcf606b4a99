package app.ui.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.NestedScrollingParent3;

/**
 * Abstract ConstraintLayout base that also acts as a nested-scrolling parent (androidx core's
 * NestedScrollingParent3, as ConstraintLayout's own MotionLayout is).
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollingParent3 {
  public static final int defaultStyle;

  static {
    defaultStyle = 0;
  }

  protected BaseConstraintLayout() {
    super(null, null);
  }
}
