/*
 * Builds, once at class load, an int table indexed by Status ordinal that switch statements use to
 * pick a case number.
 */
package app.mapping2;

import app.category.Category;
import app.status.Status;

/** Ordinal lookup table for switches over {@link Status}. */
public abstract class StatusMapping {
  public static final int[] $SwitchMap$app$status$Status;

  static {
    // Sized to the runtime enum, so writing slot 8 needs at least nine Status constants.
    int[] statusOrdinals = new int[Status.values().length];
    try {
      // Only slot 8 maps to case 1; every other slot stays 0.
      statusOrdinals[8] = 1;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$status$Status = statusOrdinals;
    int[] categoryOrdinals = new int[Category.values().length];
    try {
      categoryOrdinals[1] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      Category category = Category.UNKNOWN;
      categoryOrdinals[2] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      Category category = Category.UNKNOWN;
      categoryOrdinals[3] = 3;
    } catch (NoSuchFieldError e) {}
  }
}
