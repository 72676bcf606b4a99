/*
 * Immutable pair of a boxed Float scale and a Bounds.
 */
package app.geometry;

import app.di18.Bounds;

public final class PairHolder {
  public final Float scale;
  public final Bounds bounds;

  /** Constructs a PairHolder. */
  public PairHolder(Float scale, Bounds bounds) {
    this.scale = scale;
    this.bounds = bounds;
  }

  /**
   * Returns the boxed Float typed as Object.
   */
  public Object getScale() {
    return scale;
  }

  public Bounds getBounds() {
    return bounds;
  }

  /**
   * Returns the same object as getBounds.
   */
  public Bounds getRange() {
    return bounds;
  }
}
