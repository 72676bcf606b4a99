package app.base2

/**
 * Equal when both label and description match; the BaseHolder state does not take part in
 * equality.
 */
class Label2(val label: String,
             val description: String): BaseHolder() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Label2) return false

        if (this.label != other.label) return false
        if (this.description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    /**
     * Prints the name Label rather than Label2, so log output does not match the class name.
     */
    override fun toString(): String {
        return "Label(label=$label, description=$description)"
    }
}
