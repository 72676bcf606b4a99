/*
 * Named status that prints as its name alone; UNKNOWN lacks description.
 */
package app.status

data class StatusInfo(val name: String, private val description: String?) {

    override fun toString(): String = name

    companion object {
        val UNKNOWN = StatusInfo("UNKNOWN", null)
    }
}
