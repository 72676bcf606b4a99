/*
 * An exception whose message records both the old user id and the current one.
 */
package app.errors2

class UserIdChangedException(
    oldUserId: String,
    currentUserId: String
) : Exception(
    "User id changed from action invocation but before making API call. Old userId: $oldUserId. Current userId: $currentUserId"
)
