/*
 * Wraps a user id string, with value equality and Java serialization.
 */
package app.user

import java.io.Serializable

data class UserId(val value: String) : Serializable
