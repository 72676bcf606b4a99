/*
 * Value key pairing a class with a set of interfaces; the data class makes equality and hashing
 * structural.
 */
package agent

data class CacheKey(val clazz: Class<*>, val interfaces: Set<*>)
