/*
 * Event carrying the text typed into the gift-card value field; equality and hash use only
 * inputValue, so events with the same text are equal.
 */
package app.visibility

class InputChangedEvent(val inputValue: String) : EditGiftCardEvent {
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        val other = obj as? InputChangedEvent ?: return false
        if (inputValue != other.inputValue) return false
        return true
    }

    override fun hashCode(): Int {
        return inputValue.hashCode()
    }

    override fun toString(): String {
        return "OnInputChanged(inputValue=$inputValue)"
    }
}
