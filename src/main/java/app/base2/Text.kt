/*
 * Single-description BaseHolder item, equal to another Text exactly when the descriptions match.
 */
package app.base2

class Text(val description: String): BaseHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Text) return false

        if (this.description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Text(description=$description)"
    }
}
