package app.ui.constraint;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.view.insets.ListNestedScrollConnection;

/**
 * Abstract ConstraintLayout base that also acts as a ListNestedScrollConnection.
 */
public abstract class BaseConstraintLayout extends ConstraintLayout implements ListNestedScrollConnection {
  public static final int defaultStyle;

  static {
    defaultStyle = 0;
  }

  protected BaseConstraintLayout() {
    super(null, null);
  }
}
