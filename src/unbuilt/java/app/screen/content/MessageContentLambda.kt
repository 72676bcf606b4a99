/*
 * Implements a composable slot called with a scope or content lambda, the Composer and an int of
 * changed bits; kind picks one of three layouts built from three captured values and a flag. Each
 * branch first records in the low bits whether its first argument changed, then asks the composer
 * whether to run and skips to the group end when it need not. Kind 0 shows a message body with an
 * optional icon, kind 1 shows a title label and hint before an inner text field, and any other
 * kind shows a dropdown size's texts plus an icon when the size carries one.
 */
package app.screen.content

import androidx.compose.runtime.Composer
import app.analytics4.AgreementUrlResolver
import app.compose.ComposableSlot
import app.ids.IdConverter
import app.callbacks.ArrangementSpec
import app.size.DropdownSize
import app.size.DropdownSizeContent
import app.size.icon.IconDropdownSize
import app.text.OrderEventSource
import app.ui.BaseModifier
import app.ui.form.FormStyle
import com.valvotra.thesign.resources.Image

class MessageContentLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
) : ComposableSlot {

    /**
     * Fixes kind at 2, which routes to the dropdown-size branch.
     */
    constructor(dropdownSize: DropdownSize, title: String, subtitle: String, flag: Boolean) :
        this(2, dropdownSize, title, subtitle, flag)

    override fun invoke(a0: Any?, a1: Any?, a2: Any?): Any? {
        when (kind) {
            0 -> {
                val blockReasonUI = first as AddressFormField
                val onCityInputChanged = second as CharSequence
                val onBlockSelected = third as Function1<*, *>
                val addressContainerScreenState = a0 as ArrangementSpec
                val composer = a1 as Composer
                var dirty = a2 as Int
                // When the 0x6 bits are zero, no change information came in for the scope, so the
                // slot compares it itself and sets 4 if it changed or 2 if not.
                if ((dirty and 0x6) == 0) {
                    dirty = dirty or (if (composer.changed(addressContainerScreenState)) 4 else 2)
                }
                val composerImpl = composer
                // The body may be skipped only when dirty and 0x13 equals 0x12; for example, dirty
                // 0x12 may skip, while any value without bit 0x2, such as 4 for changed, always
                // runs.
                if (composerImpl.shouldExecute((dirty and 0x13) != 0x12, dirty and 0x1)) {
                    // Both outcomes open a replace group, with different keys, and a single
                    // endReplaceGroup closes whichever one was opened, keeping groups paired when
                    // flag changes.
                    if (flag) {
                        composerImpl.startReplaceGroup(-1356575770)
                        AgreementUrlResolver.MessageIcon(blockReasonUI, null, composerImpl, 0)
                    } else {
                        composerImpl.startReplaceGroup(894265846)
                    }
                    composerImpl.endReplaceGroup()
                    AgreementUrlResolver.MessageBody(
                        blockReasonUI,
                        onCityInputChanged,
                        ArrangementSpec.weightDefault(addressContainerScreenState, BaseModifier.INSTANCE, 1.0f),
                        onBlockSelected,
                        composerImpl,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val pickerScreenState2 = first as OrderEventSource
                val pickerScreenState = second as FormStyle
                val addressTitle = third as String
                val innerTextField = a0 as Function2<Any?, Any?, Any?>
                val composer = a1 as Composer
                var dirty = a2 as Int
                if ((dirty and 0x6) == 0) {
                    dirty = dirty or (if (composer.changedInstance(innerTextField)) 4 else 2)
                }
                val composerImpl = composer
                if (composerImpl.shouldExecute((dirty and 0x13) != 0x12, dirty and 0x1)) {
                    // The label and hint are emitted only when flag is false; the inner text field
                    // is drawn in both cases.
                    if (!flag) {
                        composerImpl.startReplaceGroup(-881323830)
                        IdConverter.TitleLabel(
                            pickerScreenState2.content.text,
                            pickerScreenState,
                            addressTitle,
                            composerImpl,
                            0
                        )
                        IdConverter.TitleHint(0, composerImpl, pickerScreenState2.content.text, pickerScreenState)
                    } else {
                        composerImpl.startReplaceGroup(-883479291)
                    }
                    composerImpl.endReplaceGroup()
                    // Only the inner field's own changed bits, 0x0E, are passed down to it.
                    innerTextField.invoke(composerImpl, dirty and 0x0E)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                val dropdownSize = first as DropdownSize
                val onOpenOffer = second as String
                val closeState = third as String
                val containerScope = a0 as ArrangementSpec
                val composer = a1 as Composer
                var dirty = a2 as Int
                if ((dirty and 0x6) == 0) {
                    dirty = dirty or (if (composer.changed(containerScope)) 4 else 2)
                }
                val composerImpl = composer
                if (composerImpl.shouldExecute((dirty and 0x13) != 0x12, dirty and 0x1)) {
                    val modifier = BaseModifier.INSTANCE
                    DropdownSizeContent.SizeTexts(
                        dropdownSize,
                        onOpenOffer,
                        closeState,
                        containerScope.weight(containerScope.aligned(modifier), 1f, true),
                        composerImpl,
                        0
                    )
                    // Only an IconDropdownSize gets an icon, yet both cases open a group, so the
                    // following endReplaceGroup always has a matching start.
                    val it = dropdownSize as? IconDropdownSize
                    if (it == null) {
                        composerImpl.startReplaceGroup(-877245294)
                    } else {
                        composerImpl.startReplaceGroup(-877245293)
                        val iconRes = it.iconRes
                        DropdownSizeContent.SizeIcon(
                            dropdownSize,
                            Image.ResourceImage(iconRes, null),
                            containerScope.aligned(modifier),
                            flag,
                            composerImpl,
                            0x40
                        )
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
