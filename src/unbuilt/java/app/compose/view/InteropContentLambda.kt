/*
 * Each public constructor fixes kind and stores its arguments in four untyped fields, and invoke
 * casts them back and passes them on in the callee's own order.
 */
package app.compose.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c0_2
import androidx.compose.ui.viewinterop.a_2
import app.ui.semantics.CmsVisibilityRules
import app.ui.semantics.OnPressBlock
import app.ui.semantics.SemanticsContent
import androidx.compose.ui.Modifier
import shape.ShapeHolder

/**
 * Restart lambda that calls one of two composables again with the arguments it was
 * created with; [kind] selects which one.
 */
class InteropContentLambda private constructor(
    val kind: Int,
    val factory: Any,
    val update: Any,
    val content: Any,
    val state: Any,
    val changedFlags: Int,
    val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * Every call passes changedFlags with its lowest bit set through c0_2.F, and defaultFlags
     * unchanged, so each replay gets the same values, fixed at construction.
     */
    override fun invoke(composer: Composer, force: Int) {
        // The casts hold only because kind matches the constructor that stored the fields; the
        // primary constructor is private, so kind is only ever 0 or 1.
        when (kind) {
            0 -> a_2.b(
                factory as Function1<*, *>,
                state as Modifier,
                update as Function1<*, *>,
                content as Function1<*, *>,
                composer,
                c0_2.F(changedFlags or 1),
                defaultFlags
            )
            else -> SemanticsContent(
                factory as OnPressBlock,
                update as () -> Unit,
                content as CmsVisibilityRules,
                state as ShapeHolder,
                composer,
                c0_2.F(changedFlags or 1),
                defaultFlags
            )
        }
    }

    /**
     * Kind 1: the ShapeHolder goes into state, which invoke passes last, after content.
     */
    constructor(
        factory: OnPressBlock,
        update: () -> Unit,
        content: CmsVisibilityRules,
        state: ShapeHolder,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 1,
        factory = factory,
        update = update,
        content = content,
        state = state,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags
    )

    /**
     * Kind 0: the modifier goes into state, yet invoke passes it second, between factory and
     * update.
     */
    constructor(
        factory: Function1<*, *>,
        modifier: Modifier,
        update: Function1<*, *>,
        content: Function1<*, *>,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(
        kind = 0,
        factory = factory,
        update = update,
        content = content,
        state = modifier,
        changedFlags = changedFlags,
        defaultFlags = defaultFlags
    )
}
