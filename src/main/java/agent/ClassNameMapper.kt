/*
 * Function object that maps a class to its name, usable as a joinToString transform.
 */
package agent

object ClassNameMapper : (Class<*>) -> String {
  override fun invoke(clazz: Class<*>): String = clazz.name
}
