/*
 * Delegates to snapToEnd on the given scroll connection from a suspend context.
 */
package app.listing

suspend fun AwaitScrollLambda(scrollState: ListNestedScrollConnection) {
    scrollState.snapToEnd()
}
