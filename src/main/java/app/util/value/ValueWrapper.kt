/*
 * Wraps a nullable value so that equality, hash and text depend only on that value; a null value
 * hashes to zero.
 */
package app.util.value

class ValueWrapper<V>(
   val value: V?
) : ValueHolder<V> {
   override fun equals(other: Any?): Boolean {
      return other is ValueWrapper<*> && this.value == other.value
   }

   override fun hashCode(): Int {
      return if (this.value == null) 0 else this.value.hashCode()
   }

   override fun toString(): String {
      return "Value(value=${this.value})"
   }
}
