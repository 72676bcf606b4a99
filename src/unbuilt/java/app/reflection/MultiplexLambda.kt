/*
 * Runs one single-argument callback for many unrelated jobs: the integer kind picks a branch, and
 * that branch acts on the captured target. Each branch casts target and the argument v to the
 * types its job expects, so pairing a kind with the wrong target or argument fails with
 * ClassCastException when invoke runs. The jobs include drawing a diagonal cross over node
 * content, routing throwables into screen state, formatting descriptor element names, masking a
 * post code, building toString fragments for collections and maps, and binding row fields to a
 * statement. Most branches return Unit, while the formatting, comparison, offset, mask and
 * node-check branches return a value. The secondary constructor wraps another instance as kind 17,
 * so it runs only against text context menu data nodes.
 */
package app.reflection

import android.graphics.drawable.Drawable
import android.net.http.SslError
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.runtime.m0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import addressform.AddressFormConfiguration
import app.checkout.form.PostCodeMaskOutput
import ui.style.BorderStyle
import app.actions2.BrandsViewModel
import app.brands.state.BrandsScreenState
import app.membership2.MembershipOption
import app.phone2.PhoneNumberViewModel
import app.club.phone.PhoneNumberJalreNoScreenState
import app.orders.SmsCodeScreen
import app.club.join.PhoneVerificationViewModel
import app.collections.AbstractCollectionBase
import app.collections.AbstractMapBase
import app.collections.EmptyListObject
import app.collections.IterableUtils
import app.contextmenu.ContextMenuRequest
import app.contextmenu.ModuleHost
import app.contextmenu.TextContextMenuDataNode
import app.db.queries.KeyedQuery
import app.db.queries.SelectByKeyQuery
import app.market.SessionTokensItem
import app.market.UserItem
import app.db.statement.StatementBinder
import app.descriptors.SerialDescriptorBuilder
import app.productlisting.UserAppliedFilterViewEntity
import app.descriptors.builder.ContentDescriptorBuilder
import app.descriptors.builder.SerialDescriptorHolder
import sellevel.SelleVelScreenState
import sellevel.SelleVelViewModel
import app.draw.DrawingScope
import app.effects.DisposeTarget
import app.errors.ErrorMapper
import app.filters.UserItemFilter
import checkout.paymentcard.FileChooserHandler
import app.graphics.CanvasInterop
import app.logging.LogBridge
import app.progress.MarketDetails
import app.math.Rounding
import app.model.FilterOption
import app.injection.MainNavigator
import app.node.CompositionLocalAccess
import app.node.NodeDrawScope
import androidx.compose.ui.node.TraversableNode
import app.offset.SlideOffsetState
import app.owner.ScreenStateOwner
import app.register.screen.RegisterViewModel
import app.registry.ViewRegistryUtils
import app.scope.ComposeScope
import app.settings.AppVersionSettingsIntent
import app.settings.ScreenNavigatorHolder
import app.telmevel.TelmeVelViewModel
import app.lanvirel.TelmeVelScreenState
import app.state.StateCell
import app.text.ViewInfo
import app.unit.DensityScope
import app.unit.PixelOffset
import app.viewmodel.ViewModelErrors
import com.valvotra.modivoapp.feature.jalreNo.jalreNoSmsCode.data.JalreNoSmsCodeArgs
import kotlin.text.j_2

/**
 * target is read only through per-branch casts; kind selects the branch, and any value other than
 * 0 to 28 falls through to the final branch that updates a ScreenStateOwner.
 */
class MultiplexLambda(
    val target: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a kind 17 wrapper whose target is other; the request argument is not stored.
     */
    constructor(other: MultiplexLambda, request: ContextMenuRequest) : this(other, 17)

    /**
     * The required argument type depends on kind, for example a Throwable for kinds 3, 5, 9, 13,
     * 14 and 28 and a StatementBinder for kinds 22 to 25.
     */
    override fun invoke(v: Any?): Any? {
        when (kind) {
            0 -> {
                val cs = target as BorderStyle
                // The node's own content is drawn first, so the cross in the border style's
                // background colour is painted on top of it.
                val p = v as NodeDrawScope
                p.drawContent()
                val backgroundColor = cs.backgroundColor
                // Packs two floats into one Long, with the x raw bits in the high 32 bits and the
                // y raw bits in the low 32; both are 0f here, giving the top-left corner (0, 0).
                val rawLong = (0.0f.toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 4294967295L)
                val scope = p.drawScope
                // packedSize uses the same layout, so shifting right by 32 yields the width bits
                // and masking with 4294967295 yields the height bits; for example, a 100 by 40
                // area gives width 100f and height 40f.
                val width = Float.fromBits((scope.packedSize() shr 32).toInt())
                val height = Float.fromBits((scope.packedSize() and 4294967295L).toInt())
                // Bottom-right corner (width, height), so the first line is the diagonal from
                // top-left to bottom-right.
                val rawLong2 = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L)
                val strokeWidth = cs.strokeWidth
                DrawingScope.drawLine(
                    p,
                    backgroundColor,
                    rawLong,
                    rawLong2,
                    p.toPx(strokeWidth),
                    496
                )
                val backgroundColor2 = cs.backgroundColor
                // The second line runs from the top-right to the bottom-left corner.
                val rawLong5 =
                    (Float.fromBits((scope.packedSize() shr 32).toInt()).toRawBits().toLong() shl 32) or
                        (0.0f.toRawBits().toLong() and 4294967295L)
                // Height is read again to build the bottom-left corner (0, height) as the end
                // point of the second diagonal.
                val height2 = Float.fromBits((scope.packedSize() and 4294967295L).toInt())
                val rawLong6 =
                    (0.0f.toRawBits().toLong() shl 32) or (height2.toRawBits().toLong() and 4294967295L)
                DrawingScope.drawLine(
                    p,
                    backgroundColor2,
                    rawLong5,
                    rawLong6,
                    p.toPx(strokeWidth),
                    496
                )
                return Unit
            }

            // Sends the app-version settings intent to the holder; v must still cast to
            // ScreenNavigatorHolder.
            1 -> {
                val vm = target as ScreenNavigatorHolder
                v as ScreenNavigatorHolder
                vm.handleIntent(AppVersionSettingsIntent)
                return Unit
            }

            // Forwards the chosen string to the file chooser handler.
            2 -> {
                val listener = target as FileChooserHandler
                listener.invoke(v as String)
                return Unit
            }

            // Reports the throwable as an error on the "email" field.
            3 -> {
                val screenState = target as RegisterViewModel
                val it = v as Throwable
                screenState.onFieldError("email", it)
                return Unit
            }

            4 -> return (target as j_2).e(v as Int?)
            5 -> {
                val h = target as SelleVelViewModel
                val p = v as Throwable
                // Replaces the whole state with a new SelleVelScreenState that carries only the
                // mapped error message; its other fields take their constructor defaults rather
                // than the previous values.
                val domainError = ErrorMapper.fromThrowable(p)
                val state = h.state
                val newState = SelleVelScreenState(error = ViewModelErrors.toMessage(domainError))
                state.updateState(null, newState)
                return Unit
            }

            6 -> {
                val entity = target as UserAppliedFilterViewEntity
                val index = v as Int
                // Formats element index as "name: serialName", so names[1] = "size" gives "size: "
                // followed by element 1's serial name; index must be valid for both names and
                // elements.
                return entity.names[index] + ": " + entity.elements[index].serialName()
            }

            7 -> {
                val baseModel = target as UserItemFilter
                val option = v as FilterOption
                // True only when option equals the filter's currently selected option under
                // equals.
                return option == baseModel.selected
            }

            8 -> {
                val offsetState = target as SlideOffsetState
                v as DensityScope
                // x is fixed at 0 in the high 32 bits, and the low 32 bits hold the rounded
                // current slide offset as an integer rather than as float bits.
                return PixelOffset(
                    (0L shl 32) or (Rounding.round(offsetState.offset.currentValue()).toLong() and 4294967295L)
                )
            }

            9 -> {
                val telmeVelViewModel = target as TelmeVelViewModel
                val error = v as Throwable
                val domainError = ErrorMapper.fromThrowable(error)
                val state = telmeVelViewModel.state
                // Keeps the current TelmeVelScreenState and replaces only its error, unlike kind
                // 5, which builds a fresh state.
                state.updateState(
                    null,
                    (state.value as TelmeVelScreenState).copy(error = ViewModelErrors.toMessage(domainError))
                )
                return Unit
            }

            10 -> {
                val animatingDrawable = target as Drawable
                val p = v as DrawingScope
                val canvas = p.drawContext().canvas()
                // Bounds follow the draw area, with float width and height truncated toward zero,
                // so 99.7 becomes 99; the drawable is then drawn onto the native canvas behind the
                // draw context.
                animatingDrawable.setBounds(
                    0,
                    0,
                    Float.fromBits((p.packedSize() shr 32).toInt()).toInt(),
                    Float.fromBits((p.packedSize() and 4294967295L).toInt()).toInt()
                )
                animatingDrawable.draw(CanvasInterop.nativeCanvas(canvas))
                return Unit
            }

            11 -> {
                val builder = target as ContentDescriptorBuilder
                val buildersConfig = v as SerialDescriptorBuilder
                // The cast requires the class annotations to be an EmptyListObject, and any other
                // list type throws here.
                buildersConfig.annotations = builder.classAnnotations as EmptyListObject
                return Unit
            }

            12 -> {
                val descriptor = target as SerialDescriptorHolder
                val index = v as Int
                // Same "name: serialName" format as kind 6, with the element taken through
                // elementAt.
                return descriptor.names[index] + ": " + descriptor.elementAt(index).serialName()
            }

            13 -> {
                val request = target as SslError
                val it = v as Throwable
                // The message names the SSL error's primary error and its URL, and the throwable
                // is passed along as the cause.
                LogBridge.log(
                    4,
                    "Error during handling WebView error " + request.primaryError + ", url: " + request.url,
                    it
                )
                return Unit
            }

            14 -> {
                val screenState = target as PhoneVerificationViewModel
                val errors = v as Throwable
                val stateFlow = screenState.stateFlow()
                // Retries compare-and-set against the latest value until isJoinClubLoading is
                // cleared, so an update made between the read and the write is not lost.
                while (true) {
                    val cell = stateFlow as StateCell
                    val prevValue = cell.value
                    val nextValue = (prevValue as PhoneNumberJalreNoScreenState).copy(isJoinClubLoading = false)
                    if (cell.compareAndSet(prevValue, nextValue)) break
                }
                // Error handling runs only after the loading flag has been cleared.
                screenState.handleError(errors)
                return Unit
            }

            15 -> {
                val moduleHost = target as ModuleHost
                val composeScope = v as ComposeScope
                // The host's callback receives the scope together with the current value of the
                // composition local, read through the host.
                moduleHost.callback.invoke(
                    composeScope,
                    CompositionLocalAccess.currentValueOf(
                        moduleHost,
                        AndroidCompositionLocals_androidKt.b
                    )
                )
                return Unit
            }

            16 -> {
                val composeScope = target as ComposeScope
                (v as Function1<Any?, Any?>)
                    .invoke(composeScope)
                return Unit
            }

            17 -> {
                val function = target as MultiplexLambda
                val node = v as TraversableNode
                // Any traversable node of another type throws, so the wrapped lambda only ever
                // receives values taken from TextContextMenuDataNode instances.
                if (node !is TextContextMenuDataNode) throw IllegalStateException(
                    "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
                )
                function.invoke(node.o)
                // After the wrapped lambda has run on the node's o value, this branch reports
                // true.
                return true
            }

            18 -> {
                val configuration = target as AddressFormConfiguration
                val it = v as String
                val postCodeFormat = configuration.postCodeMask
                val maskedPostCode: PostCodeMaskOutput =
                    if (postCodeFormat != null) {
                        val countryCode = configuration.countryCode
                        val formatSymbols = "N"
                        val countryPostCodeSymbol = "CC"
                        var charPosition: Int
                        var occurrencePosition = 0
                        val maskedValues = ArrayList<String>()
                        // For input character i, the mask slice after placeholderIndex(i - 1), or
                        // from the start when i is 0, up to and including placeholderIndex(i) has
                        // "CC" replaced by the country code and "N" replaced by the character. If
                        // placeholderIndex returns 0, 1, 3, 4, 5 for mask "NN-NNN", input "12345"
                        // yields "1", "2", "-3", "4", "5", joined as "12-345".
                        for (i in it.indices) {
                            val item = it[i]
                            val nextOccurrencePosition = occurrencePosition + 1
                            val prevNumberPosition = if (occurrencePosition == 0) -1 else ViewRegistryUtils.placeholderIndex(
                                occurrencePosition - 1,
                                postCodeFormat
                            )
                            val nextNumberPosition =
                                ViewRegistryUtils.placeholderIndex(occurrencePosition, postCodeFormat)

                            val maskedPostItem: String? = nextNumberPosition.let {
                                // A -1 index means the mask has no slot for this character, so it
                                // is left out of the output.
                                if (it == -1) return@let null
                                charPosition = nextNumberPosition + 1
                                val itemFormat =
                                    postCodeFormat.substring(prevNumberPosition + 1, charPosition)
                                val maskedCountryCode =
                                    itemFormat.replace(countryPostCodeSymbol, countryCode)
                                val maskedItem = maskedCountryCode.replace(
                                    formatSymbols,
                                    item.toString()
                                )
                                maskedItem
                            }
                            if (maskedPostItem != null) maskedValues.add(maskedPostItem)
                            // occurrencePosition advances once per character, so it always equals
                            // i.
                            occurrencePosition = nextOccurrencePosition
                        }
                        val joined =
                            maskedValues.joinToString("")
                        PostCodeMaskOutput(
                            maskedPostCode = joined,
                            itemPostCodeValues = maskedValues
                        )
                    } else {
                        // Without a mask, the input is returned unchanged, both as the whole value
                        // and as the single item.
                        PostCodeMaskOutput(maskedPostCode = it, itemPostCodeValues = IterableUtils.singletonList(it))
                    }
                return maskedPostCode
            }
            19 -> {
                val disposeTarget = target as DisposeTarget
                v as m0_2
                return z_2(disposeTarget, 8)
            }
            // A collection that contains itself prints "(this Collection)" for that element
            // instead of recursing into its own toString.
            20 -> return if (v === target as AbstractCollectionBase) "(this Collection)" else v.toString()
            21 -> {
                val map = target as AbstractMapBase
                val entry = v as Map.Entry<*, *>
                val sb = StringBuilder()
                val key = entry.key
                // Key and value are each checked by identity against the map, so a map that holds
                // itself as a value renders that entry as "k=(this Map)".
                if (key === map) sb.append("(this Map)") else sb.append(key.toString())
                sb.append('=')
                val value = entry.value
                if (value === map) sb.append("(this Map)") else sb.append(value.toString())
                return sb.toString()
            }
            22 -> {
                val query = target as SelectByKeyQuery
                val statement = v as StatementBinder
                // The key is bound at binder index 0, the only parameter this query uses.
                statement.bindString(0, query.key)
                return Unit
            }
            23 -> {
                val query = target as KeyedQuery
                val statement = v as StatementBinder
                // Same single-key binding as kind 22, for a KeyedQuery.
                statement.bindString(0, query.key)
                return Unit
            }
            24 -> {
                val query = target as SessionTokensItem
                val statement = v as StatementBinder
                // The five token fields go to indices 0 to 4 in this order: id as a long, then
                // access, refresh, id token and token type as strings.
                statement.bindLong(0, query.id)
                statement.bindString(1, query.accessToken)
                statement.bindString(2, query.refreshToken)
                statement.bindString(3, query.idToken)
                statement.bindString(4, query.tokenType)
                return Unit
            }
            25 -> {
                val query = target as UserItem
                val item = v as StatementBinder
                // Binds eleven user fields at indices 0 to 10; id and createdAt are bound as longs
                // and the rest as strings, in the order listed.
                item.bindLong(0, query.id)
                item.bindString(1, query.email)
                item.bindString(2, query.firstName)
                item.bindString(3, query.lastName)
                item.bindString(4, query.phone)
                item.bindString(5, query.gender)
                item.bindString(6, query.birthDate)
                item.bindString(7, query.avatarUrl)
                item.bindLong(8, query.createdAt)
                item.bindString(9, query.country)
                item.bindString(10, query.language)
                return Unit
            }
            26 -> {
                val navigator = target as MainNavigator
                val phoneNumber = v as String
                // The phone number from v is opened on the SMS code screen under the
                // update-phone-number membership option.
                val args = JalreNoSmsCodeArgs(MembershipOption.UPDATE_PHONE_NUMBER, phoneNumber)
                val updatePhoneScreen = SmsCodeScreen.newInstance(args)
                navigator.navigate(updatePhoneScreen)
                return Unit
            }
            27 -> {
                val s = target as PhoneNumberViewModel
                val message = v as MarketDetails
                val stateFlow = s.stateFlow()
                // Copies the calling code into validationState with a single read followed by
                // updateState, not the compare-and-set loop used in kind 14.
                val newState = ((s.stateFlow() as StateCell).value as PhoneNumberJalreNoScreenState)
                    .copy(validationState = message.callingCode)
                (stateFlow as StateCell).updateState(null, newState)
                return Unit
            }
            28 -> {
                val screenState = target as BrandsViewModel
                val message = v as Throwable
                val domainError = ErrorMapper.fromThrowable(message)
                val state = screenState.state
                // Like kind 9, keeps the current BrandsScreenState and replaces only its error
                // message.
                state.updateState(
                    null,
                    (state.value as BrandsScreenState).copy(error = ViewModelErrors.toMessage(domainError))
                )
                return Unit
            }
            else -> {
                // Every kind not matched above, including negative values, updates the owner with
                // the ViewInfo.
                val f = target as ScreenStateOwner
                f.update(v as ViewInfo)
                return Unit
            }
        }
    }
}
