/*
 * Coroutine body that settles the swipe state using the release velocity.
 */
package app.slider2

internal suspend fun SwipeAnimateCoroutine(
    owner: AnchoredSwipeState,
    velocity: Float,
) {
    owner.settle(velocity)
}
