/*
 * Runs one of several unrelated actions chosen by an integer tag, so one Runnable class can carry
 * many small callbacks. The target is held untyped, and run casts it to the type its tag expects,
 * so a target and tag that do not match fail with ClassCastException when run is called. Most
 * branches only forward to one method on the target. Branch 3 delivers a message, 5 sends an event
 * and then releases listeners, and 7 drains a queue of input commands. Tags outside 0 to 12 fall
 * through to ScheduledCheck.perform.
 */
package app.dispatch4

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import android.view.View
import android.view.inputmethod.InputMethodManager

import a2.SoftKeyboardController

import androidx.work.impl.workers.ConstraintTrackingWorker

import app.ui.semantics.DeferredBlock

import app.lazy2.LazyValue
import app.lazy2.IllegalArgumentFailure

import pc.LayoutRefresher

import q5.CityComponentType

import t7.StateUpdater
import t7.AccountMenuSectionType

import u5.OnDragBlock
import u5.CmsHeaderComponent
import u5.TargetMessage

import account.notifications.EmptyArgument

import v5.CmsMenuListItem
import v5.PlaybackEventCollector

import w2.AddressApi
import w2.TextInputCommandHandler

import x5.CompletionCallback
import x5.ReleaseHandle

import xe.CmsCounterComponent

import ya.PendingAction

import yb.ScheduledCheck

class TaggedRunnable(val target: Any, val tag: Int): Runnable {

    /**
     * The player argument is not stored; only the message is kept, and tag 3 selects the delivery
     * branch.
     */
    constructor(player: OnDragBlock, message: TargetMessage) : this(message, 3)

    override fun run() {
        when (tag) {
            0 -> ConstraintTrackingWorker.a(target as ConstraintTrackingWorker)
            1 -> (target as StateUpdater).update(false)
            2 -> (target as AccountMenuSectionType).refresh()
            3 -> {
                val message = target as TargetMessage
                try {
                    // Only takes and releases the message's monitor
                    synchronized(message) {}
                    // The inner finally marks the message processed whether handleMessage returns
                    // or throws.
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        message.markProcessed(true)
                    }
                } catch (e: CmsHeaderComponent) {
                    CityComponentType.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            // The function's result is discarded; only its side effects matter.
            4 -> (target as Function1<Any?, Any?>).invoke(EmptyArgument.INSTANCE)
            5 -> {
                val collector = target as PlaybackEventCollector

                // The event is stamped with the collector's current time, and listeners are
                // released only after it has been sent.
                val renderData = collector.currentEventTime()
                collector.sendEvent(renderData, 1028, CmsMenuListItem(7))

                collector.listeners.release()
            }
            6 -> {
                val block = target as DeferredBlock
                block.invoke()
            }
            7 -> {
                val handler = target as TextInputCommandHandler

                val imm = handler.inputMethodManager

                // The pending-run marker is cleared before the queue is read.
                handler.pendingCommandProcessing = null
                val commandQueue = handler.commandQueue

                val view = handler.view
                // If another text editor in the same root view holds focus, the queued commands
                // are dropped without touching the input connection or the keyboard.
                if (!view.isFocused) {
                    val focusedView = view.rootView.findFocus()
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commandQueue.clear()
                        return
                    }
                }

                // Null means no command set the value, so the loop keeps only the net effect of
                // the whole queue. For example, a queue with ordinals 1 then 2 sets both flags to
                // false, and the ordinal 2 request is skipped, so the keyboard is hidden.
                var inputActive: Boolean? = null
                var keyboardVisible: Boolean? = null
                for (i in 0 until commandQueue.size) {
                    val command = commandQueue.content[i] as AddressApi
                    // Ordinals 0 and 1 set the restart flag; 2 and 3 request a keyboard state
                    when (command.ordinal) {
                        0 -> {
                            inputActive = true
                            keyboardVisible = inputActive
                        }

                        1 -> {
                            inputActive = false
                            keyboardVisible = inputActive
                        }

                        // Once inputActive is false, later keyboard requests are ignored;
                        // otherwise the last request in the queue decides visibility.
                        2, 3 -> {
                            if (inputActive != false) {
                                keyboardVisible = command == AddressApi.ShowKeyboard
                            }
                        }

                        else -> throw IllegalArgumentFailure(0)
                    }
                }
                // The queue is emptied only after every command has been folded in, so a failed
                // cast or an unknown ordinal leaves it intact.
                commandQueue.clear()

                // Activation restarts input before the keyboard change; the deactivation restart
                // below runs after it.
                if (inputActive == true) ((imm.b as LazyValue<*>).value as InputMethodManager).restartInput(imm.c as View)

                if (keyboardVisible != null) {
                    if (keyboardVisible!!) {
                        ((imm.d as SoftKeyboardController).delegate as SoftKeyboardController).show()
                    } else {
                        ((imm.d as SoftKeyboardController).delegate as SoftKeyboardController).hide()
                    }
                }

                // Restarting input here, after the keyboard call, keeps the reverse order from
                // activation.
                if (inputActive == false) ((imm.b as LazyValue<*>).value as InputMethodManager).restartInput(imm.c as View)
            }
            8 -> {
                val handle = target as ReleaseHandle

                // The released flag makes a second run do nothing: the listener callback, removal
                // from the owner's handles and setting the flag each happen once.
                if (!handle.released) {
                    handle.listener?.onReleased(handle.value)
                    handle.owner.handles.remove(handle)
                    handle.released = true
                }
            }

            9 -> {
                val callback = target as CompletionCallback
                // Completes the callback with a null result.
                callback.complete(null)
            }

            10 -> {
                val component = target as CmsCounterComponent
                val printManager =
                    component.webView.context.getSystemService(Context.PRINT_SERVICE) as PrintManager
                val view = component.webView
                // The page title becomes the print job name, with a fixed label when the title is
                // null.
                val jobName = view.title ?: "Untitled Web Document"
                val printAdapter = view.createPrintDocumentAdapter(jobName)
                // Printing uses default attributes, so the print dialog decides page size and
                // other options.
                printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
            }
            11 -> {
                val refresher = target as LayoutRefresher
                refresher.refresh()
            }
            12 -> {
                val action = target as PendingAction
                action.execute()
            }
            else -> ScheduledCheck.perform(target as ScheduledCheck)
        }
    }
}
