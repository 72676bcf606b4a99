/*
 * Account event holding input text. Equality and hash use only the text, so two changes with the
 * same text are equal.
 */
package account

public class InputTextChange(
  public val text: String,
) : AccountEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputTextChange) return false

    if (text != other.text) return false

    return true
  }

  override fun hashCode(): Int = text.hashCode()

  /**
   * The label reads OnInputTextChange, not the class name.
   */
  override fun toString(): String = buildString {
    append("OnInputTextChange(")
    append("text=")
    append(text)
    append(')')
  }
}
