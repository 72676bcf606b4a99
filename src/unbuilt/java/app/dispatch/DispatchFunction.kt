/*
 * A single Function1 implementation stands in for many unrelated callbacks. Each constructor
 * stores an integer selector plus up to three captured values in receiver, context and extra, and
 * invoke casts those fields and its one argument to the types that selector's branch expects. The
 * same field holds different types in different branches, so a selector paired with the wrong
 * field values fails with a ClassCastException only when invoke runs. The branches cover form and
 * checkbox events, focus clearing, payment and OSM view factories, carousel and popup menus, key
 * actions with undo and redo, the text selection menu, deeplink clicks and scroll consumption.
 * Most branches return Unit; the two view factories and the styled range mapping return a value.
 */
package app.dispatch

import actionhandlers.ActionClickHandler
import agreementevents.AgreementCheckedEvent
import agreementui.AgreementCheckbox
import analytics.DeeplinkClickEvent
import android.content.Context
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.t2_2
import androidx.compose.runtime.u_2
import androidx.compose.runtime.z2_2
import callbacks.MenuCallback
import carousel.CarouselController
import carousel.CarouselItemContent
import carouselmodel.CarouselModel
import clickhandlers.ClickHandler
import clipboard.ClipboardChecks
import collections.ListUtils
import collections.Lists
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.api.osm.KlarnaOSMStyleConfiguration
import com.selviren.mobile.sdk.api.osm.KlarnaOSMView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import composables.IconContent
import composition.TrackedLambda
import consentevents.ConsentCheckedEvent
import consentui.ConsentCheckbox
import contextmenu.ClassificationEntry
import contextmenu.MenuAction
import contextmenu.MenuEntry
import contextmenu.MenuModel
import contextmenu.MenuSeparator
import contextmenu.MenuSession
import contexts.ContextUtils
import coroutines.Task
import coroutines.TaskScope
import coroutines.Tasks
import editing.CommitText
import editing.EditorValue
import editing.InputSession
import editing.PasswordMask
import editor.EditBuffer
import effects.ClearFocusTask
import effects.ItemContentType
import errors.UnexpectedBranchException
import focus.FocusController
import focus.FocusTarget
import formevents.FieldChanged
import formfields.FormField
import formmask.MaskedInput
import androidx.compose.ui.input.pointer.PointerInputChange as PointerChange
import gestures.StackNode
import gestures.TapObserver
import klarna.KlarnaPaymentConfig
import kotlin.jvm.internal.Ref
import lazy.LazyItemsScope
import app.address.Deeplink
import menubuilder.MenuBuilder
import menuhelpers.MenuItems
import navigation.DeeplinkNavigator
import navigationutil.DeeplinkHandling
import osm.OsmConfig
import osmcallbacks.RenderCallback
import payments.PaymentViewCallback
import picker.PickerSelection
import picker.PickerUpdateTask
import platform.ClipboardContent
import popup.PopupMenuBuilder
import popup.PopupSeparator
import screens.ComponentDescriptor
import screens.ScreenDescriptor
import scrolling.ScrollNode
import scrolling.ScrollSpec
import scrolling.ScrollingScope
import segmentevents.SegmentChangedEvent
import segmented.SegmentChoice
import segmentui.SegmentedControlModel
import selection.CopyTask
import selection.CutTask
import selection.PasteTask
import selection.PreparedSelection
import selection.SelectionAction
import selection.SelectionController
import selection.SelectionMode
import selectionoptions.FirstSegment
import selectionoptions.SecondSegment
import tasks.LaunchAction
import text.CharacterStyle
import text.Ranges
import text.StyledRange
import text.StyledText
import textinput.DeleteCommandFactory
import textinput.KeyAction
import textinput.KeyActionWhenMappings
import textinput.KeyInputHandler
import textinput.MenuOption
import analytics.tracking.AnalyticsTracker

/**
 * Function object whose behaviour is chosen by [selector]; the other fields hold the values it captured.
 */
class DispatchFunction(
    @JvmField val selector: Int,
    @JvmField val receiver: Any?,
    @JvmField val context: Any?,
    @JvmField val extra: Any?,
    flag: Boolean,
) : Function1<Any?, Any?> {

    /**
     * Builds the selector 0 form: the state goes to receiver and the two lists go to context and
     * extra, which is the order in which branch 0 reads them back.
     */
    constructor(state: MutableState<*>?, entries: ArrayList<*>?, moreEntries: List<*>?, flag: Boolean) :
        this(0, state, entries, moreEntries, flag)

    /**
     * General form with an explicit selector. The first argument lands in context, not receiver,
     * and the third becomes receiver, so argument order here differs from the field order.
     */
    constructor(context: Any?, selector: Int, receiver: Any?, extra: Any?) :
        this(selector, receiver, context, extra, false)

    /**
     * Selector 20 form, handled by the else branch: state becomes receiver, onChange becomes
     * context and source becomes extra.
     */
    constructor(onChange: Function1<*, *>?, source: t2_2?, state: MutableState<*>?) :
        this(20, state, onChange, source, false)

    /**
     * Selector 19 form: node, task and scope fill receiver, context and extra in that order,
     * matching the casts in branch 19.
     */
    constructor(node: ScrollNode?, spec: ScrollSpec?, task: Task?, scope: ScrollingScope?) :
        this(19, node, task, scope, false)

    /**
     * Selector 15 form: the entry list goes to context and the selection goes to extra, which is
     * where branch 15 reads them.
     */
    constructor(scope: TaskScope?, selection: PickerSelection?, entries: ArrayList<*>?) :
        this(15, scope, entries, selection, false)

    /**
     * Dispatches on selector. Any value not matched by 0 to 19 falls to the else branch, so 20 and
     * any out-of-range number both run the checked-state handler there.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector) {

        // Runs every captured callback against the recording scope, first the context list and
        // then the extra list, with isRecording true only while the two loops run.
        0 -> {
            val state = receiver as MutableState<*>
            val entries = context as ArrayList<*>
            val moreEntries = extra as List<*>
            val scope = p1 as RecordingScope
            scope.isRecording = true
            // Each size is read once before its loop, so entries appended to a list during
            // iteration are not visited.
            val size = entries.size
            for (i in 0 until size) {
                (entries[i] as ScopeCallback).applyTo(scope)
            }
            val moreSize = moreEntries.size
            for (i in 0 until moreSize) {
                (moreEntries[i] as ScopeCallback).applyTo(scope)
            }
            scope.isRecording = false
            // The state value is read and discarded; in a Compose snapshot, such a read can be
            // recorded as a dependency by an observer around this call.
            state.value
            Unit
        }

        // Factory for the payment view. It creates the view on the given Context, sets the
        // category id, registers a callback that forwards events to onEvent, initializes it with
        // the client token and return URL, then stores the view in state and returns it.
        1 -> {
            val config = context as KlarnaPaymentConfig
            val state = receiver as MutableState<Any?>
            val onEvent = extra as Function1<Any?, Any?>?
            val ctx = p1 as Context
            val view = KlarnaPaymentView(ctx)
            view.category = config.paymentCategory.id
            view.registerPaymentViewCallback(PaymentViewCallback(onEvent, view, config))
            view.initialize(config.clientToken, config.returnUrl)
            // The state holds the same instance that is returned, so other code can reach the view
            // this factory created.
            state.value = view
            view
        }

        // p1 is a focus flag. True launches a task that clears focus through the controller; false
        // releases the focus target directly.
        2 -> {
            val scope = receiver as TaskScope?
            val target = context as FocusTarget?
            val controller = extra as FocusController?
            if (p1 as Boolean) {
                Tasks.launch(scope, null, ClearFocusTask(controller, null), 3)
            } else {
                FocusTarget.release(target)
            }
            Unit
        }

        // Focus is cleared first, then onEvent receives an AgreementCheckedEvent with the checkbox
        // id and the new checked value.
        3 -> {
            val controller = receiver as FocusController?
            val onEvent = context as Function1<Any?, Any?>
            val checkbox = extra as AgreementCheckbox
            val checked = p1 as Boolean
            FocusController.clear(controller)
            onEvent(AgreementCheckedEvent(checkbox.id, checked))
            Unit
        }

        4 -> {
            val items = context as ArrayList<*>
            val controller = receiver as CarouselController?
            val model = extra as CarouselModel?
            val scope = p1 as LazyItemsScope
            // The count passed to take is items.size - 1, so with 5 items that is 4. The lazy list
            // count below is the size of the returned list, not of items.
            val visible = ListUtils.take(items.size - 1, items)
            val count = visible.size
            val contentType = ItemContentType(visible, 1)
            val content = CarouselItemContent(visible, controller, model, items)
            // The item count comes from the trimmed list, while the content lambda also receives
            // the full items list together with the controller and model.
            scope.items(count, null, contentType, TrackedLambda(-1091073711, content, true))
            Unit
        }

        // The click event, which names the screen, the component and the deeplink URL, is tracked
        // before navigation, so tracking happens whatever the navigator then does.
        5 -> {
            val navigator = receiver as DeeplinkNavigator
            val screen = context as ScreenDescriptor
            val component = extra as ComponentDescriptor
            val deeplink = p1 as Deeplink
            val event = DeeplinkClickEvent(screen.screenName, component.componentName, deeplink.url)
            AnalyticsTracker.track(event)
            navigator.navigate(deeplink)
            Unit
        }

        // Maps one styled range per call and carries state between calls in sameAsPrevious. A
        // range is replaced only if the range before it equalled previous, its item is a
        // CharacterStyle and its bounds match previous; it then gets the captured style, or a
        // default CharacterStyle when style is null.
        6 -> {
            val sameAsPrevious = receiver as Ref.BooleanRef
            val previous = context as StyledRange
            val style = extra as CharacterStyle?
            val range = p1 as StyledRange
            // Example: previous spans 3 to 7. A call with a range equal to previous sets the flag,
            // and the next call with a CharacterStyle range at 3 to 7 comes back rebuilt with the
            // captured style.
            val result = if (sameAsPrevious.element) {
                val item = range.item
                val end = range.end
                val start = range.start
                if (item is CharacterStyle && start == previous.start && end == previous.end) {
                    StyledRange(start, end, style ?: CharacterStyle())
                } else {
                    range
                }
            } else {
                range
            }
            // The flag is updated only after the result is chosen, so it describes the range just
            // processed and governs the next call, not this one.
            sameAsPrevious.element = previous == range
            result
        }

        // Applies the edit commands to the buffer, pushes the new value to the input session when
        // one is set, and then reports the value through onValueChange.
        7 -> {
            val buffer = receiver as EditBuffer
            val onValueChange = context as Function1<Any?, Any?>
            val sessionRef = extra as Ref.ObjectRef<*>
            val commands = p1 as List<*>
            // The session is read from the ref each time this runs, so a session set or cleared
            // after construction is picked up here.
            val session = sessionRef.element as InputSession?
            val value = buffer.applyCommands(commands)
            session?.updateState(null, value)
            onValueChange(value)
            Unit
        }

        // Performs one key action on the prepared selection. consumed is written only by the
        // newline and tab branches, and only when the field is single-line.
        8 -> {
            val action = receiver as KeyAction
            val handler = context as KeyInputHandler
            val consumed = extra as Ref.BooleanRef
            val prepared = p1 as PreparedSelection
            // Branch numbers follow the key action mapping table, not the enum ordinals.
            when (KeyActionWhenMappings.keyActionCases[action.ordinal]) {
                1 -> handler.selectionManager.copy(false)
                2 -> handler.selectionManager.paste()
                3 -> handler.selectionManager.cut()
                4 -> {
                    // Clearing cachedX drops the horizontal position that later line moves may
                    // reuse.
                    prepared.caret.cachedX = null
                    if (prepared.annotatedText.text.length > 0) {
                        // A collapsed selection moves the caret one step. An expanded one
                        // collapses to its left-hand edge on screen: the max end in right-to-left
                        // text, the min end otherwise. Example: 2..6 in left-to-right text becomes
                        // 2..2.
                        if (Ranges.isCollapsed(prepared.selection)) {
                            prepared.moveCursorLeft()
                        } else if (prepared.isRtl()) {
                            val max = Ranges.max(prepared.selection)
                            prepared.setSelection(max, max)
                        } else {
                            val min = Ranges.min(prepared.selection)
                            prepared.setSelection(min, min)
                        }
                    }
                }
                // Mirror of branch 4: an expanded selection collapses to its right-hand edge,
                // which is the min end in right-to-left text and the max end otherwise.
                5 -> {
                    prepared.caret.cachedX = null
                    if (prepared.annotatedText.text.length > 0) {
                        if (Ranges.isCollapsed(prepared.selection)) {
                            prepared.moveCursorRight()
                        } else if (prepared.isRtl()) {
                            val min = Ranges.min(prepared.selection)
                            prepared.setSelection(min, min)
                        } else {
                            val max = Ranges.max(prepared.selection)
                            prepared.setSelection(max, max)
                        }
                    }
                }
                6 -> prepared.moveCursorLeftByWord()
                7 -> prepared.moveCursorRightByWord()
                8 -> prepared.moveCursorPrevByParagraph()
                9 -> prepared.moveCursorNextByParagraph()
                10 -> prepared.moveCursorUpByLine()
                11 -> prepared.moveCursorDownByLine()
                12 -> prepared.moveCursorUpByPage()
                13 -> prepared.moveCursorDownByPage()
                14 -> prepared.moveCursorToLineStart()
                15 -> prepared.moveCursorToLineEnd()
                16 -> prepared.moveCursorToLineLeftSide()
                17 -> prepared.moveCursorToLineRightSide()
                18 -> prepared.moveCursorToHome()
                19 -> prepared.moveCursorToEnd()
                // Branches 20 to 25 differ only in the DeleteCommandFactory argument. When
                // deleteIfSelectedOr returns null, no commands are applied.
                20 -> prepared.deleteIfSelectedOr(DeleteCommandFactory(0))?.let { handler.applyCommands(it) }
                21 -> prepared.deleteIfSelectedOr(DeleteCommandFactory(1))?.let { handler.applyCommands(it) }
                22 -> prepared.deleteIfSelectedOr(DeleteCommandFactory(2))?.let { handler.applyCommands(it) }
                23 -> prepared.deleteIfSelectedOr(DeleteCommandFactory(3))?.let { handler.applyCommands(it) }
                24 -> prepared.deleteIfSelectedOr(DeleteCommandFactory(4))?.let { handler.applyCommands(it) }
                25 -> prepared.deleteIfSelectedOr(DeleteCommandFactory(5))?.let { handler.applyCommands(it) }
                26 -> {
                    // Multi-line fields insert a newline through a commit command. A single-line
                    // field instead passes the IME action to the configured handler and stores in
                    // consumed whether it was handled.
                    if (!handler.singleLine) {
                        handler.applyCommands(Lists.of(CommitText("\n", 1)))
                    } else {
                        consumed.element = handler.fieldState.actionRunner.config.imeHandler.handle(handler.imeAction)
                    }
                }
                27 -> {
                    // A tab is inserted only in multi-line fields; in a single-line field consumed
                    // is set false, marking the key as not consumed.
                    if (!handler.singleLine) {
                        handler.applyCommands(Lists.of(CommitText("\t", 1)))
                    } else {
                        consumed.element = false
                    }
                }
                // Selects from 0 to the text length; empty text leaves the selection unchanged.
                28 -> {
                    prepared.caret.cachedX = null
                    val text = prepared.annotatedText
                    if (text.text.length > 0) {
                        prepared.setSelection(0, text.text.length)
                    }
                }
                29 -> {
                    // Branches 29 to 44 repeat the plain caret moves of 4 and 6 to 19, each
                    // followed by selectMovement.
                    prepared.moveCursorLeft()
                    prepared.selectMovement()
                }
                30 -> {
                    prepared.moveCursorRight()
                    prepared.selectMovement()
                }
                31 -> {
                    prepared.moveCursorLeftByWord()
                    prepared.selectMovement()
                }
                32 -> {
                    prepared.moveCursorRightByWord()
                    prepared.selectMovement()
                }
                33 -> {
                    prepared.moveCursorPrevByParagraph()
                    prepared.selectMovement()
                }
                34 -> {
                    prepared.moveCursorNextByParagraph()
                    prepared.selectMovement()
                }
                35 -> {
                    prepared.moveCursorToLineStart()
                    prepared.selectMovement()
                }
                36 -> {
                    prepared.moveCursorToLineEnd()
                    prepared.selectMovement()
                }
                37 -> {
                    prepared.moveCursorToLineLeftSide()
                    prepared.selectMovement()
                }
                38 -> {
                    prepared.moveCursorToLineRightSide()
                    prepared.selectMovement()
                }
                39 -> {
                    prepared.moveCursorUpByLine()
                    prepared.selectMovement()
                }
                40 -> {
                    prepared.moveCursorDownByLine()
                    prepared.selectMovement()
                }
                41 -> {
                    prepared.moveCursorUpByPage()
                    prepared.selectMovement()
                }
                42 -> {
                    prepared.moveCursorDownByPage()
                    prepared.selectMovement()
                }
                43 -> {
                    prepared.moveCursorToHome()
                    prepared.selectMovement()
                }
                44 -> {
                    prepared.moveCursorToEnd()
                    prepared.selectMovement()
                }
                45 -> {
                    prepared.caret.cachedX = null
                    if (prepared.annotatedText.text.length > 0) {
                        // Low 32 bits of the packed selection hold its end.
                        val end = (prepared.selection and 0xffffffffL).toInt()
                        // Example: a packed selection with start 2 and end 9 yields 9, so the
                        // selection becomes 9..9.
                        prepared.setSelection(end, end)
                    }
                }
                46 -> {
                    // The current value is recorded first, so the top of the undo stack is the
                    // present state. Undo then needs at least two nodes: it moves the top onto the
                    // redo stack and restores the node beneath it.
                    handler.undoHistory?.record(prepared.currentValue())
                    val history = handler.undoHistory
                    if (history != null) {
                        val top = history.undoStack
                        val below = top?.next as StackNode?
                        val restored = if (top != null && below != null) {
                            history.undoStack = below
                            // textLength drops by the popped value's text length: a 12-character
                            // top with textLength 30 leaves 18.
                            history.textLength -= (top.value as EditorValue).annotatedText.text.length
                            val undone = top.value as EditorValue
                            val redo = history.redoStack
                            history.redoStack = StackNode(redo, undone)
                            below.value as EditorValue
                        } else {
                            null
                        }
                        // onValueChange runs only when something was restored; with fewer than two
                        // undo nodes, only the record call has an effect.
                        if (restored != null) {
                            handler.onValueChange.invoke(restored)
                        }
                    }
                }
                // Redo pops the top of the redo stack, pushes that value back onto the undo stack,
                // adds its text length to textLength and restores it. An empty redo stack leaves
                // everything as it was.
                47 -> {
                    val history = handler.undoHistory
                    if (history != null) {
                        val top = history.redoStack
                        val restored = if (top != null) {
                            history.redoStack = top.next as StackNode?
                            val redone = top.value as EditorValue
                            val undo = history.undoStack
                            history.undoStack = StackNode(undo, redone)
                            val length = history.textLength
                            history.textLength = redone.annotatedText.text.length + length
                            top.value as EditorValue
                        } else {
                            null
                        }
                        if (restored != null) {
                            handler.onValueChange.invoke(restored)
                        }
                    }
                }
                // Mapping values 48 and 49 are accepted but do nothing; any other unmatched value
                // throws.
                48, 49 -> {}
                else -> throw UnexpectedBranchException(0)
            }
            Unit
        }

        // Same shape as branch 3, but onEvent receives a ConsentCheckedEvent built from the
        // consent checkbox id and the checked value.
        9 -> {
            val controller = receiver as FocusController?
            val onEvent = context as Function1<Any?, Any?>
            val checkbox = extra as ConsentCheckbox
            val checked = p1 as Boolean
            FocusController.clear(controller)
            onEvent(ConsentCheckedEvent(checkbox.id, checked))
            Unit
        }

        // p1 is a character offset. The annotations in the zero-width range at that offset are
        // searched for the first one tagged ADVERTISING_SERVICES_TAG.
        10 -> {
            val text = receiver as StyledText
            val onClick = context as Function1<Any?, Any?>
            val value = extra as String?
            val offset = p1 as Int
            val annotations = text.annotationsIn(offset, offset)
            if (annotations != null) {
                val match = annotations.firstOrNull {
                    (it as StyledRange).tag == "ADVERTISING_SERVICES_TAG"
                } as StyledRange?
                if (match != null && (match.item as String?) != null) {
                    onClick(value)
                }
            }
            Unit
        }

        // Fills the popup builder from the menu entries in order. Actions, classification entries
        // and separators are turned into builder entries, and any other entry type is skipped.
        11 -> {
            val menu = receiver as MenuModel
            val ctx = context as Context?
            val session = extra as MenuSession?
            val builder = p1 as PopupMenuBuilder
            val entries = menu.entries
            val size = entries.size
            for (i in 0 until size) {
                val entry = entries[i] as MenuEntry
                if (entry is MenuAction) {
                    val label = u_2(entry, 1)
                    // An iconId of 0 means no icon lambda is created and addItem receives null.
                    val icon = if (entry.iconId == 0) {
                        null
                    } else {
                        TrackedLambda(-1930700965, IconContent(entry, 1), true)
                    }
                    PopupMenuBuilder.addItem(builder, label, icon, ClickHandler(19, entry, session), 6)
                } else if (entry is ClassificationEntry) {
                    // Classification entries are added only on API level 28 or higher and only
                    // with a non-null Context; otherwise they are dropped without any entry.
                    if (Build.VERSION.SDK_INT >= 28) {
                        if (ctx != null) {
                            val index = entry.actionIndex
                            val classification = entry.classification
                            // A negative actionIndex stands for the classification itself, clicked
                            // through ClickHandler 20. An index of 0 or more selects
                            // classification.actions at that index.
                            if (index < 0) {
                                val label = u_2(classification, 2)
                                val drawable = classification.icon
                                val icon = if (drawable != null) {
                                    TrackedLambda(-1123224187, IconContent(drawable, 2), true)
                                } else {
                                    null
                                }
                                PopupMenuBuilder.addItem(builder, label, icon, ClickHandler(20, ctx, classification), 6)
                            } else {
                                val action = classification.actions[index]
                                val isFirst = index == 0
                                val label = u_2(action, 3)
                                // The first action always gets an icon; later actions get one only
                                // when shouldShowIcon is true. Example: index 2 with
                                // shouldShowIcon false gets none.
                                val icon = if (!isFirst && !action.shouldShowIcon()) {
                                    null
                                } else {
                                    TrackedLambda(-1261173016, IconContent(action, 3), true)
                                }
                                PopupMenuBuilder.addItem(builder, label, icon, ActionClickHandler(action, 29), 6)
                            }
                        }
                    }
                } else if (entry is MenuSeparator) {
                    // Separators go straight into the builder's entry list rather than through
                    // addItem.
                    builder.entries.add(PopupSeparator)
                }
            }
            Unit
        }

        // The choice is written to state before any event is sent. Ordinal 0 sends FirstSegment
        // and 1 sends SecondSegment; any other ordinal throws after state has already changed.
        12 -> {
            val state = receiver as MutableState<Any?>
            val onEvent = context as Function1<Any?, Any?>
            val model = extra as SegmentedControlModel
            val choice = p1 as SegmentChoice
            state.value = choice
            val ordinal = choice.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw UnexpectedBranchException(0)
                }
                onEvent(SegmentChangedEvent(SecondSegment, model.id))
            } else {
                onEvent(SegmentChangedEvent(FirstSegment, model.id))
            }
            Unit
        }

        // Post-code text is forwarded only when maxLength is null or the text fits: with maxLength
        // 5, 12345 passes and 123456 is dropped. The event carries the mask function's output, not
        // the raw input.
        13 -> {
            val maxLength = receiver as Int?
            val onEvent = context as Function1<Any?, Any?>
            val mask = extra as Function1<Any?, Any?>
            val text = p1 as String
            if (maxLength == null || text.length <= maxLength) {
                onEvent(FieldChanged(FormField.POST_CODE, (mask(text) as MaskedInput).text))
            }
            Unit
        }

        // Tracks the same event as branch 5, but opens the deeplink through DeeplinkHandling with
        // an onNavigate that may be null, rather than through a navigator.
        14 -> {
            val screen = receiver as ScreenDescriptor
            val component = context as ComponentDescriptor
            val onNavigate = extra as Function1<Any?, Any?>?
            val deeplink = p1 as Deeplink
            val event = DeeplinkClickEvent(screen.screenName, component.componentName, deeplink.url)
            AnalyticsTracker.track(event)
            DeeplinkHandling.open(onNavigate, deeplink)
            Unit
        }

        // An argument that is not a PickerSelection throws at the cast. The launched task receives
        // the selection and entries captured at construction.
        15 -> {
            val scope = receiver as TaskScope?
            val selection = extra as PickerSelection?
            val entries = context as ArrayList<*>?
            p1 as PickerSelection
            Tasks.launch(scope, null, PickerUpdateTask(selection, entries, null), 3)
            Unit
        }

        // A pointer change updates the selection only when the controller is enabled, the text is
        // non-empty and a layout result exists. Only then is the change consumed and consumed set
        // true.
        16 -> {
            val observer = receiver as TapObserver
            val mode = context as SelectionMode?
            val consumed = extra as Ref.BooleanRef
            val change = p1 as PointerChange
            val position = change.position
            val controller = observer.controller as SelectionController
            var handled = false
            if (controller.isEnabled() && controller.fieldValue().annotatedText.text.length != 0) {
                val state = controller.fieldState
                if (state != null && state.layoutResult() != null) {
                    observer.updateSelection(controller.fieldValue(), position, false, mode)
                    handled = true
                }
            }
            if (handled) {
                change.consume()
                consumed.element = true
            }
            Unit
        }

        // Builds the text context menu between two separators, adding cut, copy, paste, select all
        // and autofill in that order, each only when its condition holds.
        17 -> {
            val controller = receiver as SelectionController
            val scope = context as TaskScope?
            val ctx = extra as Context
            val builder = p1 as MenuBuilder
            builder.separator()

            val cut = MenuOption.Cut
            // Cut needs a non-collapsed selection, an editable field, and a visual transformation
            // that is not a PasswordMask.
            val canCut = !Ranges.isCollapsed(controller.fieldValue().selection) &&
                ((controller.editableState as z2_2).value as Boolean) &&
                controller.visualTransformation !is PasswordMask
            val cutAction = LaunchAction(scope, CutTask(controller, null))
            val cutResources = ctx.resources
            val cutCallback = MenuCallback(16, cutAction, null)
            if (canCut) {
                MenuItems.add(builder, cut.key(), cut.title(cutResources), cut.priority(), cutCallback)
            }

            val copy = MenuOption.Copy
            // Copy drops the editable check, so a read-only field with a selection still offers
            // it; a PasswordMask field does not.
            val canCopy = !Ranges.isCollapsed(controller.fieldValue().selection) &&
                controller.visualTransformation !is PasswordMask
            val copyAction = LaunchAction(scope, CopyTask(controller, null))
            val copyResources = ctx.resources
            val copyCallback = MenuCallback(16, copyAction, null)
            if (canCopy) {
                MenuItems.add(builder, copy.key(), copy.title(copyResources), copy.priority(), copyCallback)
            }

            val paste = MenuOption.Paste
            // Paste needs an editable field and clipboard content for which
            // ClipboardChecks.hasText is true; a null clip counts as having no text.
            val canPaste = if ((controller.editableState as z2_2).value as Boolean) {
                val clip = (controller.clipboardState as z2_2).value as ClipboardContent?
                clip != null && ClipboardChecks.hasText(clip)
            } else {
                false
            }
            val pasteAction = LaunchAction(scope, PasteTask(controller, null))
            val pasteResources = ctx.resources
            val pasteCallback = MenuCallback(16, pasteAction, null)
            if (canPaste) {
                MenuItems.add(builder, paste.key(), paste.title(pasteResources), paste.priority(), pasteCallback)
            }

            val selectAll = MenuOption.SelectAll
            // Select all is offered unless the selection already covers the whole text.
            val canSelectAll = Ranges.max(controller.fieldValue().selection) -
                Ranges.min(controller.fieldValue().selection) !=
                controller.fieldValue().annotatedText.text.length
            val secondaryAction = SelectionAction(controller, 0)
            val selectAllAction = SelectionAction(controller, 1)
            val selectAllResources = ctx.resources
            // This is the only callback built with a second action: SelectionAction 0 is passed
            // alongside the select all action, SelectionAction 1.
            val selectAllCallback = MenuCallback(16, selectAllAction, secondaryAction)
            // Example: with 10 characters, a selection of 0..10 spans 10 and hides select all,
            // while 3..10 spans 7 and shows it.
            if (canSelectAll) {
                MenuItems.add(builder, selectAll.key(), selectAll.title(selectAllResources), selectAll.priority(), selectAllCallback)
            }

            val autofill = MenuOption.Autofill
            // Autofill is offered only for an editable field with a collapsed selection, the
            // opposite selection state from the one cut and copy require.
            val canAutofill = ((controller.editableState as z2_2).value as Boolean) &&
                Ranges.isCollapsed(controller.fieldValue().selection)
            val autofillAction = SelectionAction(controller, 2)
            val autofillResources = ctx.resources
            val autofillCallback = MenuCallback(16, autofillAction, null)
            if (canAutofill) {
                MenuItems.add(builder, autofill.key(), autofill.title(autofillResources), autofill.priority(), autofillCallback)
            }

            builder.separator()
            Unit
        }

        // Factory for the OSM view. It copies the client id, placement, locale, amount,
        // environment and region from config, sets the theme and style configuration, attaches the
        // activity found from the Context, then calls render and returns the view.
        18 -> {
            val config = receiver as OsmConfig
            val theme = context as KlarnaTheme?
            val styleConfiguration = extra as KlarnaOSMStyleConfiguration?
            val ctx = p1 as Context
            val view = KlarnaOSMView(ctx)
            view.clientId = config.client.id
            view.placementKey = config.placementKey
            view.locale = config.locale
            view.purchaseAmount = config.purchaseAmount
            view.theme = theme
            view.environment = config.environment
            view.region = config.region
            view.hostActivity = ContextUtils.findActivity(ctx)
            view.styleConfiguration = styleConfiguration
            view.render(RenderCallback(25))
            view
        }

        19 -> {
            val node = receiver as ScrollNode
            val task = context as Task
            val scope = extra as ScrollingScope
            val delta = p1 as Float
            // The delta is negated unless reverseDirection is set. It is dispatched through the
            // scope's nested scroll, and the consumed amount is multiplied by the same sign so it
            // can be compared with delta.
            val sign = if (node.reverseDirection) 1.0f else -1.0f
            val scaled = sign * delta
            val logic = node.scrollLogic
            val offset = logic.reverseIfNeeded(logic.toOffset(scaled))
            val scopeLogic = scope.logic
            val consumed = logic.toFloat(
                logic.reverseIfNeeded(scopeLogic.dispatchScroll(scopeLogic.nestedScrollScope, offset, 1)),
            ) * sign
            // The animation task is cancelled when less than the full delta was consumed. Example:
            // a delta of 40 with 25 consumed cancels, while 40 consumed lets the task run.
            if (Math.abs(consumed) < Math.abs(delta)) {
                task.cancel(
                    Tasks.cancellation(
                        "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                        null,
                    ),
                )
            }
            Unit
        }

        else -> {
            val onChange = context as Function1<Any?, Any?>
            val source = extra as t2_2
            val state = receiver as MutableState<Any?>
            val checked = p1 as Boolean
            // Handles selector 20 and any other unmatched value. When unchecked, onChange receives
            // what source.h() returns, before state takes the new checked value; the state is
            // updated in both cases.
            if (!checked) {
                onChange(source.h())
            }
            state.value = checked
            Unit
        }
    }
}
