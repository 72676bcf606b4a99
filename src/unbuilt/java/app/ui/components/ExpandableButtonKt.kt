/*
 * Composes an expandable block: a column whose first child is a box holding the elements, followed
 * by a text button that is composed only after measurement reports overflow. Remembered, saveable
 * states hold whether measurement happened, whether the content overflows, the line limit, the
 * expanded flag and the current label. The measure callback writes the first three states, and the
 * toggle click receives the expanded, label and line-limit states. The function follows Compose's
 * calling convention: it tracks parameter changes in dirty bit masks so unchanged calls can skip,
 * and it registers a restart lambda that calls it again with the resolved values.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.p_2
import app.ui.button2.ButtonStyle
import buttons.Buttons
import buttonstyles.StyleDefaults
import com.valvotra.thesign.resources.Label
import app.ui.setnewpassword.LambdaDispatcher
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import modifiers.ModifierMaterializer
import saveable.Saveables
import app.checkout.ui.DependencyProvider
import theme.AppTheme
import theme.Theme
import themelocals.ThemeLocals
import ui.Alignments
import ui.EmptyModifier
import ui.UiModifier

@Suppress("UNCHECKED_CAST")
fun ExpandableButton(
    elements: ArrayList<*>,
    elementSpacing: Float,
    buttonHorizontalPadding: Float,
    expandedButtonLabel: Label,
    collapsedButtonLabel: Label,
    modifier: UiModifier?,
    compactStyle: Boolean,
    initiallyExpanded: Boolean,
    buttonStyle: ButtonStyle?,
    contentDescription: String?,
    onClick: Function1<*, *>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
) {
    val composerImpl = composer as Composer
    // Opens the restart group that endRestartGroup closes at the bottom, and the scope returned
    // there is what lets this function recompose on its own.
    composerImpl.startRestartGroup(2143716614)
    // Each parameter gets a pair of bits, the higher value when the composer reports a change and
    // the lower one when it does not. Elements is compared with changedInstance, so a new list
    // object counts as changed even when its contents are equal.
    var dirty = (if (composerImpl.changedInstance(elements)) 4 else 2) or changed
    var descriptionBits = 32
    // Bits that the caller already set in changed take precedence, so the composer is asked only
    // when that slot is zero.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(elementSpacing)) 32 else 16)
    }
    val dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composerImpl.changed(buttonHorizontalPadding)) 256 else 128) else dirty) or
        (if (composerImpl.changed(expandedButtonLabel)) 2048 else 1024) or
        (if (composerImpl.changed(collapsedButtonLabel)) 16384 else 8192) or 0x6d80000 or
        (if (composerImpl.changed(initiallyExpanded)) 536870912 else 268435456)
    // descriptionBits ends as 32 when contentDescription changed and 16 otherwise, and it feeds
    // both branches of dirty1.
    if (!composerImpl.changed(contentDescription)) {
        descriptionBits = 16
    }
    val dirty1Base = 2 or descriptionBits
    // A nonzero value sends control down the default path below, where a remembered handler
    // replaces onClick and the onClick change check is not made.
    val onClickDefaulted = changed1 and 0x1000
    val dirty1: Int
    var clickHandler = onClick
    if (onClickDefaulted != 0) {
        dirty1 = descriptionBits or 0x182
    } else {
        dirty1 = dirty1Base or (if (composerImpl.changedInstance(onClick)) 256 else 128)
    }
    val style: ButtonStyle?
    val resolvedModifier: UiModifier?
    var compact = compactStyle
    // When the masked bits show that nothing changed, the composer may skip the body, and the else
    // branch then reuses the passed modifier and style.
    if (composerImpl.shouldExecute((dirtyAll and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146, dirtyAll and 1)) {
        composerImpl.startDefaults()
        val empty = Composer.Empty
        val emptyModifier = EmptyModifier
        val dirty1Masked: Int
        // If the caller set the low bit and the defaults are still valid, the supplied modifier
        // and style are kept. Otherwise the branch below resolves the secondary style, uses the
        // empty modifier and sets compact to true.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            resolvedModifier = modifier
            style = buttonStyle
            dirty1Masked = dirty1 and 0xe.inv()
        } else {
            (composerImpl.consume(ThemeLocals.theme) as Theme) as AppTheme
            val defaultStyle = StyleDefaults.secondary.resolve(composerImpl, 0)
            dirty1Masked = dirty1 and 0xe.inv()
            if (onClickDefaulted != 0) {
                // The default handler is created once and stored in the slot table, so the same
                // instance is reused on every recomposition.
                var defaultClick = composerImpl.rememberedValue()
                if (defaultClick === empty) {
                    defaultClick = LambdaDispatcher(5)
                    composerImpl.updateRememberedValue(defaultClick)
                }
                clickHandler = defaultClick as Function1<*, *>
            }
            style = defaultStyle
            resolvedModifier = emptyModifier
            compact = true
        }
        composerImpl.endDefaults()

        var overflowFactory = composerImpl.rememberedValue()
        if (overflowFactory === empty) {
            overflowFactory = DependencyProvider(2)
            composerImpl.updateRememberedValue(overflowFactory)
        }
        // With an empty input array, no input change resets this state. The measure callback sets
        // it, and it alone decides whether the toggle button is composed.
        val overflowState = Saveables.rememberSaved(arrayOf<Any?>(), overflowFactory as Function0<*>, composerImpl, 48) as MutableState<Boolean>

        val expandedBits = dirtyAll and 0x70000000
        var expandedFactory = composerImpl.rememberedValue()
        // Example: the dirty computation sets 536870912 only when initiallyExpanded changed and
        // 268435456 otherwise, and the 0x70000000 mask keeps that bit. So a changed
        // initiallyExpanded rebuilds the factory with the new value.
        if (expandedBits == 536870912 || expandedFactory === empty) {
            expandedFactory = ExpandedStateFactory(initiallyExpanded)
            composerImpl.updateRememberedValue(expandedFactory)
        }
        // This state is keyed on contentDescription, so a new description discards the saved
        // expanded flag and runs the factory again.
        val expandedState = Saveables.rememberSaved(arrayOf<Any?>(contentDescription), expandedFactory as Function0<*>, composerImpl, 0) as MutableState<*>

        val expandedChanged = composerImpl.changed(expandedState)
        val expandedLabelBits = dirtyAll and 0x1c00
        val collapsedLabelBits = dirtyAll and 0xe000
        // Masked values of 2048 and 16384 appear only when the matching label changed, while 1024
        // and 8192 mean unchanged. So the label factory is rebuilt on a label change or when the
        // expanded state object changes.
        val labelsChanged = (expandedLabelBits == 2048) or expandedChanged or (collapsedLabelBits == 16384)
        var labelFactory = composerImpl.rememberedValue()
        if (labelsChanged || labelFactory === empty) {
            labelFactory = p_2(expandedState, 2, expandedButtonLabel, collapsedButtonLabel)
            composerImpl.updateRememberedValue(labelFactory)
        }
        val labelState = Saveables.rememberSaved(arrayOf<Any?>(contentDescription), labelFactory as Function0<*>, composerImpl, 0) as MutableState<*>

        var measuredFactory = composerImpl.rememberedValue()
        if (measuredFactory === empty) {
            measuredFactory = DependencyProvider(3)
            composerImpl.updateRememberedValue(measuredFactory)
        }
        // This state is keyed on the element count and the description, so adding or removing an
        // element resets the measured flag and the measure callback checks overflow again.
        val measuredState = Saveables.rememberSaved(arrayOf<Any?>(elements.size, contentDescription), measuredFactory as Function0<*>, composerImpl, 48) as MutableState<*>

        var maxLinesFactory = composerImpl.rememberedValue()
        if (maxLinesFactory === empty) {
            maxLinesFactory = DependencyProvider(4)
            composerImpl.updateRememberedValue(maxLinesFactory)
        }
        val maxLinesState = Saveables.rememberSaved(arrayOf<Any?>(contentDescription), maxLinesFactory as Function0<*>, composerImpl, 0) as MutableState<*>

        // Column node holding the content box and the toggle button
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composerImpl, 0)
        val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val columnLocals = composerImpl.currentCompositionLocalMap
        val columnModifier = ModifierMaterializer.materialize(composerImpl, resolvedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // Reuses the existing node on recomposition and creates one only while inserting. Each
        // startReusableNode is matched by an endNode: the box's comes right after the content
        // call, and the column's at the end of this branch.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written to the node only when inserting or when it differs from the
        // remembered value, so recompositions with an equal hash skip the apply.
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            composerImpl.updateRememberedValue(columnKeyHash)
            composerImpl.apply(columnKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)

        // Box node with the bottom padding around the elements
        val boxModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.animation.c_2.a(emptyModifier), 0.0f, 0.0f, 0.0f,
            buttonHorizontalPadding, 7)
        val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
        val boxKeyHash = composerImpl.compositeKeyHashCode.hashCode()
        val boxLocals = composerImpl.currentCompositionLocalMap
        val materializedBox = ModifierMaterializer.materialize(composerImpl, boxModifier)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, setPolicy)
        Updater<ComposeUiNode>(composerImpl).set(boxLocals, setLocals)
        if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
            composerImpl.updateRememberedValue(boxKeyHash)
            composerImpl.apply(boxKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(materializedBox, setModifier)

        // Reading the value here lets a change of the line limit reach the content call below.
        val maxLines = maxLinesState.value as Int?
        val measureChanged = (expandedBits == 536870912) or (composerImpl.changed(measuredState) or composerImpl.changed(overflowState)) or composerImpl.changed(maxLinesState)
        var onMeasured = composerImpl.rememberedValue()
        // The callback is rebuilt when initiallyExpanded changed or when any of the three states
        // it writes is a different object. initiallyExpanded is passed as the callback's compact
        // flag, so a true value keeps maxLines null even when the content overflows.
        if (measureChanged || onMeasured === empty) {
            val measureLambda = ExpandableContentLambda(0, measuredState, overflowState, maxLinesState, initiallyExpanded)
            composerImpl.updateRememberedValue(measureLambda)
            onMeasured = measureLambda
        }
        // The content call receives the elements, spacing, padding, compact flag, measure callback
        // and current line limit, and its flags combine the low dirty bits with fixed bits.
        com.bumptech.glide.d_2.e(elements, elementSpacing, buttonHorizontalPadding, null, null, compact, onMeasured as Function1<*, *>,
            maxLines, composerImpl, (dirtyAll and 0x3fe) or 0x36000, 8)
        composerImpl.endNode()

        // Distinct replace-group keys for the two branches keep the slot table consistent when
        // overflow flips and the button appears.
        if (overflowState.value) {
            composerImpl.startReplaceGroup(-313987956)
            val label = labelState.value as Label
            val labelText = label.resolve(composerImpl)
            // A masked value of 256 means the caller's onClick changed instance. Together with the
            // other checks, this rebuilds the toggle whenever any state or label it captures
            // changes.
            val clickChanged = composerImpl.changed(expandedState) or ((dirty1Masked and 0x380) == 256) or composerImpl.changed(labelState) or
                (expandedLabelBits == 2048) or (collapsedLabelBits == 16384) or composerImpl.changed(maxLinesState)
            var toggle = composerImpl.rememberedValue()
            if (clickChanged || toggle === empty) {
                // The toggle captures the expanded, label and line-limit states, both labels and
                // the resolved click handler.
                toggle = ToggleLabelClick(expandedState, clickHandler, labelState, expandedButtonLabel, collapsedButtonLabel, maxLinesState)
                composerImpl.updateRememberedValue(toggle)
            }
            Buttons.textButton(style, labelText, toggle as Function0<*>, null, false, 0, null, false, composerImpl, 0, 504)
        } else {
            composerImpl.startReplaceGroup(-316992910)
        }
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
        resolvedModifier = modifier
        style = buttonStyle
    }
    val restartScope = composerImpl.endRestartGroup()
    // A null scope means there is nothing to restart. Otherwise the scope calls the function again
    // with the resolved modifier, style, compact flag and click handler instead of the originals.
    if (restartScope != null) {
        restartScope.updateScope(ExpandableButtonRestart(elements, elementSpacing, buttonHorizontalPadding, expandedButtonLabel,
            collapsedButtonLabel, resolvedModifier, compact, initiallyExpanded, style, contentDescription, clickHandler,
            changed, changed1))
    }
}
