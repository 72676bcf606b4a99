/*
 * Collects small helpers used across the app and an SDK: conversions between stored and in-memory
 * image links and between Boolean and Long, two Compose building blocks for list cells and input
 * labels, and builders of reflection ClassIds. The reflection part turns a JVM Class into a
 * ClassLiteralValue and walks an annotation's methods through a visitor, recursing into nested
 * annotations and arrays and calling visitEnd on each visitor it opened. Name.render and
 * renderFqName escape names with backticks, and replacePrefixes uses differOnlyInNullability to
 * fold two rendered type bounds into one string. The logging extensions gate output on the shared
 * logger's level, and setObject and setObjects write into the object arguments of the most
 * recently pushed Operations entry, so they must run right after that push.
 */
package app.sdk.util

import android.content.pm.ApplicationInfo
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ceilToIntPx
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import app.ui.text.AppText
import basket.BasketItem
import basket.BasketSection
import basketstate.BasketState
import cellparts.CellImage
import app.ui.celllist.CellListStyle
import com.selviren.mobile.sdk.api.KlarnaLoggingLevel
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.valvotra.modivoapp.lib.storage.model.media.DbMediaImageLink
import com.valvotra.thesign.resources.Image
import common.keyOf
import divider.ListDivider
import inputfield.InputFieldStyle
import inputstyle.PersistentLabelStyle
import klarnalog.KlarnaLog
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectAnnotationSource
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.classId
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.isEnumClassOrSpecializedEnumEntryClass
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.name.StandardClassIds
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import kotlin.reflect.jvm.internal.impl.resolve.constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType
import mapping.visualContentTypeNames
import app.media2.MediaImageLink
import options.SelectableOption
import reflectstructure.SimpleVisitTypes
import testing.withTestTag

/**
 * The stored type name is mapped back to its key through keyOf over visualContentTypeNames, and a
 * null type stays null.
 */
fun DbMediaImageLink.toMediaImageLink(): MediaImageLink =
    MediaImageLink(url, visualContentType?.let { keyOf(it, visualContentTypeNames) })

/**
 * Any non-zero value counts as true, so booleanToLong(longToBoolean(5)) yields 1, not 5.
 */
fun longToBoolean(value: Long): Boolean = value != 0L

fun booleanToLong(value: Boolean): Long = if (value) 1L else 0L

/**
 * The stored kind is the literal IMAGE, and the !! throws if visualContentType has no entry in
 * visualContentTypeNames.
 */
fun MediaImageLink.toDbMediaImageLink(): DbMediaImageLink =
    DbMediaImageLink(url, "IMAGE", visualContentType?.let { visualContentTypeNames[it]!! })

/**
 * True when upper equals lower apart from nullability markers; e.g. lower "List<Int>" and upper
 * "List<Int?>?" match by the first test, since it strips every "?", while lower "() -> Unit" and
 * upper "(() -> Unit)?" match only by the parenthesised test.
 */
fun differOnlyInNullability(lower: String, upper: String): Boolean =
    lower == upper.replace("?", "") ||
        (upper.endsWith("?") && "$lower?" == upper) ||
        "($lower)?" == upper

/**
 * The test tag goes on the outer Column while the passed modifier only styles the row, so the
 * divider sits outside the clickable, padded area.
 */
@Composable
fun ImageTitleRow(
    style: CellListStyle,
    title: String,
    uiTestTag: String,
    modifier: Modifier,
    subtitle: String? = null,
    onClick: (() -> Unit)?,
    image: Image? = null,
    showDivider: Boolean,
    isHighlighted: Boolean,
    isCompact: Boolean = false,
    rightComponent: @Composable RowScope.() -> Unit,
) {
    Column(modifier = Modifier.withTestTag(uiTestTag)) {
        // Background is applied before padding so the colour also fills the padded area.
        var rowModifier = modifier
            .background(style.backgroundColor, RectangleShape)
            .padding(horizontal = style.dimensions.horizontalPadding)
        // Without onClick the row gets no ripple and no button role, so it stays non-interactive
        // for accessibility services as well.
        if (onClick != null) {
            rowModifier = rowModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = style.rippleColor.compositeOver(style.rippleBaseColor)),
                role = Role.Button,
                onClick = onClick,
            )
        }
        // defaultMinSize lets taller content grow the row while short rows keep the style's
        // minimum height.
        Row(
            modifier = rowModifier.defaultMinSize(minHeight = style.dimensions.minHeight),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CellImage(style, image)
            CellTitle(style, title, subtitle, isHighlighted, isCompact)
            rightComponent()
        }
        if (showDivider) {
            ListDivider(style.dividerStyle)
        }
    }
}

/**
 * Either shows the label with a spacer below it or emits nothing; a single line with ellipsis
 * keeps a long label from pushing the field down.
 */
@Composable
fun LabeledInputField(
    style: InputFieldStyle,
    label: String,
    inputValue: String,
    isFocused: Boolean,
) {
    // The label is only shown when the style always shows it, the field is focused or it holds a value.
    if (style is PersistentLabelStyle || isFocused || inputValue.isNotEmpty()) {
        Column {
            AppText(
                text = label,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = style.labelTypography.toTextStyle().copy(color = style.labelColor),
            )
            Spacer(Modifier.height(style.labelSpacing))
        }
    }
}

/**
 * ClassId of a top-level class in the kotlin package, e.g. baseId("Int") for kotlin.Int; the
 * sibling builders below differ only in the package.
 */
fun baseId(name: String): ClassId =
    ClassId(StandardClassIds.BASE_KOTLIN_PACKAGE, Name.identifier(name))

fun collectionsId(name: String): ClassId =
    ClassId(StandardClassIds.BASE_COLLECTIONS_PACKAGE, Name.identifier(name))

/**
 * When two keys share a value, the later key wins, since associateBy keeps the last element for a
 * repeated key.
 */
fun <K, V> invertMap(map: LinkedHashMap<K, V>): LinkedHashMap<V, K> =
    map.entries.associateBy({ it.value }, { it.key }) as LinkedHashMap<V, K>

/**
 * Appends Array's short name to the primitive's identifier inside Array's package, so the Name Int
 * yields IntArray.
 */
fun primitiveArrayId(name: Name): ClassId {
    val arrayId = StandardClassIds.Array
    return ClassId(arrayId.packageFqName, Name.identifier(name.identifier + arrayId.shortClassName.identifier))
}

fun rangesId(name: String): ClassId {
    return ClassId(StandardClassIds.BASE_RANGES_PACKAGE, Name.identifier(name))
}

fun reflectId(name: String): ClassId =
    ClassId(StandardClassIds.BASE_REFLECT_PACKAGE, Name.identifier(name))

/**
 * Prefixes U to the short name in the kotlin package, so the ClassId of Int gives UInt.
 */
fun unsignedId(classId: ClassId): ClassId =
    ClassId(StandardClassIds.BASE_KOTLIN_PACKAGE, Name.identifier("U" + classId.shortClassName.identifier))

/**
 * Each array level is peeled off and counted before the element class is mapped; for int[][] the
 * loop counts 2, the element is primitive int, and the result is IntArray with 1 dimension, while
 * String[] gives the Kotlin String with 1.
 */
fun classLiteralValue(klass: Class<*>): ClassLiteralValue {
    var currentClass = klass
    var dimensions = 0
    while (currentClass.isArray) {
        dimensions++
        currentClass = currentClass.componentType
    }
    if (currentClass.isPrimitive) {
        // void is a primitive class on the JVM, so it is caught here and reported as Unit.
        if (currentClass == Void.TYPE) {
            return ClassLiteralValue(ClassId.topLevel(StandardNames.FqNames.unit.toSafe()), dimensions)
        }
        val primitiveType = JvmPrimitiveType.get(currentClass.name).primitiveType
        if (dimensions > 0) {
            // The innermost array of a primitive type is its own class, e.g. IntArray.
            return ClassLiteralValue(ClassId.topLevel(primitiveType.arrayTypeFqName), dimensions - 1)
        }
        return ClassLiteralValue(ClassId.topLevel(primitiveType.typeFqName), dimensions)
    }
    val javaClassId = currentClass.classId
    // Java classes with a Kotlin counterpart, such as java.lang.String, are reported as that
    // counterpart; other classes keep their Java ClassId.
    val kotlinClassId = JavaToKotlinClassMap.mapJavaToKotlin(javaClassId.asSingleFqName()) ?: javaClassId
    return ClassLiteralValue(kotlinClassId, dimensions)
}

fun finalConstraints(
    constraints: Constraints,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxIntrinsicWidth: Float,
): Constraints {
    // Width stays bounded only when the text may wrap or ellipsize and the incoming width is
    // bounded; otherwise the text may run to any width.
    val maxWidth = if ((softWrap ||
            overflow == TextOverflow.Ellipsis ||
            overflow == TextOverflow.StartEllipsis ||
            overflow == TextOverflow.MiddleEllipsis) &&
        constraints.hasBoundedWidth
    ) {
        constraints.maxWidth
    } else {
        Constraints.Infinity
    }
    // When min and max differ, the width follows the ceiled intrinsic width clamped into range;
    // e.g. min 0, max 200 and intrinsic 150.2 give 151, and intrinsic 300 gives 200. The result
    // resets the minimum width and height to 0 and keeps the incoming maximum height.
    val width = if (constraints.minWidth != maxWidth) {
        maxIntrinsicWidth.ceilToIntPx().coerceIn(constraints.minWidth, maxWidth)
    } else {
        maxWidth
    }
    return Constraints(minWidth = 0, maxWidth = width, minHeight = 0, maxHeight = constraints.maxHeight)
}

/**
 * Items with zero or negative counts are dropped into a new list.
 */
fun itemsWithPositiveCount(section: BasketSection): ArrayList<BasketItem> =
    section.items.filterTo(ArrayList()) { it.count > 0 }

fun activeSections(state: BasketState): ArrayList<BasketSection> =
    state.sections.filterTo(ArrayList()) { it.isActive() }

fun SelectableOption.displayLabel(): String = "$name (${code()})"

fun Any.logDebug(message: String) {
    KlarnaLog.debug(this, message)
}

fun Any.logError(message: String, throwable: Throwable? = null) {
    KlarnaLog.error(this, message, throwable)
}

fun Any.logVerbose(message: String) {
    // Besides the debuggable flag, the logger level must be exactly Verbose and the application
    // must be known; with a null application nothing is written.
    val logger = KlarnaLog.logger
    val application = KlarnaMobileSDKCommon.getApplication()
    // Verbose output is only written by debuggable builds.
    if (application != null &&
        (application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 &&
        logger.level == KlarnaLoggingLevel.Verbose
    ) {
        Log.i("KlarnaMobileSDK", formatLogMessage(message))
    }
}

fun Any.logWarning(message: String) {
    val logger = KlarnaLog.logger
    // Warnings are written at every level except Off, unlike verbose output, which needs the
    // Verbose level.
    if (logger.level != KlarnaLoggingLevel.Off) {
        Log.w("KlarnaMobileSDK", formatLogMessage(message))
    }
}

/**
 * Prefixes the receiver's simple class name, e.g. "BasketState: message".
 */
fun Any.formatLogMessage(message: String): String = javaClass.simpleName + ": " + message

/**
 * The annotation is reported under its class id, and when the visitor returns no argument visitor
 * its arguments are skipped.
 */
fun processAnnotation(visitor: KotlinJvmBinaryClass.AnnotationVisitor, annotation: Annotation) {
    val annotationType = annotation.annotationClass.java
    val argumentVisitor = visitor.visitAnnotation(annotationType.classId, ReflectAnnotationSource(annotation))
    if (argumentVisitor != null) {
        processAnnotationArguments(argumentVisitor, annotation, annotationType)
    }
}

/**
 * Reads each declared method's value by invoking it and dispatches on the value's runtime class in
 * this order: class literal, simple value, enum, nested annotation, array. Methods that throw
 * IllegalAccessException are skipped, and the visitor's visitEnd runs once after all methods.
 */
fun processAnnotationArguments(
    visitor: KotlinJvmBinaryClass.AnnotationArgumentVisitor,
    annotation: Annotation,
    annotationType: Class<*>,
) {
    for (method in annotationType.declaredMethods) {
        val value = try {
            method.invoke(annotation)!!
        } catch (e: IllegalAccessException) {
            continue
        }
        val name = Name.identifier(method.name)
        var valueClass: Class<*>? = value.javaClass
        // Class values are checked first so they become class literals, converted through
        // classLiteralValue.
        if (valueClass == Class::class.java) {
            visitor.visitClassLiteral(name, classLiteralValue(value as Class<*>))
            continue
        }
        if (valueClass in SimpleVisitTypes.types) {
            visitor.visit(name, value)
            continue
        }
        if (valueClass!!.isEnumClassOrSpecializedEnumEntryClass()) {
            // Enum entries with a body are subclasses of their enum.
            if (!valueClass.isEnum) {
                valueClass = valueClass.enclosingClass
            }
            visitor.visitEnum(name, valueClass!!.classId, Name.identifier((value as Enum<*>).name))
            continue
        }
        if (Annotation::class.java.isAssignableFrom(valueClass)) {
            // A nested annotation value is a proxy object, so its annotation type is taken from
            // the first interface it implements.
            val nestedType = valueClass.interfaces.first()!!
            val nestedVisitor = visitor.visitAnnotation(name, nestedType.classId) ?: continue
            processAnnotationArguments(nestedVisitor, value as Annotation, nestedType)
            continue
        }
        // Any other non-array value is rejected with an exception rather than dropped.
        if (!valueClass.isArray) {
            throw UnsupportedOperationException("Unsupported annotation argument value ($valueClass): $value")
        }
        // Arrays are dispatched once on the component type, so every element is reported the same
        // way, and visitEnd closes the array visitor after its elements.
        val arrayVisitor = visitor.visitArray(name) ?: continue
        val componentType = valueClass.componentType
        if (componentType.isEnum) {
            val enumClassId = componentType.classId
            for (element in value as Array<*>) {
                arrayVisitor.visitEnum(enumClassId, Name.identifier((element as Enum<*>).name))
            }
        } else if (componentType == Class::class.java) {
            for (element in value as Array<*>) {
                arrayVisitor.visitClassLiteral(classLiteralValue(element as Class<*>))
            }
        } else if (Annotation::class.java.isAssignableFrom(componentType)) {
            for (element in value as Array<*>) {
                // Each element gets its own nested visitor, and elements for which the visitor
                // returns null are skipped.
                val nestedVisitor = arrayVisitor.visitAnnotation(componentType.classId)
                if (nestedVisitor != null) {
                    processAnnotationArguments(nestedVisitor, element as Annotation, componentType)
                }
            }
        } else {
            for (element in value as Array<*>) {
                arrayVisitor.visit(element)
            }
        }
        arrayVisitor.visitEnd()
    }
    visitor.visitEnd()
}

fun Name.render(): String {
    val asString = asString()
    // Escapes keywords and names with a character other than a letter, digit or underscore, e.g.
    // "fun" becomes `fun` and "my-name" becomes `my-name`; the isEmpty test comes before
    // codePointAt(0), which would throw on an empty string.
    val shouldBeEscaped = asString in KeywordStringsGenerated.KEYWORDS ||
        asString.any { !Character.isLetterOrDigit(it) && it != '_' } ||
        asString.isEmpty() ||
        !Character.isJavaIdentifierStart(asString.codePointAt(0))
    if (!shouldBeEscaped) {
        return asString()
    }
    return "`" + asString() + "`"
}

/**
 * Each segment is escaped on its own and joined with dots, so the segments "a" and "fun" give
 * a.`fun`.
 */
fun renderFqName(pathSegments: List<Name>): String = buildString {
    for (element in pathSegments) {
        if (length > 0) {
            append(".")
        }
        append(element.render())
    }
}

/**
 * Strips both prefixes and puts the lower remainder after foldedPrefix: identical remainders
 * return it as is, remainders that differ only in nullability add "!", and anything else gives
 * null. E.g. with prefixes "A", "B" and folded "C", "AList<T>" and "BList<T>?" give "CList<T>!".
 */
fun replacePrefixes(
    lowerRendered: String,
    lowerPrefix: String,
    upperRendered: String,
    upperPrefix: String,
    foldedPrefix: String,
): String? {
    if (lowerRendered.startsWith(lowerPrefix) && upperRendered.startsWith(upperPrefix)) {
        val lowerWithoutPrefix = lowerRendered.substring(lowerPrefix.length)
        val upperWithoutPrefix = upperRendered.substring(upperPrefix.length)
        val folded = foldedPrefix + lowerWithoutPrefix
        if (lowerWithoutPrefix == upperWithoutPrefix) {
            return folded
        }
        if (differOnlyInNullability(lowerWithoutPrefix, upperWithoutPrefix)) {
            return "$folded!"
        }
    }
    return null
}

// Writes an object argument of the last pushed operation.
fun setObject(operations: Operations, index: Int, value: Any?) {
    // The last operation's objects count marks where its arguments start at the top of objectArgs,
    // so index counts from its first object argument; e.g. with objectArgsSize 10 and 3 objects,
    // index 1 writes slot 8.
    operations.objectArgs[operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects + index] = value
}

/**
 * Uses the same slot arithmetic as setObject but computes the base once for two writes, with both
 * indices relative to the last pushed operation.
 */
fun setObjects(operations: Operations, firstIndex: Int, firstValue: Any?, secondIndex: Int, secondValue: Any?) {
    val base = operations.objectArgsSize - operations.opCodes[operations.opCodesSize - 1].objects
    val objectArgs = operations.objectArgs
    objectArgs[firstIndex + base] = firstValue
    objectArgs[base + secondIndex] = secondValue
}
