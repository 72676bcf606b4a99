/*
 * Groups shared Compose building blocks in a companion object, with a few top-level helpers after
 * them. StyledTextField wraps TextInput, sets the error flag from the style's type, and adds a
 * hint list below. ChipGroup shows category chips as selectable tabs keyed by categoryId.value and
 * maps the selected ids back to chips. ThreeComponentRow measures side slots before the middle one
 * so the middle width can be capped. Subclasses must supply a Dependency, and the top-level
 * functions walk declaration parents, resolve classes by qualified name recursively, or unpack
 * corner coordinates into a c_2.
 */
package app.ui.util

import a80.TextFieldStyleVariant
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.dp
import az.CategoryChip
import com.valvotra.api.model.APICategory
import com.valvotra.thesign.resources.Label
import app.lambdas.w1_2
import app.lambdas.z_2
import f70.LocalZColorsScheme
import checkout2.Dependency
import errors.AppError
import errors.AppErrorDetails
import errors.toAppError
import app.tabs.LocalTabsStyle
import app.tabs.TabItem
import n1.c_2
import org.koin.core.context.GlobalContext
import p.k0_2
import ri.toCategoryId
import app.database2.toDeeplinkModel
import tg0.f0_2
import ve0.HintList
import app.textinput.ErrorTextFieldStyle
import app.textinput.TextInput
import app.input2.TextFieldOptions
import app.analytics4.SelectableTabs
import app.category.Category

/**
 * Shared UI components
 * */
abstract class SharedComponents {
    companion object {
        @Suppress("FunctionNaming")
        @Composable
        fun StyledTextField(
            styleVariant: TextFieldStyleVariant,
            placeholder: String,
            onIconClick: (String) -> Unit,
            onValueChange: (String) -> Unit,
            modifier: Modifier,
            text: String?,
            list: List<String>,
            hint: String? = null,
            error: String? = null
        ) {
            Column {
                val textFieldStyle = styleVariant.textFieldStyle()
                // The error flag is true only when the variant resolves to ErrorTextFieldStyle; it
                // is passed as the second TextFieldOptions argument.
                val hasError = styleVariant.textFieldStyle() is ErrorTextFieldStyle

                TextInput(
                    textFieldStyle,
                    placeholder,
                    onValueChange,
                    modifier,
                    onIconClick,
                    TextFieldOptions(true, hasError, false),
                    null,
                    text,
                    null,
                    hint,
                    error,
                )

                // The spacer appears only before a non-empty hint list, so an empty list adds no
                // gap, although HintList is still called with it.
                if (list.isNotEmpty()) {
                    Spacer(Modifier.height(LocalZColorsScheme.current.spacing.medium))
                }

                HintList(list)
            }
        }

        @Suppress("FunctionNaming")
        @Composable
        fun ChipGroup(
            items: List<CategoryChip>,
            selected: CategoryChip?,
            onValueChanged: (CategoryChip?, CategoryChip?) -> Unit,
        ) {
            // An empty item list renders nothing, not even an empty tab row.
            if (items.isEmpty()) return

            val modifier = Modifier.padding(horizontal = 16.dp)
            val style = LocalTabsStyle.current.resolve()
            // Tabs are identified only by categoryId.value; if two chips share an id, find below
            // always resolves to the first of them.
            val tabItems = items.map { TabItem(it.label, it.categoryId.value) }

            // The tab callback works on ids, and each id is mapped back to its chip; a null or
            // unmatched id reaches onValueChanged as null.
            SelectableTabs(
                style,
                tabItems,
                selected?.categoryId?.value,
                { previousId: String?, selectedId: String? ->
                    onValueChanged(
                        items.find { it.categoryId.value == previousId },
                        items.find { it.categoryId.value == selectedId },
                    )
                },
                modifier,
            )
        }

        @Composable
        fun ThreeComponentRow(
            horizontalPadding: Float,
            verticalPadding: Float,
            middleComponent: @Composable () -> Unit,
            leftComponent: @Composable () -> Unit,
            rightComponent: @Composable () -> Unit,
            modifier: Modifier,
        ) {
            // Side components hug the edges, the middle one is centered in the remaining space
            SubcomposeLayout(modifier = modifier) { constraints ->
                val horizontalPaddingPx = horizontalPadding.dp.roundToPx()
                val verticalPaddingPx = verticalPadding.dp.roundToPx()
                // Zeroed minimums let each child measure smaller than the parent's minimum size.
                val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                val leftPlaceables = subcompose("left", leftComponent).map { it.measure(childConstraints) }
                val rightPlaceables = subcompose("right", rightComponent).map { it.measure(childConstraints) }
                // Both sides reserve the wider side's width, so the middle slot stays centered
                // even when left and right differ in size.
                val sideWidth = maxOf(
                    leftPlaceables.maxOfOrNull { it.width } ?: 0,
                    rightPlaceables.maxOfOrNull { it.width } ?: 0,
                )
                // For example, maxWidth 360, sideWidth 48 and padding 16 give 360 - 2 * (48 + 16)
                // = 232; a negative result is clamped to 0.
                val middleMaxWidth =
                    (constraints.maxWidth - 2 * (sideWidth + horizontalPaddingPx)).coerceAtLeast(0)
                val middlePlaceables = subcompose("middle", middleComponent).map {
                    it.measure(childConstraints.copy(maxWidth = middleMaxWidth))
                }

                val contentHeight =
                    (leftPlaceables + rightPlaceables + middlePlaceables).maxOfOrNull { it.height } ?: 0
                // The row height is the tallest child plus vertical padding on both sides, e.g. 40
                // + 2 * 8 = 56.
                val height = contentHeight + 2 * verticalPaddingPx
                val width = constraints.maxWidth

                layout(width, height) {
                    leftPlaceables.forEach {
                        // Each child is centered vertically; placeRelative mirrors x in
                        // right-to-left layouts, so the left slot then sits on the right.
                        it.placeRelative(horizontalPaddingPx, (height - it.height) / 2)
                    }
                    rightPlaceables.forEach {
                        it.placeRelative(width - horizontalPaddingPx - it.width, (height - it.height) / 2)
                    }
                    middlePlaceables.forEach {
                        // The middle is centered on the full row width, not between the sides: a
                        // 100-wide child in a 360-wide row starts at 130.
                        it.placeRelative((width - it.width) / 2, (height - it.height) / 2)
                    }
                }
            }
        }
    }

    abstract fun dependency(): Dependency
}

/**
 * Returns null when the receiver is f0_2 or has no h_3(); otherwise it climbs h_3() until the
 * parent's own h_3() is f0_2, and returns that parent if it is a tg0.i_2.
 */
fun tg0.l_2.findOwnerClass(): tg0.i_2? {
    val parentDeclaration = this.h_3() ?: return null

    if (this is f0_2) return null

    return if (parentDeclaration.h_3() !is f0_2) {
        parentDeclaration.findOwnerClass()
    } else {
        parentDeclaration as? tg0.i_2
    }
}

/**
 * Works at index b - 1, reading that element with e and then passing the same index to j before
 * returning the read value.
 */
fun <T> k0_2<T>.removeLast(): T? =
    if (this.g()) {
        throw NoSuchElementException("List is empty.")
    } else {
        val j = this.b - 1
        val t = this.e(j)
        this.j(j)
        t
    }

/**
 * Tries a direct lookup through fqName.e() first and recurses only when that lookup yields no
 * tg0.f_2.
 */
fun tg0.a0_2.findClassByFqName(fqName: sh0.c_2): tg0.f_2? {
    @Suppress("ktlint:standard:chain-method-continuation")
    val lookupLocation = bh0.c_2.FROM_BUILTINS

    // This check ends the recursion, since each recursive call passes fqName.e() in place of
    // fqName.
    if (fqName.d()) return null

    val internalPackage = (L(fqName.e()) as wg0.y_2).g
    (internalPackage.f(fqName.f(), lookupLocation) as? tg0.f_2)?.let { return it }

    val internalParent = findClassByFqName(fqName.e())
    val internalClass = internalParent?.J()?.f(fqName.f(), lookupLocation)
    return internalClass as? tg0.f_2
}

fun boundsInWindow(coordinates: z_2): c_2 {
    val bounds = w1_2.e(coordinates)
    val topLeft = coordinates.h(bounds.d())
    val right = bounds.c
    val bottom = bounds.d
    // Corner offsets are packed as two float bit patterns in one long
    val bottomRight = coordinates.h(
        (right.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
    )

    // The high 32 bits of each packed result become the first float of a pair, and the low 32 bits
    // become the second.
    return c_2(
        Float.fromBits((topLeft shr 32).toInt()),
        Float.fromBits((topLeft and 0xffffffffL).toInt()),
        Float.fromBits((bottomRight shr 32).toInt()),
        Float.fromBits((bottomRight and 0xffffffffL).toInt()),
    )
}
