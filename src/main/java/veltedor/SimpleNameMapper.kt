/*
 * Function object that maps a class to its Class.simpleName, without the package.
 */
package veltedor

object SimpleNameMapper : (Class<*>) -> String {
    override fun invoke(c: Class<*>): String {
        return c.simpleName
    }
}
