package app.codec;

/**
 * Immutable; both fields are set once in the constructor.
 */
public final class HeaderInfo {

  public final int chunkIndex;

  public final boolean pageContext;

  /** The first argument is not stored. */
  public HeaderInfo(int kind, int chunkIndex, boolean pageContext) {
    this.chunkIndex = chunkIndex;
    this.pageContext = pageContext;
  }
}
