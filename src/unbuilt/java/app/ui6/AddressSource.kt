/*
 * Gathers unrelated static helpers in one object. The first group is float tensor routines over
 * flat row-major FloatArrays. The second is Jetpack Compose screens and widgets: a checkout
 * stepper, switch and toggle rows, an action bar and account settings screens. The rest are small
 * mappers, search filters, auth-header accessors and action-message analytics helpers. Each tensor
 * routine first asks CrashShield whether this class is marked as crashing and bails out, and any
 * Throwable inside it goes to CrashShield.handleThrowable before it returns null or does nothing.
 * Each composable opens a restart group, folds parameter comparisons into a dirty bit mask, skips
 * its body when every slot reports no change, and registers a restart lambda that calls the same
 * function again.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui6

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.Arrangement
import app.callbacks.Boxes
import app.callbacks.ColumnPolicies
import androidx.compose.foundation.layout.IntrinsicSize
import app.callbacks.RowPolicies
import app.callbacks.RowScopeImpl
import app.callbacks.Spacers
import app.callback2.AnalyticsEvent
import app.fennotec.ActionBarRestartLambda
import app.fennotec.LambdaDispatcher
import app.fennotec.ScreenContentLambda
import ui2.ClickLambda
import android.graphics.PorterDuff
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.foundation.lazy.layout.f0_2
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.foundation.lazy.layout.j0_2
import androidx.compose.foundation.lazy.layout.m_2
import androidx.compose.foundation.lazy.layout.u0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.c0_2
import androidx.compose.runtime.k3_2
import account.AccountRemoveSubmitState
import account.DispatchingComposeLambda
import account.ObjectLambdaInvoker
import app.checkout.webview.StepClickLambda
import app.ui.input.ActionButtonRestartLambda
import app.datatypes.ClipModifiers
import app.textstyle.ButtonTextStyles
import bk.ConnectorRestartLambda
import bk.StepRestartLambda
import app.brush.TextAlignment
import app.cell.ToggleButtonRestartLambda
import app.cell.TrackRestartLambda
import app.ui.compose.IconRestartLambda
import app.ui.compose.SelectableRestartLambda
import app.ui.compose.ToggleContentLambda
import checkout.stepper.StepColors
import checkout.stepper.StepPosition
import checkout.stepper.StepState
import checkout.stepper.StepperData
import cl0.HttpMessage
import com.valvotra.api.model.APIAgreementId
import com.valvotra.api.model.APIKlarnaAdditionalDataResponse
import com.valvotra.api.model.APIProductSizeVariantsInfoType
import com.valvotra.api.model.APIUserInputAgreement
import com.valvotra.thesign.resources.Label
import d1.ContentLambda
import d1.ContentLambdas
import da0.ToggleButtonStyle
import dc.CrashShield
import app.welleto.AppearanceSettingsState
import e3.PackedOffset
import e3.ScreenDensity
import app.account.ui.StateIconRestartLambda
import app.theme11.ThemeLocals
import fb.ValueDecoder
import checkout2.KlarnaAdditionalDataResponse
import checkout2.KlarnaPaymentMethod
import checkout2.KlarnaPaymentMethodId
import app.widget.SwitchRowRestartLambda
import h0.CornerShape
import h0.PercentCorner
import h0.RoundedShapes
import h1.Alignments
import androidx.compose.ui.Modifier
import h1.Modifiers
import h2.CompositionLocals
import h2.LineTextSegmentIterator
import hk.DataItemsRestartLambda
import app.passwordvalidation.BadgeRestartLambda
import analytics2.EventName
import `is`.ToggleLambda
import java.text.Normalizer
import errors.fields.ValueDeserializer
import app.samples.text.Texts
import payload.AnalyticsEventFactory
import layout.OffsetLambda
import layout.SwitchStyle
import kh0.signature.ComposeErrors
import app.slider3.InteractiveSwitchStyle
import app.types.Graphics
import app.cms2.DataItem
import app.carousel.AnalyticsEvents
import app.carousel.StringResources
import app.checkout.ui.NoOpAction
import app.graphics.paint.BasicShapes
import app.graphics.paint.ColorValue
import app.graphics.paint.TintFilter
import o2.SemanticRole
import app.result.JsonProvider
import apperror.ErrorButtonAction
import pl.jaltavik.eobuwieapp.R
import r.ColorAnimation
import androidx.compose.ui.text.TextStyle
import app.ui.product.Images
import app.ui.product.ScrollModifiers
import app.ui.widgets.SettingsScaffold
import app.di18.AnimationSpecs
import app.di18.Animations
import s30.ActionBarButtonStyle
import s30.ActionBarStyle
import app.util3.TestTags
import app.ui.scroll.ComposeHelpers
import unnamed.ComposeOutlines
import unnamed.StepNumberRestartLambda
import flow.events.InteractionTracker
import ui.account.SubmitScreen
import app.analytics4.ModifierMaterializer
import app.analytics4.Ripples
import app.ui.tokens.AppTheme

object AddressSource {

    /**
     * Drops every existing Authorization value before adding the new one, so the request carries
     * only accessToken. The token is written exactly as given, so any scheme prefix must already
     * be part of the string.
     */
    @JvmStatic
    fun replaceAuthorizationHeader(requestBuilder: app.style2.RequestBuilder, accessToken: String) {
        requestBuilder.removeHeader("Authorization")
        requestBuilder.addHeader("Authorization", accessToken)
    }

    /**
     * Returns whatever deserialize produces for this decoder, null included, with no cast or check
     * on the result.
     */
    @JvmStatic
    fun deserializeWith(decoder: ValueDecoder, deserializer: ValueDeserializer): Any? {
        return deserializer.deserialize(decoder)
    }

    /**
     * Computes x·w + b. matMul supplies the [batch, cols] product, and b's first dimension sets
     * how many columns the bias loop walks, so b needs one entry per output column. When matMul
     * returns null, the !! throws inside the try, CrashShield receives the exception and this
     * method also returns null.
     */
    @JvmStatic
    fun linearForward(x: Tensor, w: Tensor, b: Tensor): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            val batchSize = x.shape[0]
            val outputSize = b.shape[0]
            val output = matMul(x, w)!!
            val bias = b.data
            val out = output.data
            var row = 0
            while (row < batchSize) {
                var col = 0
                while (col < outputSize) {
                    // Bias is added in place to the product's buffer. With outputSize 3, row 1
                    // column 2 is index 5 and receives bias[2].
                    out[row * outputSize + col] += bias[col]
                    col++
                }
                row++
            }
            return output
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    /**
     * Builds a [samples, 128, dim] tensor by looking up one row of w per token. w is treated as a
     * table whose row v, of length w.shape[1], is the vector for token id v.
     */
    @JvmStatic
    fun embedTexts(texts: Array<String>, w: Tensor): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            val numSamples = texts.size
            // each text is vectorized into a fixed number of tokens
            val maxTokenLen = 128
            val embeddingDim = w.shape[1]
            val embedded = Tensor(intArrayOf(numSamples, maxTokenLen, embeddingDim))
            val out = embedded.data
            val embedding = w.data
            var s = 0
            while (s < numSamples) {
                // vectorize must return at least 128 ids for every text, and each id must name a
                // row that exists in w. A shorter array or an id past w's last row throws, and the
                // whole call then returns null through CrashShield.
                val tokenIds = TensorUtils.vectorizer.vectorize(texts[s])
                var t = 0
                while (t < maxTokenLen) {
                    val vocabIdx = tokenIds[t]
                    // Copies one whole embedding row. With embeddingDim 4, token id 7 reads
                    // w.data[28..31]; for sample 1 at position 2 it writes out[520..523], because
                    // (1*128+2)*4 = 520.
                    System.arraycopy(
                        embedding, vocabIdx * embeddingDim,
                        out, (s * maxTokenLen + t) * embeddingDim,
                        embeddingDim
                    )
                    t++
                }
                s++
            }
            return embedded
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    @JvmStatic
    fun isZero(value: Int): Boolean = value == 0

    /**
     * Keeps the items whose label at the same index contains the normalized query, ignoring case.
     * Labels pair with items purely by position, so orderedSearchLabels must follow list's order,
     * and an item with no label at its index is dropped. Labels are used as given, so a query
     * typed with accents only matches labels that are already free of those accents. Item order is
     * preserved.
     */
    @JvmStatic
    fun filterByOrderedLabels(
        query: String,
        list: ArrayList<Any>,
        orderedSearchLabels: ArrayList<String>,
    ): ArrayList<Any> {
        // Despite its name, lowerQuery is not lower-cased; case is handled by ignoreCase in
        // contains. An empty query stays empty and contains("") is true, so every item that has a
        // label is kept.
        val lowerQuery = normalizeSearchText(query)
        val filtered = ArrayList<Any>()

        list.forEachIndexed { index, item ->
            val orderedLabel = orderedSearchLabels.getOrNull(index)
            if (orderedLabel?.contains(lowerQuery, ignoreCase = true) == true) {
                filtered.add(item)
            }
        }

        return filtered
    }

    /**
     * Matches the same way as filterByOrderedLabels, but the label comes from getLabel for each
     * item. No index pairing is needed, and every item is tested. getLabel's text is compared
     * exactly as returned, and an empty query keeps the whole list in its original order.
     */
    @JvmStatic
    fun filterByLabel(list: List<Any>, query: String, getLabel: (Any) -> CharSequence): ArrayList<Any> {
        val lowerQuery = normalizeSearchText(query)
        val filtered = ArrayList<Any>()

        list.forEach { item ->
            if (getLabel(item).contains(lowerQuery, ignoreCase = true)) {
                filtered.add(item)
            }
        }

        return filtered
    }

    /**
     * Flattens every dimension after the first into one, in place, so shape [2, 3, 4] becomes [2,
     * 12]. Tensors with zero or one dimension are left untouched. Row-major data already has the
     * right element order for the new shape, so the buffer is only copied, never reordered.
     */
    @JvmStatic
    fun reshape(x: Tensor) {
        if (CrashShield.isCrashing(AddressSource::class.java)) return
        try {
            val ndim = x.shape.size
            if (ndim <= 1) return
            var features = 1
            for (i in 1 until ndim) features *= x.shape[i]
            val newDims = intArrayOf(x.shape[0], features)
            x.shape = newDims
            // The new buffer takes the length TensorUtils.shapeSize reports for the new dims. If
            // that length differs from x.size, only the shorter length is copied and any extra
            // tail stays 0.0f, the FloatArray default.
            val newTotal = TensorUtils.shapeSize(newDims)
            val newData = FloatArray(newTotal)
            System.arraycopy(x.data, 0, newData, 0, Math.min(x.size, newTotal))
            x.data = newData
            x.size = newTotal
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
    }

    /**
     * Reads the same header name that replaceAuthorizationHeader writes; the result is whatever
     * message.header returns for it.
     */
    @JvmStatic
    fun getAuthorizationHeader(message: HttpMessage): String? {
        return message.header("Authorization")
    }

    /**
     * Creates one LineTextSegmentIterator on first read and stores it in
     * LineTextSegmentIterator.instance, so every later read returns that stored object instead of
     * building a new one.
     */
    @JvmStatic
    val lineTextSegmentIterator: LineTextSegmentIterator
        get() = LineTextSegmentIterator.instance?.let { it } ?: LineTextSegmentIterator().also { LineTextSegmentIterator.instance = it }

    /**
     * Reads the platform's scaled horizontal scroll factor. ViewConfiguration offers this value,
     * and its vertical counterpart used below, from API level 26 onward, so callers must run on
     * such devices.
     */
    @JvmStatic
    fun getHorizontalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledHorizontalScrollFactor
    }

    @JvmStatic
    fun getVerticalScrollFactor(configuration: ViewConfiguration): Float {
        return configuration.scaledVerticalScrollFactor
    }

    /**
     * True only for a key press, not a release, that yields a printable character. Keys without a
     * character report unicodeChar 0, which isISOControl counts as a control character, so arrow
     * keys return false. Enter (10) and Tab (9) are control characters as well and also return
     * false.
     */
    @JvmStatic
    fun isPrintableKeyDown(event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_DOWN && !Character.isISOControl(event.unicodeChar)
    }

    /**
     * Picks the label by the enum's ordinal rather than by constant. The mapping is right only
     * while AppearanceMode declares light, dark, device in that order, and a fourth constant would
     * reach the else branch and throw NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun getAppearanceModeLabel(mode: q00.AppearanceMode, composer: Composer): String {
        return StringResources.get(composer, when (mode.ordinal) {
            0 -> R.string.common_appearance_mode_light
            1 -> R.string.common_appearance_mode_dark
            2 -> R.string.common_appearance_mode_device
            else -> throw NoWhenBranchMatchedException()
        })
    }

    /**
     * Casts the provider to ValueProviderImpl, so any other ValueProvider implementation throws
     * ClassCastException. When find(false) yields null the result is null; otherwise it is that
     * entry's value.
     */
    @JvmStatic
    fun getNullableValue(provider: app.assets3.ValueProvider): Any? {
        return (provider as app.assets3.ValueProviderImpl).find(false)?.let { it.value }
    }

    /**
     * Lets the handler's event decorator, if one is set, adjust the event builder. With no
     * decorator the builder is left as it was.
     */
    @JvmStatic
    fun applyActionBuilder(handler: action.ActionMessageHandler, builder: AnalyticsEvent) {
        handler.getEventDecorator()?.decorate(builder)
    }

    /**
     * Slides a window of poolSize steps, stride 1, along the sequence axis of a [batch, seqLen,
     * features] tensor and keeps each window's maximum per feature. The output has seqLen -
     * poolSize + 1 positions: seqLen 5 with poolSize 3 gives windows starting at 0, 1 and 2.
     */
    @JvmStatic
    fun maxPool(x: Tensor, poolSize: Int): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            val batch = x.shape[0]
            val seqLen = x.shape[1]
            val features = x.shape[2]
            val numPools = seqLen - poolSize + 1
            val output = Tensor(intArrayOf(batch, numPools, features))
            val data = x.data
            val out = output.data
            for (n in 0 until batch) {
                var f = 0
                while (f < features) {
                    for (p in 0 until numPools) {
                        // Starting from negative infinity makes the first element read always win.
                        // With poolSize 0 no element is read, and every output stays negative
                        // infinity.
                        var maxVal = Float.NEGATIVE_INFINITY
                        for (k in 0 until poolSize) {
                            // Index example: with features 4 and seqLen 5, sample n=1, window p=2,
                            // offset k=1 and feature f=3 read (1*5+2+1)*4+3 = 35.
                            maxVal = Math.max(maxVal, data[(n * seqLen + p + k) * features + f])
                        }
                        out[(n * numPools + p) * features + f] = maxVal
                    }
                    f = f + 1
                }
            }
            return output
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    /**
     * Multiplies an [m, k] matrix by a [k, n] matrix into a new [m, n] tensor. k is taken from w,
     * so x must have exactly k columns for the index i*k+p to stay inside row i.
     */
    @JvmStatic
    fun matMul(x: Tensor, w: Tensor): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            val m = x.shape[0]
            val k = w.shape[0]
            val n = w.shape[1]
            val result = Tensor(intArrayOf(m, n))
            val aData = x.data
            val bData = w.data
            val cData = result.data
            for (i in 0 until m) {
                for (j in 0 until n) {
                    // Each cell is reset before accumulating, so the result never depends on what
                    // the new buffer held. With k 2 and n 3, cell (1, 2) sums x[2]*w[2] and
                    // x[3]*w[5].
                    cData[i * n + j] = 0.0f
                    for (p in 0 until k) {
                        cData[i * n + j] += aData[i * k + p] * bData[p * n + j]
                    }
                }
            }
            return result
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    /**
     * Mode 0 returns null before any lookup. Other values go through j3.BlendModeIndex.ordinal and
     * map by position onto 18 PorterDuff modes. An index outside 0..17 falls to the empty else
     * branch and also returns null, so callers must treat null as no mode.
     */
    @JvmStatic
    fun toPorterDuffMode(mode: Int): PorterDuff.Mode? {
        if (mode != 0) {
            when (j3.BlendModeIndex.ordinal(mode)) {
                0 -> return PorterDuff.Mode.CLEAR
                1 -> return PorterDuff.Mode.SRC
                2 -> return PorterDuff.Mode.DST
                3 -> return PorterDuff.Mode.SRC_OVER
                4 -> return PorterDuff.Mode.DST_OVER
                5 -> return PorterDuff.Mode.SRC_IN
                6 -> return PorterDuff.Mode.DST_IN
                7 -> return PorterDuff.Mode.SRC_OUT
                8 -> return PorterDuff.Mode.DST_OUT
                9 -> return PorterDuff.Mode.SRC_ATOP
                10 -> return PorterDuff.Mode.DST_ATOP
                11 -> return PorterDuff.Mode.XOR
                12 -> return PorterDuff.Mode.ADD
                13 -> return PorterDuff.Mode.MULTIPLY
                14 -> return PorterDuff.Mode.SCREEN
                15 -> return PorterDuff.Mode.OVERLAY
                16 -> return PorterDuff.Mode.DARKEN
                17 -> return PorterDuff.Mode.LIGHTEN
                else -> {}
            }
        }
        return null
    }

    /**
     * Sets every negative element to 0 in place and leaves zero and positive values as they are.
     * NaN compares false against 0 and so stays NaN. An empty buffer is skipped by the last >= 0
     * check.
     */
    @JvmStatic
    fun clampNegativesToZero(x: Tensor) {
        if (CrashShield.isCrashing(AddressSource::class.java)) return
        try {
            val data = x.data
            val last = data.size - 1
            if (last >= 0) {
                var i = 0
                // The bound is tested after index i is processed, so the final index is still
                // handled before the loop breaks; with 3 elements the loop visits 0, 1 and 2.
                while (true) {
                    val n = i + 1
                    if (data[i] < 0.0f) data[i] = 0.0f
                    if (n > last) break
                    i = n
                }
            }
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
    }

    /**
     * Strips diacritics so searches ignore accents. NFD splits letters such as ó into o plus a
     * combining mark, and the \p{Mn} pattern deletes those marks. ł and Ł do not decompose under
     * NFD, so they are swapped by hand, and "Łódź" becomes "Lodz". Letter case is kept.
     */
    @JvmStatic
    fun normalizeSearchText(query: String): String {
        val normalized = Normalizer.normalize(query, Normalizer.Form.NFD)
        return normalized
            .replace("\\p{Mn}+".toRegex(), "")
            .replace("ł", "l")
            .replace("Ł", "L")
    }

    /**
     * A null value never passes. Otherwise the result is true when value is not less than the
     * number limit.c() returns, so equality counts as passing.
     */
    @JvmStatic
    fun isNotBelowThreshold(limit: io.sentry.util.s_2, value: Double?): Boolean {
        return value != null && !(value < limit.c())
    }

    /**
     * Tracks ACTION_MESSAGE_HANDLED for actionMessage. The three tracking helpers build the same
     * ActionMessagePayload: id, action, source, target, params, and the metadata JSON-encoded with
     * its generated serializer. If that encoding throws, nothing is tracked.
     */
    @JvmStatic
    fun sendActionMessageHandled(handler: action.ActionMessageHandler, actionMessage: action.ActionMessage) {
        val event = AnalyticsEvents.create(EventName.ACTION_MESSAGE_HANDLED)
        event.setPayload(
            payload2.ActionMessagePayload(
                actionMessage.id,
                actionMessage.action,
                actionMessage.source,
                actionMessage.target,
                actionMessage.params,
                JsonProvider.json().encodeToString(action.ActionMessageMetadata.Companion.serializer(), actionMessage.metadata)
            )
        )
        handler.track(event)
    }

    /**
     * Logs the error through Logging.logError before tracking anything. Unlike the other two
     * helpers, it names the event with the literal "actionMessageInvalid" plus the error text
     * instead of an EventName constant.
     */
    @JvmStatic
    fun reportInvalidActionMessage(handler: action.ActionMessageHandler, error: String, actionMessage: action.ActionMessage) {
        app.sdk.util.Logging.logError(error, null, 6, handler)
        val event = AnalyticsEventFactory.create("actionMessageInvalid", error)
        event.setPayload(
            payload2.ActionMessagePayload(
                actionMessage.id,
                actionMessage.action,
                actionMessage.source,
                actionMessage.target,
                actionMessage.params,
                JsonProvider.json().encodeToString(action.ActionMessageMetadata.Companion.serializer(), actionMessage.metadata)
            )
        )
        handler.track(event)
    }

    /**
     * Same payload as sendActionMessageHandled, sent under ACTION_MESSAGE_RESPONDED once the
     * message has been answered.
     */
    @JvmStatic
    fun sendActionMessageResponded(handler: action.ActionMessageHandler, actionMessage: action.ActionMessage) {
        val event = AnalyticsEvents.create(EventName.ACTION_MESSAGE_RESPONDED)
        event.setPayload(
            payload2.ActionMessagePayload(
                actionMessage.id,
                actionMessage.action,
                actionMessage.source,
                actionMessage.target,
                actionMessage.params,
                JsonProvider.json().encodeToString(action.ActionMessageMetadata.Companion.serializer(), actionMessage.metadata)
            )
        )
        handler.track(event)
    }

    /**
     * Answers message by sending an OutgoingMessage built from responseAction, "Native", the
     * original source, the original id and params, then marks message complete on the handler.
     * complete runs only after send returns, so a send that throws leaves the message open. sender
     * must be a WebViewMessageSender, or the cast throws before anything is sent.
     */
    @JvmStatic
    fun sendNativeResponse(
        handler: action.ActionMessageHandler,
        message: action.ActionMessage,
        responseAction: String,
        params: Map<String, Any?>,
        sender: action.MessageSender,
    ) {
        val messageId = message.id
        val source = message.source
        val metadata = message.metadata
        val response = action.ActionMessage(responseAction, messageId, source, "Native", params, metadata)
        (sender as app.nativebridge.WebViewMessageSender).send(app.messaging.OutgoingMessage(responseAction, "Native", source, messageId, params, null))
        handler.complete(message)
    }

    /**
     * Renders the appearance settings screen inside SettingsScaffold, with a localized title and
     * onBackPressed as the back action. The page body is a ScreenContentLambda built from
     * screenState and callback.
     */
    @JvmStatic
    fun appearanceSettingsScreen(
        screenState: AppearanceSettingsState,
        callback: (Any?) -> Unit,
        onBackPressed: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1000531199)
        // Each parameter owns a three-bit slot starting at bit 1: screenState at bits 1–3,
        // callback at 4–6 and onBackPressed at 7–9. changedInstance adds 4, 32 or 256 when the
        // instance differs and 2, 16 or 128 when it is the same object, and these are ORed over
        // the caller's changed value.
        val dirty = changed or (if (composerImpl.changedInstance(screenState)) 4 else 2) or
            (if (composerImpl.changedInstance(callback)) 32 else 16) or (if (composerImpl.changedInstance(onBackPressed)) 256 else 128)
        // Masking with 0x93 keeps bit 0 and the low bit of each slot. The result equals 146
        // (2+16+128) only when all three slots read unchanged and bit 0 is clear; then the body
        // can be skipped. Bit 0 is also passed on to shouldExecute as its second argument.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // dirty shl 9 moves onBackPressed's slot from bits 7–9 to bits 16–18, the slot of
            // render's sixth argument, which is onBackPressed. 0x180000 fills the following slot,
            // the one for the content lambda.
            SettingsScaffold.render(
                StringResources.get(composerImpl, R.string.account_appearance_settings_screen_title),
                null, false, null, null, onBackPressed,
                ContentLambdas.create(-512546492, composerImpl, ScreenContentLambda(5, screenState, callback)),
                composerImpl, (dirty shl 9 and 0x70000) or 0x180000, 30
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        // endRestartGroup returns a scope only when the body read state that can invalidate it.
        // The scope then receives a DispatchingComposeLambda holding the same arguments and the
        // caller's original changed value, so a later recomposition re-enters this function
        // directly.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DispatchingComposeLambda(screenState, callback, onBackPressed, changed, 6))
        }
    }

    @JvmStatic
    fun softmaxRows(x: Tensor) {
        if (CrashShield.isCrashing(AddressSource::class.java)) return
        try {
            val rows = x.shape[0]
            val cols = x.shape[1]
            val data = x.data
            var r = 0
            while (r < rows) {
                val start = r * cols
                var max = Float.NEGATIVE_INFINITY
                for (c in start until start + cols) {
                    if (data[c] > max) max = data[c]
                }
                var sum = 0.0f
                for (c in start until start + cols) {
                    data[c] = Math.exp((data[c] - max).toDouble()).toFloat()
                    sum += data[c]
                }
                for (c in start until start + cols) {
                    data[c] /= sum
                }
                r = r + 1
            }
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
    }

    /**
     * Shows SubmitScreen with four localized strings and screenState.error. The submit and dismiss
     * actions both wrap callback in an ObjectLambdaInvoker, with indexes 0 and 1, and are
     * remembered across recompositions.
     */
    @JvmStatic
    fun accountRemoveSubmitScreen(
        screenState: AccountRemoveSubmitState,
        callback: (Any?) -> Unit,
        onBackPressed: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1269967507)
        val dirty = changed or (if (composerImpl.changedInstance(screenState)) 4 else 2) or
            (if (composerImpl.changedInstance(callback)) 32 else 16) or (if (composerImpl.changedInstance(onBackPressed)) 256 else 128)
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val title = StringResources.get(composerImpl, R.string.account_remove_submit_screen_title)
            val header = StringResources.get(composerImpl, R.string.account_remove_submit_screen_header)
            val description = StringResources.get(composerImpl, R.string.account_remove_submit_screen_description)
            val button = StringResources.get(composerImpl, R.string.account_remove_submit_screen_button)
            val error = screenState.error
            // True when the callback slot holds 32. In that case, or when the stored value is
            // Composer.Empty, a new ObjectLambdaInvoker wrapping callback is built and passed to
            // composerImpl.i0; otherwise the stored one is reused.
            val callbackChanged = (dirty and 0x70) == 32
            // The two remembered slots are read in a fixed order, submit first and dismiss second.
            // rememberedValue hands out slots by position, so reordering these reads or skipping
            // one conditionally would give each read the other's stored object.
            var submitAction = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (callbackChanged || submitAction === empty) {
                submitAction = ObjectLambdaInvoker(0, callback)
                composerImpl.updateRememberedValue(submitAction)
            }
            val onSubmit = submitAction as () -> Unit
            var dismissAction = composerImpl.rememberedValue()
            if (callbackChanged || dismissAction === empty) {
                dismissAction = ObjectLambdaInvoker(1, callback)
                composerImpl.updateRememberedValue(dismissAction)
            }
            // dirty shl 12 moves onBackPressed's slot from bits 7–9 to bits 19–21, the slot of
            // render's seventh argument. 0x6008000 supplies fixed flags for other slots, so render
            // compares the strings itself.
            SubmitScreen.render(
                title, header, description, button, error, onSubmit, onBackPressed, dismissAction as () -> Unit,
                ContentLambdas.create(-170681644, composerImpl, ScreenContentLambda(1, screenState, callback)),
                composerImpl, 0x6008000 or (dirty shl 12 and 0x380000), 0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DispatchingComposeLambda(screenState, callback, onBackPressed, changed, 0))
        }
    }

    /**
     * Wraps the id in APIAgreementId and always sends the flag true, whatever else the Agreement
     * holds.
     */
    @JvmStatic
    fun toApiAgreement(agreement: app.user.Agreement): APIUserInputAgreement {
        return APIUserInputAgreement(APIAgreementId(agreement.id), true)
    }

    /**
     * Draws a row of style.height with style's background colour and places one actionBarButton in
     * it. The button shows leftComponentText and calls onLeftActionClick.
     */
    @JvmStatic
    fun actionBar(
        style: ActionBarStyle,
        leftComponentText: String,
        modifier: Modifier?,
        onLeftActionClick: () -> Unit,
        onRightActionClick: (() -> Unit)?,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1157014079)
        // If the caller already filled style's slot (changed and 6 non-zero), no comparison runs
        // and those flags are reused. Otherwise bit 8 of changed decides between changed, which
        // compares by equality, and changedInstance, which compares by identity.
        val styleDirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        // Only style, leftComponentText and onLeftActionClick are ever compared. The constants
        // 0xd80 and 0x30000 ORed in pre-mark the remaining slots as unchanged, so modifier and
        // onRightActionClick can never force the body to run.
        val textDirty = (if ((changed and 0x30) == 0) styleDirty or (if (composerImpl.changed(leftComponentText)) 32 else 16) else styleDirty) or 0xd80
        val dirty = (if ((changed and 0x6000) == 0) textDirty or (if (composerImpl.changedInstance(onLeftActionClick)) 16384 else 8192) else textDirty) or 0x30000
        val rightAction: (() -> Unit)?
        val actualModifier: Modifier?
        if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            // NoOpAction(21) is created once, when the slot still holds Composer.Empty, and the
            // same instance is returned on every later pass.
            var remembered = composerImpl.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = NoOpAction(21)
                composerImpl.updateRememberedValue(remembered)
            }
            rightAction = remembered as () -> Unit
            val height = style.height
            val empty = Modifiers.empty
            val rowModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.e_2.j(empty, height), style.colors.background(composerImpl), BasicShapes.rectangle
            )
            val rowPolicy = RowPolicies.create(Arrangement.start, Alignments.top, composerImpl, 0)
            // Builds the row's layout node. startReusableNode opens it; createNode runs only while
            // inserting, and useNode reuses the existing node otherwise. Measure policy,
            // composition locals and modifier are applied through Updater. The composite key hash
            // is pushed only when inserting or when the hash stored in the slot differs.
            // Everything emitted before endNode becomes the row's content.
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            // Flags for actionBarButton keep style's slot at bits 1–3. They move text from bits
            // 4–6 to 7–9 (shl 3) and onLeftActionClick from bits 13–15 to 10–12 (shr 3), matching
            // the callee's style, text and onClick positions. buttonStyle's slot is left 0, so
            // actionBarButton compares it itself.
            actionBarButton(
                style, style.button, leftComponentText, onLeftActionClick, composerImpl,
                (dirty shr 3 and 0x1c00) or ((dirty and 0xe) or (dirty shl 3 and 0x380))
            )
            composerImpl.startReplaceGroup(-731351459)
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            actualModifier = empty
        } else {
            composerImpl.skipToGroupEnd()
            actualModifier = modifier
            rightAction = onRightActionClick
        }
        // The restart lambda receives Modifiers.empty and the remembered no-op when the body ran,
        // and the caller's modifier and right action when the body was skipped.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ActionBarRestartLambda(style, leftComponentText, actualModifier, onLeftActionClick, rightAction, changed))
        }
    }

    /**
     * Maps each API payment method to a KlarnaPaymentMethod with a typed id, title, description
     * and the logo passed through io.sentry.config.a_2.P, keeping list order. The result
     * constructor takes token, continueUrl and then methods, an order that differs from the
     * response's fields.
     */
    @JvmStatic
    fun toKlarnaPaymentData(response: APIKlarnaAdditionalDataResponse): KlarnaAdditionalDataResponse {
        val klarnaToken = response.klarnaToken
        val klarnaPaymentMethods = response.klarnaPaymentMethods.map { method ->
            KlarnaPaymentMethod(
                KlarnaPaymentMethodId(method.id),
                method.title,
                method.description,
                io.sentry.config.a_2.P(method.logo)
            )
        }
        val continueUrl = response.continueUrl
        return KlarnaAdditionalDataResponse(klarnaToken, continueUrl, klarnaPaymentMethods)
    }

    /**
     * Lays dataItems out side by side through a row measure policy with small spacing, inside a
     * scrollable container on the primary surface colour. A large gap is emitted before the first
     * item and after the last. Every element must be a DataItem, or the cast in the loop throws.
     */
    @JvmStatic
    fun dataItemsColumn(dataItems: List<*>, itemContent: ContentLambda, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1920300470)
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changedInstance(dataItems)) 4 else 2) or changed else changed
        val empty = Modifiers.empty
        // Modifiers.empty is compared in the modifier's slot as if it were an argument. Being the
        // same object each time, it reads unchanged after the first composition.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(empty)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(itemContent)) 256 else 128)
        }
        // Same 0x93 against 146 test as appearanceSettingsScreen, here over dataItems, the empty
        // modifier and itemContent.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val themeLocal = ThemeLocals.theme
            composerImpl.consume(themeLocal)
            val columnModifier = androidx.compose.foundation.layout.a_2.d(
                androidx.compose.foundation.layout.e_2.b(
                    androidx.compose.foundation.a_2.b(
                        empty, AppTheme.colors(composerImpl).getSurface().primary(composerImpl), BasicShapes.rectangle
                    ), 1.0f
                ), IntrinsicSize.Max
            )
            composerImpl.consume(themeLocal)
            val scrollModifier = ScrollModifiers.scroll(
                androidx.compose.foundation.layout.a_2.h(columnModifier, 0.0f, AppTheme.spacing(composerImpl).medium(), 1),
                ScrollModifiers.rememberState(composerImpl), true, false
            )
            val startArrangement = Arrangement.start
            composerImpl.consume(themeLocal)
            val rowPolicy = RowPolicies.create(
                Arrangement.spacedBy(AppTheme.spacing(composerImpl).small()), Alignments.top, composerImpl, 0
            )
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, scrollModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            composerImpl.consume(themeLocal)
            Graphics.gap(AppTheme.spacing(composerImpl).large(), 0, composerImpl, null)
            composerImpl.startReplaceGroup(-1289954212)
            // Items render in list order inside one replace group, so the count may change between
            // compositions. Each call receives its index, the item and itemContent's own slot bits
            // (dirty and 0x380), so itemContent need not be compared again.
            dataItems.forEachIndexed { index, item ->
                itemContent.render(index, item as DataItem, composerImpl, dirty and 0x380)
            }
            composerImpl.endReplaceGroup()
            composerImpl.consume(ThemeLocals.theme)
            Graphics.gap(AppTheme.spacing(composerImpl).large(), 0, composerImpl, null)
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DataItemsRestartLambda(dataItems, itemContent, changed, 1))
        }
    }

    /**
     * UNKNOWN_TYPE maps to null, so callers must treat null as no variant. The when is an
     * exhaustive expression over the enum, so a new API constant stops compilation until it is
     * mapped here.
     */
    @JvmStatic
    fun toSizeVariantType(type: APIProductSizeVariantsInfoType): app.base.SizeVariantType? {
        return when (type) {
            APIProductSizeVariantsInfoType.OVERSIZED -> app.base.SizeVariantType.OVERSIZED
            APIProductSizeVariantsInfoType.UNDERSIZED -> app.base.SizeVariantType.UNDERSIZED
            APIProductSizeVariantsInfoType.UNKNOWN_TYPE -> null
        }
    }

    /**
     * Draws three equal-width steps in a row, each weighted 1.0, tagged for tests and sharing
     * onStepClick. data.first sits at START numbered "1", data.second at MIDDLE numbered "2", and
     * data.third at END numbered "3".
     */
    @JvmStatic
    fun checkoutStepper(data: StepperData, onStepClick: (Any?) -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1726648596)
        // 0x13 keeps bit 0 and the low bit of data's and onStepClick's slots, and 18 (2+16) means
        // both read unchanged.
        val dirty = (if (composerImpl.changed(data)) 4 else 2) or changed or (if (composerImpl.changedInstance(onStepClick)) 32 else 16)
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val empty = Modifiers.empty
            val rowModifier = androidx.compose.foundation.layout.e_2.m(empty, 3)
            val rowPolicy = RowPolicies.create(Arrangement.start, Alignments.top, composerImpl, 0)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val firstPosition = StepPosition.START
            val first = data.first
            val firstLabel = first.label
            val firstState = first.state
            val rowScope = RowScopeImpl.instance
            val firstModifier = TestTags.tagged(rowScope.weighted(empty, 1.0f, true), "checkoutStepperFirstStep", composerImpl)
            // stepChanged moves onStepClick's slot from bits 4–6 to 16–18, where checkoutStep
            // keeps onClick. 0x186 marks position (bits 1–3) and number (bits 7–9) as fixed, since
            // both are constants here. Label, state and modifier are left for checkoutStep to
            // compare.
            val stepChanged = (dirty shl 12 and 0x70000) or 0x186
            checkoutStep(firstPosition, firstLabel, "1", firstState, firstModifier, onStepClick, composerImpl, stepChanged)
            val secondPosition = StepPosition.MIDDLE
            val second = data.second
            checkoutStep(
                secondPosition, second.label, "2", second.state,
                TestTags.tagged(rowScope.weighted(empty, 1.0f, true), "checkoutStepperSecondStep", composerImpl),
                onStepClick, composerImpl, stepChanged
            )
            val thirdPosition = StepPosition.END
            val third = data.third
            checkoutStep(
                thirdPosition, third.label, "3", third.state,
                TestTags.tagged(rowScope.weighted(empty, 1.0f, true), "checkoutStepperThirdStep", composerImpl),
                onStepClick, composerImpl, stepChanged
            )
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(LambdaDispatcher(data, onStepClick, changed, 3))
        }
    }

    @JvmStatic
    fun toCartAction(isAdded: Boolean): co.f_2 {
        if (isAdded) {
            return co.f_2.ADD
        }
        return co.f_2.REMOVE
    }

    /**
     * Passes content through c0_2.B, wraps the result together with state, modifier and
     * prefetchState in an i0_2 composable lambda, and hands that to m_2.b.
     */
    @JvmStatic
    fun lazyListContent(
        content: () -> Unit,
        modifier: Modifier,
        state: u0_2,
        prefetchState: j0_2,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1055276397)
        val dirty = (if (composerImpl.changedInstance(content)) 4 else 2) or changed or (if (composerImpl.changed(modifier)) 32 else 16) or
            (if (composerImpl.changed(state)) 256 else 128) or (if (composerImpl.changed(prefetchState)) 2048 else 1024)
        // Four slots are checked: content, modifier, state and prefetchState. 1170 is
        // 2+16+128+1024, the all-unchanged pattern under mask 0x493.
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            val currentContent = c0_2.B(content, composerImpl)
            m_2.b(
                ContentLambdas.create(-933153643, composerImpl, i0_2(state, modifier, prefetchState, currentContent)),
                composerImpl, 6
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(f0_2(content, modifier, state, prefetchState, changed, 0))
        }
    }

    /**
     * Chooses the label by ordinal: 0 is back, 1 is go home, 2 is login. The labels therefore
     * follow ErrorButtonAction's declaration order, and any other ordinal throws
     * NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun errorActionLabel(buttonAction: ErrorButtonAction): Label {
        return when (buttonAction.ordinal) {
            0 -> Label.fromResource(R.string.fullscreen_error_action_back)
            1 -> Label.fromResource(R.string.fullscreen_error_action_go_home)
            2 -> Label.fromResource(R.string.fullscreen_error_action_login)
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Delegates to selectableRow and passes content built by ToggleContentLambda from style,
     * selected, label and onClick. Five arguments are compared, and 0x30000 pre-marks a sixth slot
     * as unchanged.
     */
    @JvmStatic
    fun toggleButton(
        style: ToggleButtonStyle,
        label: CharSequence,
        onClick: () -> Unit,
        modifier: Modifier,
        selected: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(756728198)
        val dirty = (if (composerImpl.changed(style)) 4 else 2) or changed or (if (composerImpl.changedInstance(label)) 32 else 16) or
            (if (composerImpl.changedInstance(onClick)) 256 else 128) or (if (composerImpl.changed(modifier)) 2048 else 1024) or
            (if (composerImpl.changed(selected)) 16384 else 8192) or 0x30000
        if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            // Flag remapping for selectableRow: style stays at bits 1–3, and selected moves from
            // bits 13–15 to 4–6 (shr 9). onClick (7–9) and modifier (10–12) keep their places, and
            // 0x6000 marks the content slot at bits 13–15 as fixed, matching selectableRow's
            // parameter order.
            selectableRow(
                style, selected, onClick, modifier,
                ContentLambdas.create(-1722607687, composerImpl, ToggleContentLambda(style, selected, label, onClick, 0)),
                composerImpl,
                (dirty and 0xe) or 0x6000 or (dirty shr 9 and 0x70) or (dirty and 0x380) or (dirty and 0x1c00)
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ToggleButtonRestartLambda(style, label, onClick, modifier, selected, changed))
        }
    }

    /**
     * Turns an [m, n] matrix into a new [n, m] one.
     */
    @JvmStatic
    fun transpose(x: Tensor): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            val m = x.shape[0]
            val n = x.shape[1]
            val output = Tensor(intArrayOf(n, m))
            val data = x.data
            val out = output.data
            for (i in 0 until m) {
                for (j in 0 until n) {
                    // Element (i, j) at i*n+j moves to j*m+i; with m 2 and n 3, the value at index
                    // 2 (row 0, column 2) lands at index 4.
                    out[j * m + i] = data[i * n + j]
                }
            }
            return output
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    /**
     * Draws a row clipped to a rounded shape of vb0.Dimensions.cornerRadius with style.background
     * behind it. The row is selectable according to selected, and content renders inside a
     * RowScope.
     */
    @JvmStatic
    fun selectableRow(
        style: ToggleButtonStyle,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        content: ContentLambda,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(19036908)
        // Same style comparison rule as actionBar: bit 8 of changed chooses identity over
        // equality. Each later argument is compared only when the caller left its slot empty.
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
        }
        // 9362 is 2+16+128+1024+8192, so the body is skipped only when style, selected, onClick,
        // modifier and content all read unchanged.
        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            composerImpl.startReplaceGroup(94186008)
            ComposeHelpers.readTheme(composerImpl.consume(ThemeLocals.theme) as AppTheme, composerImpl, composerImpl)
            val radius = vb0.Dimensions.cornerRadius
            composerImpl.endReplaceGroup()
            val shape = RoundedShapes.rounded(radius)
            composerImpl.startReplaceGroup(1114612601)
            val backgroundModifier = androidx.compose.foundation.a_2.b(ClipModifiers.clip(modifier, shape), style.background, BasicShapes.rectangle)
            val remembered = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The interaction source comes from the slot when one is stored; otherwise
            // rememberInteractionSource supplies it. Either way it is cast to InteractionTracker.
            val interaction = (if (remembered === empty) ComposeHelpers.rememberInteractionSource(composerImpl) else remembered) as InteractionTracker
            val role = SemanticRole(3)
            // ClickLambda is rebuilt only when onClick's slot reads 256 (changed) or nothing is
            // stored yet. A new onClick is therefore picked up without allocating a wrapper on
            // every pass.
            val onClickChanged = (dirty and 0x380) == 256
            var clickAction = composerImpl.rememberedValue()
            if (onClickChanged || clickAction === empty) {
                clickAction = ClickLambda(1, onClick)
                composerImpl.updateRememberedValue(clickAction)
            }
            val selectableModifier = androidx.compose.foundation.selection.a_2.a(
                backgroundModifier, selected, interaction, role, clickAction as () -> Unit
            )
            composerImpl.endReplaceGroup()
            val rowPolicy = RowPolicies.create(Arrangement.start, Alignments.top, composerImpl, 0)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, selectableModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            // (dirty shr 9 and 0x70) moves content's slot from bits 13–15 to bits 4–6, and 6 marks
            // the row-scope slot as fixed for renderRowContent.
            ComposeHelpers.renderRowContent((dirty shr 9 and 0x70) or 6, content, RowScopeImpl.instance, composerImpl, true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SelectableRestartLambda(style, selected, onClick, modifier, content, changed, 0))
        }
    }

    /**
     * Swaps the first and last axes, turning [d0, d1, d2] into [d2, d1, d0] with the middle axis
     * unchanged.
     */
    @JvmStatic
    fun transposeDims(x: Tensor): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            val dim0 = x.shape[0]
            val dim1 = x.shape[1]
            val dim2 = x.shape[2]
            val output = Tensor(intArrayOf(dim2, dim1, dim0))
            val data = x.data
            val out = output.data
            for (i in 0 until dim0) {
                for (j in 0 until dim1) {
                    for (k in 0 until dim2) {
                        // With shape [2, 3, 4], element (1, 0, 2) at index 12+0+2 = 14 moves to
                        // index 2*6 + 0*2 + 1 = 13.
                        out[k * dim0 * dim1 + j * dim0 + i] = data[i * dim1 * dim2 + j * dim2 + k]
                    }
                }
            }
            return output
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    /**
     * Draws the checked or unchecked icon of style at metrics.iconSize in both directions. Icon
     * and tint are both chosen from selected, so they always refer to the same state.
     */
    @JvmStatic
    fun toggleIcon(style: ToggleButtonStyle, selected: Boolean, modifier: Modifier?, composer: Composer, changed: Int) {
        val metrics = style.metrics
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1606842510)
        // 0x180 pre-marks the modifier slot, so only style and selected are compared.
        val dirty = changed or (if (composerImpl.changed(style)) 4 else 2) or (if (composerImpl.changed(selected)) 32 else 16) or 0x180
        val actualModifier: Modifier?
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composerImpl.startReplaceGroup(-1021702502)
            composerImpl.endReplaceGroup()
            val empty = Modifiers.empty
            val iconModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.a_2.j(empty, 0.0f, 13f, 0.0f, 0.0f, 13),
                metrics.iconSize(composerImpl), metrics.iconSize(composerImpl)
            )
            val painter = Graphics.painter(if (selected) style.checkedIcon else style.uncheckedIcon, composerImpl, 0)
            val tint = if (selected) style.checkedTint else style.uncheckedTint
            Images.image(painter, null, iconModifier, null, null, 0.0f, TintFilter(tint, 5), composerImpl, 48, 56)
            actualModifier = empty
        } else {
            composerImpl.skipToGroupEnd()
            actualModifier = modifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IconRestartLambda(style, selected, actualModifier, changed, 0))
        }
    }

    /**
     * Shows sequence as interactive text in style.textColor with the theme's body typography,
     * passing function on to Texts.interactiveText.
     */
    @JvmStatic
    fun helperText(
        style: ToggleButtonStyle,
        sequence: CharSequence,
        modifier: Modifier,
        function: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(34366088)
        val dirty = changed or (if (composerImpl.changed(style)) 4 else 2) or (if (composerImpl.changedInstance(sequence)) 32 else 16) or
            (if (composerImpl.changed(modifier)) 256 else 128) or (if (composerImpl.changedInstance(function)) 2048 else 1024)
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            composerImpl.startReplaceGroup(1643266205)
            composerImpl.endReplaceGroup()
            val textModifier = androidx.compose.foundation.layout.a_2.h(modifier, 0.0f, 14f, 1)
            composerImpl.startReplaceGroup(1616382589)
            val textStyle = ComposeOutlines.typographyOf(composerImpl.consume(ThemeLocals.theme) as AppTheme, composerImpl).body as TextStyle
            composerImpl.endReplaceGroup()
            // dirty shr 3 and 0xe moves sequence's slot to bits 1–3, and dirty shl 12 and
            // 0x1c00000 moves function's slot from bits 10–12 to bits 22–24, the positions
            // interactiveText reads for them.
            Texts.interactiveText(
                sequence, textModifier, style.textColor, 0L, 0L, null, TextAlignment(5), 0L, 0, false, 0, null, null,
                textStyle, function, composerImpl, dirty shr 3 and 0xe, dirty shl 12 and 0x1c00000, 65016
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(f0_2(style, sequence, modifier, function, changed, 5))
        }
    }

    /**
     * Draws the step number centred in a filled rounded box of badge size. The box uses
     * colors.circle, the text uses colors.number in caption style, and a tiny spacer sits on each
     * side.
     */
    @JvmStatic
    fun stepperLabel(number: String, colors: StepColors, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(359803738)
        // Each argument is compared only when the caller left its slot empty; checkoutStep fills
        // number's slot and leaves colors' slot for this function.
        var dirty = if ((changed and 6) == 0) changed or (if (composerImpl.changed(number)) 4 else 2) else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(colors)) 32 else 16)
        }
        if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val themeLocal = ThemeLocals.theme
            composerImpl.consume(themeLocal)
            val gap = AppTheme.spacing(composerImpl).tiny()
            val empty = Modifiers.empty
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.e_2.j(empty, gap))
            composerImpl.consume(themeLocal)
            val sizedModifier = androidx.compose.foundation.layout.e_2.g(empty, AppTheme.sizes(composerImpl).badge())
            composerImpl.consume(themeLocal)
            // The box is clipped to the theme's rounded radius before its background is applied,
            // so the colour is cut to that shape.
            val circleModifier = androidx.compose.foundation.a_2.b(
                ClipModifiers.clip(
                    sizedModifier,
                    RoundedShapes.rounded(AppTheme.shapes(composerImpl).getRounded().radius(composerImpl))
                ),
                colors.circle, BasicShapes.rectangle
            )
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, circleModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val textModifier = androidx.compose.foundation.layout.e_2.m(androidx.compose.foundation.layout.e_2.c, 2)
            val textStyle = ComposeOutlines.typographyOf(composerImpl.consume(themeLocal) as AppTheme, composerImpl).caption as TextStyle
            Texts.text(
                number, textModifier, colors.number, 0L, 0L, null, TextAlignment(3), 0L, 2, false, 1, null, textStyle,
                composerImpl, (dirty and 0xe) or 0x30, 3120, 22008
            )
            composerImpl.endNode()
            composerImpl.consume(themeLocal)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.e_2.j(empty, AppTheme.spacing(composerImpl).tiny()))
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(StepNumberRestartLambda(number, colors, changed))
        }
    }

    /**
     * Builds one step as a column: a large top spacer, then a row of leading piece, number badge
     * and trailing piece. Below come a small spacer, the label text and a large bottom spacer.
     */
    @JvmStatic
    fun checkoutStep(
        position: StepPosition,
        label: String,
        number: String,
        state: StepState,
        modifier: Modifier,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(988470227)
        // position and state are compared by ordinal, so changing the enum constant registers as a
        // change.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(position.ordinal)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(number)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(state.ordinal)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 131072 else 65536)
        }
        if (composerImpl.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            // Colours follow the state's ordinal. Ordinals 0 and 1 both use the strong accent
            // circle and differ only in number colour, primary versus secondary. Ordinal 2 uses
            // the primary surface circle with inverse content for number and label. Any other
            // ordinal throws through ComposeErrors.missingBranch, and each branch has its own
            // replace group.
            val stateIndex = state.ordinal
            val colors: StepColors
            if (stateIndex != 0) {
                if (stateIndex != 1) {
                    if (stateIndex != 2) {
                        throw ComposeErrors.missingBranch(composerImpl, -1045581770, false)
                    }
                    composerImpl.startReplaceGroup(-1045564695)
                    val themeLocal = ThemeLocals.theme
                    composerImpl.consume(themeLocal)
                    val circleColor = AppTheme.colors(composerImpl).getSurface().primary(composerImpl)
                    composerImpl.consume(themeLocal)
                    val numberColor = AppTheme.colors(composerImpl).getContent().inverse(composerImpl)
                    composerImpl.consume(themeLocal)
                    val labelColor = AppTheme.colors(composerImpl).getContent().inverse(composerImpl)
                    colors = StepColors(circleColor, numberColor, labelColor)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1045573017)
                    val themeLocal = ThemeLocals.theme
                    composerImpl.consume(themeLocal)
                    val circleColor = AppTheme.colors(composerImpl).getAccent().strong(composerImpl)
                    composerImpl.consume(themeLocal)
                    val numberColor = AppTheme.colors(composerImpl).getContent().secondary(composerImpl)
                    val labelColor = ComposeOutlines.colorOf(composerImpl.consume(themeLocal) as AppTheme, composerImpl, composerImpl)
                    colors = StepColors(circleColor, numberColor, labelColor)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.startReplaceGroup(-1045581368)
                val themeLocal = ThemeLocals.theme
                composerImpl.consume(themeLocal)
                val circleColor = AppTheme.colors(composerImpl).getAccent().strong(composerImpl)
                composerImpl.consume(themeLocal)
                val numberColor = AppTheme.colors(composerImpl).getContent().primary(composerImpl)
                val labelColor = ComposeOutlines.colorOf(composerImpl.consume(themeLocal) as AppTheme, composerImpl, composerImpl)
                colors = StepColors(circleColor, numberColor, labelColor)
                composerImpl.endReplaceGroup()
            }
            composerImpl.startReplaceGroup(732125691)
            val stepModifier: Modifier
            // UNDONE steps get no click handling. Every other state becomes clickable with a
            // ripple in the theme's ripple colour.
            if (state != StepState.UNDONE) {
                val remembered = composerImpl.rememberedValue()
                val empty = Composer.Empty
                val interaction = (if (remembered === empty) ComposeHelpers.rememberInteractionSource(composerImpl) else remembered) as InteractionTracker
                composerImpl.consume(ThemeLocals.theme)
                val ripple = Ripples.create(3, AppTheme.colors(composerImpl).getInteraction().ripple(composerImpl))
                val role = SemanticRole(0)
                // The click wrapper captures both position and onClick, so it is rebuilt when
                // onClick's slot reads 131072 (changed) or position's slot reads 4.
                val clickChanged = (0x70000 and dirty) == 131072 || (dirty and 0xe) == 4
                var clickAction = composerImpl.rememberedValue()
                if (clickChanged || clickAction === empty) {
                    clickAction = StepClickLambda(1, position, onClick)
                    composerImpl.updateRememberedValue(clickAction)
                }
                stepModifier = androidx.compose.foundation.a_2.d(modifier, interaction, ripple, false, role, clickAction as () -> Unit, 12)
            } else {
                stepModifier = modifier
            }
            composerImpl.endReplaceGroup()
            val centerHorizontally = Alignments.centerHorizontally
            val columnPolicy = ColumnPolicies.create(Arrangement.top, centerHorizontally, composerImpl, 48)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, stepModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(localMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(materialized, setModifier)
            val themeLocal = ThemeLocals.theme
            composerImpl.consume(themeLocal)
            val topGap = AppTheme.spacing(composerImpl).large()
            val empty = Modifiers.empty
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.e_2.c(empty, topGap))
            val centerVertically = Alignments.centerVertically
            val rowPolicy = RowPolicies.create(Arrangement.start, centerVertically, composerImpl, 48)
            val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterialized = ModifierMaterializer.materialize(composerImpl, empty)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                composerImpl.updateRememberedValue(rowKeyHash)
                composerImpl.apply(rowKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(rowMaterialized, setModifier)
            val positionIndex = position.ordinal
            val rowScope = RowScopeImpl.instance
            // START gets an empty weighted spacer on the left, while MIDDLE and END get a
            // connector line. On the right, START and MIDDLE get a connector and END gets a
            // spacer. Lines therefore join neighbouring badges and never extend past the first or
            // last. Each choice has its own replace group.
            if (positionIndex != 0) {
                if (positionIndex != 1) {
                    if (positionIndex != 2) {
                        throw ComposeErrors.missingBranch(composerImpl, 1857472372, false)
                    }
                    composerImpl.startReplaceGroup(1857480139)
                    stepConnector(rowScope.weighted(empty, 1.0f, true), composerImpl, 0)
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1857477035)
                    stepConnector(rowScope.weighted(empty, 1.0f, true), composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.startReplaceGroup(1857474207)
                Spacers.spacer(composerImpl, rowScope.weighted(empty, 1.0f, true))
                composerImpl.endReplaceGroup()
            }
            // dirty shr 6 and 0xe moves number's slot from bits 7–9 to bits 1–3, and colors' slot
            // is left 0 so stepperLabel compares it.
            stepperLabel(number, colors, composerImpl, dirty shr 6 and 0xe)
            val trailingIndex = position.ordinal
            if (trailingIndex != 0) {
                if (trailingIndex != 1) {
                    if (trailingIndex != 2) {
                        throw ComposeErrors.missingBranch(composerImpl, 1857484276, false)
                    }
                    composerImpl.startReplaceGroup(1857492415)
                    Spacers.spacer(composerImpl, rowScope.weighted(empty, 1.0f, true))
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(1857489323)
                    stepConnector(rowScope.weighted(empty, 1.0f, true), composerImpl, 0)
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.startReplaceGroup(1857486123)
                stepConnector(rowScope.weighted(empty, 1.0f, true), composerImpl, 0)
                composerImpl.endReplaceGroup()
            }
            composerImpl.endNode()
            composerImpl.consume(themeLocal)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.e_2.c(empty, AppTheme.spacing(composerImpl).small()))
            composerImpl.consume(themeLocal)
            val labelStyle = AppTheme.typography(composerImpl).getLabel().small as TextStyle
            val alignment = TextAlignment(3)
            // dirty shr 3 and 0xe passes label's slot, bits 4–6, as the flags for Texts.text's
            // first argument.
            Texts.text(
                label, null, colors.label, 0L, 0L, null, alignment, 0L, 2, false, 1, null, labelStyle,
                composerImpl, dirty shr 3 and 0xe, 3120, 22010
            )
            composerImpl.consume(themeLocal)
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.e_2.c(empty, AppTheme.spacing(composerImpl).large()))
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(StepRestartLambda(position, label, number, state, modifier, onClick, changed, 0))
        }
    }

    /**
     * Draws a connector sized with AppTheme.sizes(composer).line() in the outline divider colour.
     * Only one slot, the modifier's, is compared, hence the 3 against 2 test.
     */
    @JvmStatic
    fun stepConnector(modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1455792680)
        val dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
        if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val filledModifier = androidx.compose.foundation.layout.e_2.b(modifier, 1.0f)
            val themeLocal = ThemeLocals.theme
            composerImpl.consume(themeLocal)
            val lineModifier = androidx.compose.foundation.layout.e_2.c(filledModifier, AppTheme.sizes(composerImpl).line())
            composerImpl.consume(themeLocal)
            Boxes.box(
                androidx.compose.foundation.a_2.b(
                    lineModifier, AppTheme.colors(composerImpl).getOutline().divider(composerImpl), BasicShapes.rectangle
                ),
                composerImpl, 0
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ConnectorRestartLambda(modifier, changed, 0))
        }
    }

    /**
     * Renders a clickable column with a ripple. It is clipped with roundedCorners, which gets 0
     * first and last and buttonStyle.topEndRadius and bottomEndRadius between them, and sized by
     * buttonStyle.width on buttonStyle.background. It contains the fixed delete drawable tinted
     * with iconTint, a small spacer and text in the muted content colour.
     */
    @JvmStatic
    fun actionBarButton(
        style: ActionBarStyle,
        buttonStyle: ActionBarButtonStyle,
        text: String,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-818064856)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            // buttonStyle follows the same rule as style, with bit 0x40 instead of bit 8 choosing
            // identity over equality.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(buttonStyle) else composerImpl.changedInstance(buttonStyle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(text)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
        }
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // The shape is built from buttonStyle on every pass, so corner radii follow the
            // current style without any remembered state.
            val shape = RoundedShapes.roundedCorners(0.0f, buttonStyle.topEndRadius, buttonStyle.bottomEndRadius, 0.0f, 9)
            val empty = Modifiers.empty
            val buttonModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.e_2.j(ClipModifiers.clip(empty, shape), buttonStyle.width)
                    .then(androidx.compose.foundation.layout.e_2.b),
                buttonStyle.background, BasicShapes.rectangle
            )
            val remembered = composerImpl.rememberedValue()
            val emptyValue = Composer.Empty
            val interaction = (if (remembered === emptyValue) ComposeHelpers.rememberInteractionSource(composerImpl) else remembered) as InteractionTracker
            composerImpl.startReplaceGroup(-1088939701)
            val themeLocal = ThemeLocals.theme
            composerImpl.consume(themeLocal)
            val rippleColor = AppTheme.colors(composerImpl).getInteraction().ripple(composerImpl)
            composerImpl.endReplaceGroup()
            val ripple = Ripples.create(3, rippleColor)
            val role = SemanticRole(0)
            // ClickLambda is rebuilt when onClick's slot (bits 10–12) reads 2048 or the slot is
            // still empty.
            val onClickChanged = (dirty and 0x1c00) == 2048
            var clickAction = composerImpl.rememberedValue()
            if (onClickChanged || clickAction === emptyValue) {
                clickAction = ClickLambda(21, onClick)
                composerImpl.updateRememberedValue(clickAction)
            }
            val clickableModifier = androidx.compose.foundation.a_2.d(
                buttonModifier, interaction, ripple, false, role, clickAction as () -> Unit, 12
            )
            val columnPolicy = ColumnPolicies.create(Arrangement.center, Alignments.centerHorizontally, composerImpl, 54)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, clickableModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val painter = Graphics.painter(R.drawable.ic_delete_action_panel, composerImpl, 0)
            val iconTint = buttonStyle.iconTint
            Images.image(painter, null, null, null, null, 0.0f, TintFilter(iconTint, 5), composerImpl, 48, 60)
            composerImpl.startReplaceGroup(1319256868)
            composerImpl.consume(themeLocal)
            val gap = AppTheme.spacing(composerImpl).small()
            composerImpl.endReplaceGroup()
            Spacers.spacer(composerImpl, androidx.compose.foundation.layout.e_2.c(empty, gap))
            composerImpl.startReplaceGroup(980344278)
            val textModifier = androidx.compose.foundation.layout.a_2.h(
                empty, ComposeOutlines.dimensionOf(composerImpl.consume(themeLocal) as AppTheme, composerImpl, false), 0.0f, 2
            )
            composerImpl.startReplaceGroup(641469368)
            val textStyle = (ComposeOutlines.typographyOf(composerImpl.consume(themeLocal) as AppTheme, composerImpl).button as ButtonTextStyles).regular
            composerImpl.endReplaceGroup()
            composerImpl.startReplaceGroup(-1349797717)
            composerImpl.consume(themeLocal)
            val textColor = AppTheme.colors(composerImpl).getContent().muted(composerImpl)
            composerImpl.endReplaceGroup()
            Texts.text(
                text, textModifier, textColor, 0L, 0L, null, TextAlignment(3), 0L, 2, false, 2, null, textStyle,
                composerImpl, dirty shr 6 and 0xe, 48, 22008
            )
            composerImpl.endNode()
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(ActionButtonRestartLambda(changed, 21, style, buttonStyle, text, onClick))
        }
    }

    /**
     * Draws style.stateIcon at icon size, shifted by offset through a remembered OffsetLambda. Its
     * tint animates over a 200 ms tween toward the checked or unchecked icon colour.
     */
    @JvmStatic
    fun switchStateIcon(
        style: SwitchStyle,
        checked: Boolean,
        offset: k3_2,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-1120835653)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(checked)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(offset)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            // Only the target colour depends on checked; ColorAnimation.animate moves the tint
            // toward it, so a toggle fades rather than jumps.
            val targetColor = if (checked) style.checkedIconColor() else style.uncheckedIconColor()
            style.dimensions().resolve(composerImpl)
            val animatedColor = ColorAnimation.animate(
                targetColor, AnimationSpecs.tween(200, 0, style.dimensions().easing(composerImpl), 2), composerImpl, 12
            )
            // OffsetLambda(offset, 0) is rebuilt only when offset's slot reads 256, so otherwise
            // the modifier keeps the same lambda instance between passes.
            val offsetChanged = (dirty and 0x380) == 256
            var offsetLambda = composerImpl.rememberedValue()
            if (offsetChanged || offsetLambda === Composer.Empty) {
                offsetLambda = OffsetLambda(offset, 0)
                composerImpl.updateRememberedValue(offsetLambda)
            }
            val iconModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.d_2.a(modifier, offsetLambda as (Any?) -> Any?),
                style.dimensions().iconSize(composerImpl), style.dimensions().iconSize(composerImpl)
            )
            val painter = Graphics.painter(style.stateIcon(), composerImpl, 0)
            val tint = (animatedColor.value as ColorValue).value
            Images.image(painter, null, iconModifier, null, null, 0.0f, TintFilter(tint, 5), composerImpl, 48, 56)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(StateIconRestartLambda(style, checked, offset, modifier, changed))
        }
    }

    /**
     * Moves its icon with the same offset as switchStateIcon and tints it with style.badgeColor.
     * Alpha animates over 200 ms to 1 when checked and 0 otherwise, so the badge fades in and out.
     */
    @JvmStatic
    fun counterBadge(
        style: SwitchStyle,
        iconRes: Int,
        checked: Boolean,
        offset: k3_2,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-2003710091)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(iconRes)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(checked)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(offset)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
        }
        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            val targetAlpha = if (checked) 1.0f else 0.0f
            style.dimensions().resolve(composerImpl)
            val alpha = Animations.animateFloat(
                targetAlpha, AnimationSpecs.tween(200, 0, style.dimensions().easing(composerImpl), 2), null, composerImpl, 0, 28
            )
            // Same rebuild rule as switchStateIcon, read from offset's slot at bits 10–12 and
            // built with OffsetLambda variant 1.
            val offsetChanged = (dirty and 0x1c00) == 2048
            var offsetLambda = composerImpl.rememberedValue()
            if (offsetChanged || offsetLambda === Composer.Empty) {
                offsetLambda = OffsetLambda(offset, 1)
                composerImpl.updateRememberedValue(offsetLambda)
            }
            val iconModifier = androidx.compose.foundation.layout.e_2.h(
                androidx.compose.foundation.layout.d_2.a(modifier, offsetLambda as (Any?) -> Any?),
                style.dimensions().iconSize(composerImpl), style.dimensions().iconSize(composerImpl)
            )
            // dirty shr 3 and 0xe moves iconRes's slot from bits 4–6 to bits 1–3 for
            // Graphics.painter's first argument.
            val painter = Graphics.painter(iconRes, composerImpl, dirty shr 3 and 0xe)
            val tint = style.badgeColor().value
            val tintFilter = TintFilter(tint, 5)
            Images.image(
                painter, null, iconModifier, null, null, (alpha.value as Number).toFloat(), tintFilter, composerImpl, 48, 24
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(BadgeRestartLambda(style, iconRes, checked, offset, modifier, changed))
        }
    }

    /**
     * Wraps switchControl, passing content built by ToggleContentLambda from style, checked, label
     * and onCheckedChange.
     */
    @JvmStatic
    fun switchRow(
        style: SwitchStyle,
        label: CharSequence,
        onCheckedChange: (Any?) -> Unit,
        modifier: Modifier?,
        checked: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1555810307)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onCheckedChange)) 256 else 128)
        }
        // Bit 8 of defaults means the caller omitted modifier. Its slot is then pre-marked with
        // 0xc00 so it is never compared, and Modifiers.empty is used in its place.
        val modifierDefault = defaults and 8
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        val fullDirty = 0x30000 or (if ((changed and 0x6000) == 0) dirty or (if (composerImpl.changed(checked)) 16384 else 8192) else dirty)
        val actualModifier: Modifier?
        if (composerImpl.shouldExecute((0x12493 and fullDirty) != 74898, fullDirty and 1)) {
            actualModifier = if (modifierDefault != 0) Modifiers.empty else modifier
            // Flags for switchControl: style stays at bits 1–3, onCheckedChange moves from 7–9 to
            // 4–6 (shr 3), and checked moves from 13–15 to 7–9 (shr 6). modifier stays at 10–12,
            // and 0x6000 marks content fixed.
            switchControl(
                style, onCheckedChange, checked, actualModifier,
                ContentLambdas.create(-724898291, composerImpl, ToggleContentLambda(style, checked, label, onCheckedChange, 3)),
                composerImpl,
                (fullDirty and 0xe) or 0x6000 or (fullDirty shr 3 and 0x70) or (fullDirty shr 6 and 0x380) or (fullDirty and 0x1c00)
            )
        } else {
            composerImpl.skipToGroupEnd()
            actualModifier = modifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            // defaults is passed into the restart lambda too, so a re-invocation applies the same
            // omitted-modifier rule.
            scope.updateScope(SwitchRowRestartLambda(style, label, onCheckedChange, actualModifier, checked, changed, defaults))
        }
    }

    /**
     * Draws a row clipped to four 50 % corners with style.backgroundColor behind it and renders
     * content in RowScope. Only an InteractiveSwitchStyle becomes toggleable through
     * ToggleLambda(7, onCheckedChange); other styles render the same but do not react to taps.
     */
    @JvmStatic
    fun switchControl(
        style: SwitchStyle,
        onCheckedChange: (Any?) -> Unit,
        checked: Boolean,
        modifier: Modifier?,
        content: ContentLambda,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-993874411)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(onCheckedChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(checked)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changedInstance(content)) 16384 else 8192)
        }
        if (composerImpl.shouldExecute((dirty and 0x2493) != 9362, dirty and 1)) {
            style.dimensions()
            composerImpl.startReplaceGroup(-1616307977)
            composerImpl.consume(ThemeLocals.theme)
            AppTheme.shapes(composerImpl).getControl().radius(composerImpl)
            composerImpl.endReplaceGroup()
            val percentBase = RoundedShapes.percentBase
            val halfCorner = PercentCorner(0.5f)
            // Each corner is half of the size, so the shape closes into a pill or circle at any
            // size.
            val shape = CornerShape(halfCorner, halfCorner, halfCorner, halfCorner)
            composerImpl.startReplaceGroup(-1630555858)
            var controlModifier = androidx.compose.foundation.a_2.b(ClipModifiers.clip(modifier, shape), style.backgroundColor(), BasicShapes.rectangle)
            // Keeping the toggleable part inside its own replace group lets the style type change
            // between passes without confusing the remembered slots.
            if ((style as? InteractiveSwitchStyle) != null) {
                val remembered = composerImpl.rememberedValue()
                val empty = Composer.Empty
                val interaction = (if (remembered === empty) ComposeHelpers.rememberInteractionSource(composerImpl) else remembered) as InteractionTracker
                val role = SemanticRole(2)
                val onChangeChanged = (dirty and 0x70) == 32
                var toggleAction = composerImpl.rememberedValue()
                if (onChangeChanged || toggleAction === empty) {
                    toggleAction = ToggleLambda(7, onCheckedChange)
                    composerImpl.updateRememberedValue(toggleAction)
                }
                controlModifier = androidx.compose.foundation.selection.a_2.b(
                    controlModifier, checked, interaction, role, toggleAction as (Any?) -> Any?
                )
            }
            composerImpl.endReplaceGroup()
            val rowPolicy = RowPolicies.create(Arrangement.start, Alignments.top, composerImpl, 0)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, controlModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            // content's slot moves from bits 13–15 to bits 4–6, as in selectableRow.
            ComposeHelpers.renderRowContent((dirty shr 9 and 0x70) or 6, content, RowScopeImpl.instance, composerImpl, true)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(SelectableRestartLambda(style, onCheckedChange, checked, modifier, content, changed, 3))
        }
    }

    /**
     * Stacks three layers in one box: the track (switchIcon), the moving state icon and the fading
     * badge. The last two share one animated offset, so they slide together.
     */
    @JvmStatic
    fun switchThumb(style: SwitchStyle, checked: Boolean, modifier: Modifier?, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-493631674)
        val dirty = changed or (if (composerImpl.changed(style)) 4 else 2) or (if (composerImpl.changed(checked)) 32 else 16) or 0x180
        val actualModifier: Modifier?
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            style.dimensions()
            composerImpl.startReplaceGroup(-270389225)
            // 40f is also the width switchIcon draws the track at, so travel = 40 - iconSize is
            // how far the icon may move. With iconSize 16 that is 24, which is 48 px on a
            // density-2 screen.
            val trackWidth = 40f
            composerImpl.endReplaceGroup()
            val travel = trackWidth - style.dimensions().iconSize(composerImpl)
            val offsetPx = (composerImpl.consume(CompositionLocals.density) as ScreenDensity).toPixels(if (!checked) 0f else travel)
            style.dimensions().resolve(composerImpl)
            val tween = AnimationSpecs.tween(200, 0, style.dimensions().easing(composerImpl), 2)
            val defaultSpring = Animations.defaultSpring
            // The pixel x goes into the high 32 bits and y = 0 into the low 32, so 48 px packs to
            // 48L shl 32. animateValue with the int-offset converter then moves between packed
            // positions on the 200 ms tween.
            val offset = Animations.animateValue(
                PackedOffset((offsetPx.toInt().toLong() shl 32) or (0L and 0xffffffffL)),
                AnimationSpecs.intOffsetConverter, tween, null, "IntOffsetAnimation", composerImpl, 0, 8
            )
            style.dimensions()
            composerImpl.startReplaceGroup(1606722225)
            composerImpl.endReplaceGroup()
            val empty = Modifiers.empty
            val paddedModifier = androidx.compose.foundation.layout.a_2.h(empty, 0.0f, 12f, 1)
            style.dimensions()
            composerImpl.startReplaceGroup(-270389225)
            composerImpl.endReplaceGroup()
            style.dimensions()
            composerImpl.startReplaceGroup(1746807186)
            composerImpl.endReplaceGroup()
            val trackModifier = androidx.compose.foundation.layout.e_2.h(paddedModifier, trackWidth, 24f)
            val boxPolicy = Boxes.policy(Alignments.topStart, false)
            val keyHash = composerImpl.compositeKeyHashCode.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(composerImpl, trackModifier)
            val constructor = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
            Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                composerImpl.updateRememberedValue(keyHash)
                composerImpl.apply(keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
            val styleBits = dirty and 0xe
            // switchIcon gets style's and checked's slots, with 0x180 marking its modifier, which
            // is always empty here, as fixed.
            switchIcon(style, checked, empty, composerImpl, styleBits or 0x180 or (dirty and 0x70))
            val centerStart = Alignments.centerStart
            val boxScope = androidx.compose.foundation.layout.b_2.a
            // dirty and 0x7e forwards style and checked; offset's and modifier's slots stay 0, so
            // switchStateIcon compares them itself.
            switchStateIcon(style, checked, offset, boxScope.a(empty, centerStart), composerImpl, dirty and 0x7e)
            val badgeIcon = style.badgeIcon()
            composerImpl.startReplaceGroup(-717740368)
            // dirty shl 3 and 0x380 moves checked from bits 4–6 to bits 7–9, counterBadge's
            // checked slot; iconRes, offset and modifier are left for the callee to compare.
            counterBadge(
                style, badgeIcon.toInt(), checked, offset, boxScope.a(empty, centerStart), composerImpl,
                styleBits or (dirty shl 3 and 0x380)
            )
            composerImpl.endReplaceGroup()
            composerImpl.endNode()
            actualModifier = empty
        } else {
            composerImpl.skipToGroupEnd()
            actualModifier = modifier
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(IconRestartLambda(style, checked, actualModifier, changed, 2))
        }
    }

    /**
     * Shows sequence as interactive text in style.labelColor() with the body typography, passing
     * function to Texts.interactiveText. It remaps flags the same way helperText does and restarts
     * through f0_2 with 17.
     */
    @JvmStatic
    fun switchLabel(
        style: SwitchStyle,
        sequence: CharSequence,
        modifier: Modifier,
        function: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1987326176)
        val dirty = changed or (if (composerImpl.changed(style)) 4 else 2) or (if (composerImpl.changedInstance(sequence)) 32 else 16) or
            (if (composerImpl.changed(modifier)) 256 else 128) or (if (composerImpl.changedInstance(function)) 2048 else 1024)
        if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
            style.dimensions()
            composerImpl.startReplaceGroup(-603124978)
            composerImpl.endReplaceGroup()
            val textModifier = androidx.compose.foundation.layout.a_2.h(modifier, 0.0f, 13f, 1)
            style.dimensions()
            composerImpl.startReplaceGroup(1321778478)
            val textStyle = ComposeOutlines.typographyOf(composerImpl.consume(ThemeLocals.theme) as AppTheme, composerImpl).body as TextStyle
            composerImpl.endReplaceGroup()
            Texts.interactiveText(
                sequence, textModifier, style.labelColor(), 0L, 0L, null, TextAlignment(5), 0L, 0, false, 0, null, null,
                textStyle, function, composerImpl, dirty shr 3 and 0xe, dirty shl 12 and 0x1c00000, 65016
            )
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(f0_2(style, sequence, modifier, function, changed, 17))
        }
    }

    /**
     * Draws style.trackIcon with its tint animating over 200 ms between the checked and unchecked
     * track colours.
     */
    @JvmStatic
    fun switchIcon(style: SwitchStyle, checked: Boolean, modifier: Modifier, composer: Composer, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(-453567498)
        var dirty = if ((changed and 6) == 0) {
            (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.changed(checked)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
        }
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val targetColor = if (checked) style.checkedTrackColor() else style.uncheckedTrackColor()
            style.dimensions().resolve(composerImpl)
            val animatedColor = ColorAnimation.animate(
                targetColor, AnimationSpecs.tween(200, 0, style.dimensions().easing(composerImpl), 2), composerImpl, 12
            )
            style.dimensions()
            composerImpl.startReplaceGroup(-270389225)
            composerImpl.endReplaceGroup()
            style.dimensions()
            composerImpl.startReplaceGroup(1746807186)
            composerImpl.endReplaceGroup()
            // 40f and 24f size the track; the 40 must match the trackWidth switchThumb uses to
            // compute how far the icon travels.
            val trackModifier = androidx.compose.foundation.layout.e_2.h(modifier, 40f, 24f)
            val painter = Graphics.painter(style.trackIcon(), composerImpl, 0)
            val tint = (animatedColor.value as ColorValue).value
            Images.image(painter, null, trackModifier, null, null, 0.0f, TintFilter(tint, 5), composerImpl, 48, 56)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(TrackRestartLambda(style, checked, modifier, changed, 3))
        }
    }

    /**
     * Adds b[k] in place to every element whose last index is k in a [d1, d2, d3] tensor, so b
     * must hold at least d3 values. With d3 4, element (1, 2, 3) of a [2, 3, 4] tensor at index 23
     * receives b[3].
     */
    @JvmStatic
    fun addBroadcast(x: Tensor, b: Tensor) {
        if (CrashShield.isCrashing(AddressSource::class.java)) return
        try {
            val d1 = x.shape[0]
            val d2 = x.shape[1]
            val d3 = x.shape[2]
            val aData = x.data
            val bData = b.data
            for (i in 0 until d1) {
                for (j in 0 until d2) {
                    for (k in 0 until d3) {
                        aData[(i * d2 + j) * d3 + k] += bData[k]
                    }
                }
            }
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
    }

    /**
     * Walks OperatorRules.all in order. The first rule whose name, regex and names filters all
     * accept the function decides the outcome and stops the search. Its conditions run in order
     * and the first non-null message fails the check; then additionalCheck may fail it; otherwise
     * it succeeds. When no rule accepts the function, the result is notApplicable. A rule with all
     * three filters null accepts everything, so no later rule is ever reached.
     */
    @JvmStatic
    fun findSpecialSignature(functionDescriptor: descriptors.FunctionDecl): qi0.CheckOutcome {
        for (rule in qi0.OperatorRules.all as List<qi0.SignatureRule>) {
            val regex = rule.regex
            val name = rule.name
            if (name != null && functionDescriptor.name != name) {
                continue
            }
            if (regex != null) {
                // name and names compare the name object directly, while regex is applied to
                // asString() of that name.
                val nameText: String = functionDescriptor.name.asString()
                if (!regex.d(nameText)) {
                    continue
                }
            }
            val names = rule.names
            if (names != null && !names.contains(functionDescriptor.name)) {
                continue
            }
            for (condition in rule.conditions) {
                val message: String? = condition.check(functionDescriptor)
                if (message != null) {
                    return qi0.SignatureResult(message)
                }
            }
            // additionalCheck runs only after every condition has passed, and any non-null result
            // is treated as the failure message.
            val message = rule.additionalCheck.invoke(functionDescriptor) as String?
            if (message != null) {
                return qi0.SignatureResult(message)
            }
            return qi0.SignatureResult.success
        }
        return qi0.SignatureResult.notApplicable
    }

    /**
     * Joins matrices side by side: an [r, a] and an [r, b] give [r, a+b], with each output row
     * holding the tensors' rows in array order.
     */
    @JvmStatic
    fun concatColumns(tensors: Array<Tensor>): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            // The row count comes from the first tensor, so every tensor must have at least that
            // many rows. An empty array throws at tensors[0], and the call returns null through
            // CrashShield.
            val rows = tensors[0].shape[0]
            var totalCols = 0
            for (mtx in tensors) totalCols += mtx.shape[1]
            val result = Tensor(intArrayOf(rows, totalCols))
            val out = result.data
            for (r in 0 until rows) {
                // With a 2×2 and a 2×3 input, totalCols is 5. Row 1 starts at index 5, takes the
                // first matrix's data[2..3] into out[5..6] and the second's data[3..5] into
                // out[7..9].
                var column = r * totalCols
                for (mtx in tensors) {
                    val cols = mtx.shape[1]
                    System.arraycopy(mtx.data, r * cols, out, column, cols)
                    column = column + cols
                }
            }
            return result
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    /**
     * Slides a kernel of kernelSize steps along a [batch, seqLen, inputFeatures] input with stride
     * 1 and no padding. w is read as [kernelSize, inputFeatures, outputFeatures], and each output
     * value sums input times weight over the whole window. No bias is added; addBroadcast accepts
     * this output shape.
     */
    @JvmStatic
    fun convolution2d(x: Tensor, w: Tensor): Tensor? {
        if (CrashShield.isCrashing(AddressSource::class.java)) return null
        try {
            val batch = x.shape[0]
            val seqLen = x.shape[1]
            val inputFeatures = x.shape[2]
            val kernelSize = w.shape[0]
            // Output length is seqLen - kernelSize + 1, so an embedTexts output of 128 steps and a
            // kernel of 3 give 126 positions.
            val outputLen = seqLen - kernelSize + 1
            val outputFeatures = w.shape[2]
            val result = Tensor(intArrayOf(batch, outputLen, outputFeatures))
            val input = x.data
            val kernel = w.data
            val out = result.data
            for (n in 0 until batch) {
                for (t in 0 until outputLen) {
                    for (i in 0 until outputFeatures) {
                        var sum = 0.0f
                        for (k in 0 until kernelSize) {
                            for (e in 0 until inputFeatures) {
                                // Index example: with seqLen 128 and inputFeatures 4, sample n=1
                                // at t=5, k=2, e=3 reads input (128+5+2)*4+3 = 543.
                                sum += input[(n * seqLen + t + k) * inputFeatures + e] *
                                    kernel[(k * inputFeatures + e) * outputFeatures + i]
                            }
                        }
                        out[(n * outputLen + t) * outputFeatures + i] = sum
                    }
                }
            }
            return result
        } catch (e: Throwable) { CrashShield.handleThrowable(AddressSource::class.java, e) }
        return null
    }

    /**
     * Builds an AliasExpansion that links each type parameter's original() to the argument at the
     * same position, keeping parent, alias and the raw arguments alongside.
     */
    @JvmStatic
    fun expandTypeAlias(
        parent: app.fullscreen.AliasExpansion?,
        typeAliasDescriptor: tg0.TypeAliasDecl,
        arguments: List<*>,
    ): app.fullscreen.AliasExpansion {
        val parameters = (typeAliasDescriptor as wg0.TypeAliasDeclImpl).typeConstructor.parameters
        val originalParameters = parameters.map { (it as tg0.TypeParameterDecl).original() }
        // zip stops at the shorter list, so surplus parameters or arguments stay out of the map.
        // If two parameters share an original, toMap keeps the later argument.
        val values = originalParameters.zip(arguments).toMap()
        return app.fullscreen.AliasExpansion(parent, typeAliasDescriptor, arguments, values, 9)
    }

}
