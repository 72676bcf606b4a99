/*
 * Packs two deferred actions into one function object, and the secondary constructor used picks
 * the tag. Tag 0 syncs a PullRefreshState with a new refreshing flag, pull distance and threshold,
 * and launches offset animations on the state's scope under its mutex. Tag 1 calls a boolean
 * callback with the negated flag, then makes two follow-up calls.
 */
package app.pullrefresh

import androidx.compose.animation.core.animate
import h2.u2_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import m1.o_2

/**
 * Fields are untyped so both variants fit, and invoke casts them back per tag; pairing a tag with
 * other argument types fails at invoke time.
 */
public class PullRefreshStateAction private constructor(
    public val tag: Int,
    public val target: Any,
    public val source: Any?,
    public val isRefreshing: Boolean,
    public val callback: Any?
) : () -> Unit {
    public constructor(
        target: PullRefreshState,
        isRefreshing: Boolean,
        source: Ref.FloatRef,
        callback: Ref.FloatRef
    ) : this(0, target, source, isRefreshing, callback)

    public constructor(
        isRefreshing: Boolean,
        target: (Boolean) -> Unit,
        source: o_2,
        callback: u2_2?
    ) : this(1, target, source, isRefreshing, callback)

    public override fun invoke() {
        when (tag) {
            0 -> {
                target as PullRefreshState
                source as Ref.FloatRef
                callback as Ref.FloatRef
                val refreshing = isRefreshing
                // Only a change of flag resets the drag and animates: starting a refresh moves
                // currentOffset toward the current threshold, and ending one moves it back to 0.
                if (target.isRefreshing != refreshing) {
                    target.refreshingState.value = refreshing
                    target.dragOffset.floatValue = 0f
                    val currentRefreshThreshold = if (refreshing) target.refreshThreshold.floatValue else 0f
                    target.animationScope.launch {
                        // mutate cancels whatever animation still holds offsetMutex, so the most
                        // recent target wins.
                        target.offsetMutex.mutate {
                            animate(target.currentOffset.floatValue, currentRefreshThreshold) { value, _ ->
                                target.currentOffset.floatValue = value
                            }
                        }
                    }
                }
                // pullDistance is overwritten on every call.
                target.pullDistance.floatValue = source.element
                val offset = callback.element
                // A threshold change is always stored but animated only while refreshing;
                // threshold 80 becoming 100 mid-refresh animates currentOffset to 100.
                if (target.refreshThreshold.floatValue != offset) {
                    target.refreshThreshold.floatValue = offset
                    if (target.isRefreshing) {
                        target.animationScope.launch {
                            target.offsetMutex.mutate {
                                animate(target.currentOffset.floatValue, offset) { value, _ ->
                                    target.currentOffset.floatValue = value
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                target as (Boolean) -> Unit
                source as o_2
                callback as u2_2?
                target.invoke(!isRefreshing)
                o_2.b(source)
                callback?.b()
            }
        }
    }
}
