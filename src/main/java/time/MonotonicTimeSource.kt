/*
 * Singleton whose only member is a fixed string naming System.nanoTime.
 */
package time

public object MonotonicTimeSource {
    override fun toString(): String = "TimeSource(System.nanoTime())"
}
