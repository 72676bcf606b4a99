/*
 * Label and description pair used as a BaseHolder item, compared and hashed by both strings so
 * equal pairs match inside section item lists.
 */
package app.base2

class Label(val label: String,
             val description: String): BaseHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Label) return false

        if (this.label != other.label) return false
        if (this.description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        // Hash starts from the label and folds in the description with multiplier 31.
        var result = label.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * Prints the label and description in the same form a data class would.
     */
    override fun toString(): String {
        return "Label(label=$label, description=$description)"
    }
}
