/*
 * Substitution that replaces nothing: getReplacement returns null for every key.
 */
package app.types2

class EmptyTypeSubstitution : TypeSubstitution() {

    override fun getReplacement(key: KotlinType2) = null
    override fun toString(): String = "Empty TypeSubstitution"
}
