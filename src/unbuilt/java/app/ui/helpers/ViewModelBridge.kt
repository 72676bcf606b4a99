/*
 * Groups unrelated static helpers in one companion: Compose screens and widgets, reflective
 * ViewModel creation, override-resolution argument checks, Sentry event field writing, JSON
 * configuration building and validation, RecyclerView scroll metrics, and small geometry and list
 * utilities. Each composable follows one protocol: it opens a restart group, folds the caller's
 * changed flags and its own comparisons into three-bit slots, and lets shouldExecute choose
 * between emitting and skipToGroupEnd. It then closes the group and registers a scope object that
 * holds the original arguments. Some composables feed others, such as StyledButton into
 * ButtonContainer and Background into ColoredList, and they remap slots to the callee's parameter
 * order. The three collect helpers check their arguments and end in collectMembers, and each null
 * they find is reported through throwArgumentError.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.helpers

import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import android.content.res.TypedArray
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.selviren.mobile.sdk.api.KlarnaResourceEndpoint
import com.valvotra.api.model.APICmsLargeImageGrid
import com.valvotra.thesign.resources.Image
import com.valvotra.thesign.resources.Label
import com.valvotra.thesign.resources.LabelDefaults
import checkout2.DeliveryPointId
import androidx.compose.ui.Modifier
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier as JavaModifier
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pl.jaltavik.eobuwieapp.R
import ui.snackbar.SnackbarState
import unnamed.Utils

abstract class ViewModelBridge : androidx.core.widget.g_2 {

    companion object {

        /**
         * Returns a Label holding the string resource id rather than resolved text, so no composer
         * is needed to build it. The PIN variant below works the same way.
         */
        @JvmStatic
        fun getGiftCardNumberEmptyError(): Label =
            LabelDefaults.createResourceLabel(R.string.gift_card_form_input_card_number_empty_error_message)

        @JvmStatic
        fun getGiftCardPinEmptyError(): Label =
            LabelDefaults.createResourceLabel(R.string.gift_card_form_input_card_pin_empty_error_message)

        @JvmStatic
        fun newHandlerExecutor(handler: Handler): f4.d_2 =
            f4.d_2(1, handler)

        /**
         * Missing, non-public, abstract and inaccessible constructors all end as RuntimeException
         * with the same message. A failed cast surfaces as ClassCastException instead. An
         * exception thrown by the constructor itself arrives as InvocationTargetException, which
         * neither catch clause handles, so it propagates unwrapped.
         */
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            // Only a declared no-arg constructor is accepted. A missing one is reported with the
            // original exception as the cause.
            val constructor: Constructor<*> = try {
                // getDeclaredConstructor also returns private and protected constructors, which is
                // why visibility is tested separately below.
                modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
            // A non-public constructor is rejected before `newInstance`, and that error carries no
            // cause.
            if (!JavaModifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            try {
                // A class that isn't a ViewModel fails this cast with ClassCastException, not the
                // wrapped RuntimeException.
                return constructor.newInstance() as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * Builds two packed float pairs, an origin and a size, and passes them with color to
         * q1.d_2.u0 on the same transformRange object. The horizontal extent runs from startIndex
         * to endIndex, and the vertical one from 0 to a height read from transformRange itself.
         * When endIndex is below startIndex the width is negative; for example, start 5 and end 2
         * give −3.0.
         */
        @JvmStatic
        fun setTransformRange(transformRange: q1.d_2, startIndex: Int, endIndex: Int, color: Long) {
            // Two floats are packed into one Long: x goes in the high 32 bits and y in the low 32
            // bits. The mask keeps the low float from sign-extending into the high half.
            val topLeft = (startIndex.toFloat().toRawBits().toLong() shl 32) or
                (0.0f.toRawBits().toLong() and 0xffffffffL)
            // Only the low 32 bits of e() are reinterpreted as a float. Its high half is ignored,
            // so the height follows whatever float is packed in the low half.
            val height = Float.fromBits((transformRange.e() and 0xffffffffL).toInt())
            // The width is the index span, and the height comes from the low half of
            // `transformRange.e()`. For example, start 2 and end 5 give topLeft (2.0, 0.0) and
            // width 3.0.
            val size = ((endIndex - startIndex).toFloat().toRawBits().toLong() shl 32) or
                (height.toRawBits().toLong() and 0xffffffffL)
            // The trailing 0.0f, null and 120 are the same on every call. Only transformRange,
            // color and the two packed values vary.
            q1.d_2.u0(transformRange, color, topLeft, size, 0.0f, null, 120)
        }

        /**
         * Returns the neighbours of position found in values. The tolerance lets a value lying on
         * position count on both sides, so it is returned once rather than twice.
         */
        @JvmStatic
        fun findClosestValues(position: Float, values: Set<Float>): List<Float> {
            // The 0.001 tolerance lets a value equal to `position`, or within 0.001 of it, count
            // as both left and right neighbour.
            val mostLeft = values.filter { it <= position + 0.001 }.maxOrNull()
            // Both filters scan the whole set, so the cost is linear and the set needs no
            // particular order. A NaN position fails every comparison and leaves both ends null.
            val mostRight = values.filter { it >= position - 0.001 }.minOrNull()

            // This returns at most two values, in ascending order. For example, with {0, 0.5, 1}:
            // position 0.3 gives [0, 0.5], 0.5 gives [0.5], and 1.2 gives [1.0]. An empty set
            // gives an empty list.
            return when {
                // Reached when no value lies at or below position plus 0.001. listOfNotNull turns
                // a null right end (an empty set or a NaN position) into an empty list, and
                // otherwise keeps the single right neighbour.
                mostLeft == null -> listOfNotNull(mostRight)
                // A left end with no right end means position lies above every value by more than
                // 0.001, as in the 1.2 example.
                mostRight == null -> listOf(mostLeft)
                // Both ends name the same value when that value lies within 0.001 of position and
                // is the nearest one on both sides.
                mostLeft == mostRight -> listOf(mostLeft)
                else -> listOf(mostLeft, mostRight)
            }
        }

        /**
         * Reads an integer from a styled attribute and uses it as an index into qg.c_2.d. It
         * returns the entry at that index, or null when the attribute is absent or the number is
         * out of range.
         */
        @JvmStatic
        fun getEndpointAttr(
            array: TypedArray,
            index: Int,
        ): KlarnaResourceEndpoint? {
            if (array.hasValue(index)) {
                val enumId = array.getInt(index, 0)
                // A negative value or an index at or past the entry count gives null rather than
                // an exception. The default 0 is never used, because `hasValue` was checked first.
                if (enumId >= 0) {
                    // The upper bound is entries.b(). With a count of 3, indexes 0 to 2 return an
                    // entry and 3 returns null.
                    val entries = qg.c_2.d
                    if (enumId < entries.b()) {
                        // The entry is cast without a type check, so an entry of another type
                        // fails with ClassCastException.
                        return entries.get(enumId) as KlarnaResourceEndpoint
                    }
                }
            }

            return null
        }

        /**
         * Looks for a parameter called name among the value parameters of the annotation class's
         * constructor, and returns it or null.
         */
        @JvmStatic
        fun findPropertyByName(name: sh0.f_2?, annotationClass: tg0.f_2?): wg0.t0_2? {
            // Codes 19 and 20 make throwArgumentError name getAnnotationParameterByName. Because
            // that call always throws, name and annotationClass are non-null from here on.
            if (name == null) throwArgumentError(19)
            if (annotationClass == null) throwArgumentError(20)
            val constructors = annotationClass.d()
            // Only an annotation class with exactly one constructor is searched. Any other count
            // gives null.
            if (constructors.size != 1) return null

            // The constructor is cast to wg0.v_2 without a check, so any other type fails with
            // ClassCastException.
            val constructor = constructors.iterator().next() as wg0.v_2

            // Parameters are compared in list order using equals on their names. The order matters
            // only when two parameters share a name.
            for (valueParameter in constructor.y() as List<*>) {
                val parameter = valueParameter as wg0.t0_2
                // The first parameter whose name equals `name` wins.
                if ((parameter as wg0.m_2).name == name) {
                    return parameter
                }
            }

            return null
        }

        /**
         * Returns the object currently held in c3.i_2.d. Nothing is created here.
         */
        @JvmStatic
        fun getDefaultInstance(): c3.i_2 =
            c3.i_2.d

        /**
         * Maps the gender's ordinal to a string resource and resolves it through the composer, so
         * the caller has to supply the Composer of the current composition.
         */
        @JvmStatic
        fun getGenderLabel(gender: x00.a_2, composer: Composer): String {
            // The mapping is by ordinal. A fourth gender constant would throw
            // NoWhenBranchMatchedException until a branch is added here.
            val resId = when (gender.ordinal) {
                // Constants are matched by position, not by identity. Reordering the enum
                // therefore changes which label each constant gets, and no compile error points at
                // this mapping.
                0 -> R.string.common_gender_women
                1 -> R.string.common_gender_men
                2 -> R.string.common_gender_kids
                else -> throw NoWhenBranchMatchedException()
            }
            return mk.l_2.I(composer, resId)
        }

        @JvmStatic
        fun getLowerCaseName(
            bannerType: a00.a_2,
        ): String =
            bannerType.name.lowercase(Locale.ROOT)

        /**
         * Runs override resolution for one member name. The result set is handed to a dh0.a_2 sink
         * together with errorReporter and isStatic, and overridingUtil.h receives that sink.
         * Whatever the sink adds during h is what this method returns.
         */
        @JvmStatic
        fun collectMembers(
            name: sh0.f_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: tg0.f_2?,
            errorReporter: fi0.o_2?,
            overridingUtil: vh0.o_2?,
            isStatic: Boolean,
        ): LinkedHashSet<Any?> {
            // Codes 12 to 17 follow the parameter order. isStatic is a primitive and needs no
            // check. Each check throws before the result set is created.
            if (name == null) throwArgumentError(12)
            if (membersFromSupertypes == null) throwArgumentError(13)
            if (membersFromCurrent == null) throwArgumentError(14)
            if (classDescriptor == null) throwArgumentError(15)
            if (errorReporter == null) throwArgumentError(16)
            if (overridingUtil == null) throwArgumentError(17)
            // The LinkedHashSet keeps the order in which members are added and drops duplicates.
            val result = LinkedHashSet<Any?>()
            // The set keeps the order in which the sink adds members during h, not the order of
            // either input collection. A member added twice appears once.
            overridingUtil.h(
                name, membersFromSupertypes, membersFromCurrent, classDescriptor,
                dh0.a_2(errorReporter, result, isStatic)
            )
            return result
        }

        /**
         * Checks its arguments with codes 0 and 2 to 5, then delegates with isStatic false. Code 1
         * is never raised here because membersFromSupertypes is left to collectMembers.
         */
        @JvmStatic
        fun collectMembersFromCurrent(
            name: sh0.f_2?,
            membersFromSupertypes: java.util.AbstractCollection<*>?,
            membersFromCurrent: Collection<*>?,
            classDescriptor: tg0.f_2?,
            errorReporter: fi0.o_2?,
            overridingUtil: vh0.o_2?,
        ): LinkedHashSet<Any?> {
            if (name == null) throwArgumentError(0)
            // A null `membersFromSupertypes` is not checked here. It is reported by collectMembers
            // as code 13.
            if (membersFromCurrent == null) throwArgumentError(2)
            if (classDescriptor == null) throwArgumentError(3)
            if (errorReporter == null) throwArgumentError(4)
            if (overridingUtil == null) throwArgumentError(5)
            // Members of the current class are resolved with isStatic false, and their argument
            // errors name resolveOverridesForNonStaticMembers.
            return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false)
        }

        /**
         * Checks its arguments with codes 6, 7 and 9 to 11, then delegates with isStatic true.
         * Code 8 is never raised here because membersFromCurrent is left unchecked.
         */
        @JvmStatic
        fun collectMembersFromSupertypes(
            name: sh0.f_2?,
            membersFromSupertypes: Collection<*>?,
            membersFromCurrent: java.util.AbstractCollection<*>?,
            classDescriptor: gh0.j_2?,
            errorReporter: fi0.o_2?,
            overridingUtil: vh0.o_2?,
        ): LinkedHashSet<Any?> {
            if (name == null) throwArgumentError(6)
            if (membersFromSupertypes == null) throwArgumentError(7)
            // A null `membersFromCurrent` is not checked here. It is reported by collectMembers as
            // code 14.
            if (classDescriptor == null) throwArgumentError(9)
            if (errorReporter == null) throwArgumentError(10)
            if (overridingUtil == null) throwArgumentError(11)
            // Supertype members are resolved with isStatic true, matching the
            // resolveOverridesForStaticMembers name in their errors.
            return collectMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true)
        }

        /**
         * Writes the event as name/value pairs in a fixed key order. W writes a key, e0 writes a
         * structured value using the logger, and h0 writes a plain value. No object start or end
         * is written here, so the call has to sit between the caller's own object start and end.
         * The key order in the output is the order used here.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeSentryEvent(
            event: io.sentry.t4_2,
            writer: a2.b0_2,
            logger: io.sentry.y0_2,
        ) {
            // A null event_id is left out rather than written as a JSON null.
            if (event.a != null) {
                writer.W("event_id")
                writer.e0(logger, event.a)
            }
            // "contexts" is always written. "tags", "breadcrumbs" and "extra" are left out when
            // null or empty, and the other keys only when null. Any IOException from the writer
            // propagates.
            writer.W("contexts")
            writer.e0(logger, event.b)
            if (event.c != null) {
                writer.W("sdk")
                writer.e0(logger, event.c)
            }
            if (event.d != null) {
                writer.W("request")
                writer.e0(logger, event.d)
            }
            // Tags, breadcrumbs and extra are written only when the value is both non-null and
            // non-empty. An empty collection writes no key at all.
            val tags = event.e
            if (tags != null && !tags.isEmpty()) {
                writer.W("tags")
                writer.e0(logger, event.e)
            }
            // release, environment, platform, server_name and dist go through h0 without the
            // logger. The other keys go through e0.
            if (event.f != null) {
                writer.W("release")
                writer.h0(event.f)
            }
            if (event.g != null) {
                writer.W("environment")
                writer.h0(event.g)
            }
            if (event.h != null) {
                writer.W("platform")
                writer.h0(event.h)
            }
            if (event.i != null) {
                writer.W("user")
                writer.e0(logger, event.i)
            }
            if (event.k != null) {
                writer.W("server_name")
                writer.h0(event.k)
            }
            if (event.l != null) {
                writer.W("dist")
                writer.h0(event.l)
            }
            val breadcrumbs = event.m
            if (breadcrumbs != null && !breadcrumbs.isEmpty()) {
                writer.W("breadcrumbs")
                writer.e0(logger, event.m)
            }
            if (event.n != null) {
                writer.W("debug_meta")
                writer.e0(logger, event.n)
            }
            val extras = event.o
            if (extras != null && !extras.isEmpty()) {
                writer.W("extra")
                writer.e0(logger, event.o)
            }
        }

        /**
         * Joins a class's internal name and a member's JVM descriptor with a dot. The class is
         * first looked up through its fully qualified name. Only when that lookup gives null does
         * cb.k_2.t derive the name from the descriptor with lh0.m_2.b. For example, an internal
         * name X and the descriptor foo()V give X.foo()V.
         */
        @JvmStatic
        fun getInternalDescriptor(classDescriptor: tg0.f_2, jvmDescriptor: String): String {
            val fqName = zh0.e_2.g(classDescriptor).i()
            val classId = sg0.e_2.f(fqName)
            val internalName = if (classId != null) ai0.b_2.e(classId) else cb.k_2.t(classDescriptor, lh0.m_2.b)

            return "$internalName.$jvmDescriptor"
        }

        /** Bits of [defaultsMask] select the default value of the matching optional parameter. */
        @JvmStatic
        fun swipeable(
            modifier: Modifier,
            state: fb0.g0_2,
            anchors: Map<*, *>,
            enabled: Boolean,
            reverseDirection: Boolean,
            thresholdsKey: String?,
            thresholds: Function2<*, *, *>,
            resistance: fb0.f_2?,
            velocityThreshold: Float,
            defaultsMask: Int,
        ): Modifier {
            // Bit 8 forces enabled to true, 0x10 forces reverse to false, 0x40 forces the key to
            // "default", and 0x200 forces the default velocity threshold. For example, a mask of
            // 0x48 takes enabled and key from the defaults and the other two from the arguments.
            val isEnabled = if ((defaultsMask and 8) != 0) true else enabled
            // Mask bits not named in the comment above, such as 1, 2 and 0x20, are never read
            // here, so setting them changes nothing.
            val isReversed = if ((defaultsMask and 0x10) != 0) false else reverseDirection
            val key = if ((defaultsMask and 0x40) != 0) "default" else thresholdsKey
            val threshold = if ((defaultsMask and 0x200) != 0) fb0.u_2.b else velocityThreshold
            // fb0.v_2 takes the arguments in its own order: anchors before state, then key,
            // resistance, thresholds and the velocity threshold, with the two flags last.
            // resistance is passed on even when it is null. The result is chained onto the
            // caller's modifier through za.j_2.u.
            return za.j_2.u(modifier, fb0.v_2(anchors, state, key, resistance, thresholds, threshold, isEnabled, isReversed))
        }

        @JvmStatic
        fun getRawValue(id: DeliveryPointId): String =
            id.a

        /**
         * Converts an app error into a retry state. sj.a_2.p builds the base state, and its
         * message is paired with a snackbar whose action label is the retry string for unexpected
         * errors. The result is tagged tj.d_2.RETRY, and the 455 and 4 arguments are the same on
         * every call.
         */
        @JvmStatic
        fun toRetryState(appError: h00.a_2): tj.e_2 {
            val state = sj.a_2.p(appError, Unit)
            val message = state.a
            return tj.e_2.a(
                state,
                SnackbarState.a(message, LabelDefaults.createResourceLabel(R.string.snackbar_error_unexpected_retry_action), 455),
                tj.d_2.RETRY,
                4,
            )
        }

        /**
         * Maps an API image grid to ln.q_2 in four parts: header, items, analytics tag and
         * visibility predicate. The header and the predicate are converted only when present and
         * otherwise stay null.
         */
        @JvmStatic
        fun toImageGridModel(grid: APICmsLargeImageGrid): ln.q_2 {
            val headerComponent = grid.headerComponent
            val headerModel = if (headerComponent != null) za.g_2.b0(headerComponent) else null
            val imageGridItems = ArrayList<b10.i_2>()
            // Items that `kn.b_2.a` maps to null are dropped, so the result can be shorter than
            // `grid.items`. Order is kept.
            for (wrapper in grid.items) {
                val item = kn.b_2.a(wrapper)
                if (item != null) {
                    imageGridItems.add(item)
                }
            }
            // The safe call gives null both when the tag is missing and when it is present with a
            // null value.
            val analyticsTag = grid.analyticsTag?.value
            val visibleRules = grid.visibleRules
            val rulePredicate = if (visibleRules != null) za.g_2.c0(visibleRules) else null
            return ln.q_2(headerModel, imageGridItems, analyticsTag, rulePredicate)
        }

        /** Reports a null argument (or, for index 18, a null return value) of the descriptor resolver helpers. */
        @JvmStatic
        fun throwArgumentError(errorCode: Int): Nothing {
            // Codes 0–5 belong to resolveOverridesForNonStaticMembers, 6–11 to
            // resolveOverridesForStaticMembers, 12–17 to resolveOverrides, and 19–20 to
            // getAnnotationParameterByName. Within each group of six, the order is name,
            // membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
            // overridingUtil. For example, code 15 gives "Argument for @NotNull parameter
            // 'classDescriptor' of
            // kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils.resolveOverrides
            // must not be null".
            val message = if (errorCode != 18) "Argument for @NotNull parameter '%s' of %s.%s must not be null" else "@NotNull method %s.%s must not return null"
            // The array length matches the template's placeholder count: three for the parameter
            // message and two for the return message.
            val formatArgs = arrayOfNulls<Any>(if (errorCode != 18) 3 else 2)
            when (errorCode) {
                // Codes not listed here, which include 0, 6, 12 and 19, name the parameter 'name'.
                // So does any code outside 0 to 20, such as 21 or −1.
                1, 7, 13 -> formatArgs[0] = "membersFromSupertypes"
                2, 8, 14 -> formatArgs[0] = "membersFromCurrent"
                3, 9, 15 -> formatArgs[0] = "classDescriptor"
                4, 10, 16 -> formatArgs[0] = "errorReporter"
                5, 11, 17 -> formatArgs[0] = "overridingUtil"
                18 -> formatArgs[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
                20 -> formatArgs[0] = "annotationClass"
                else -> formatArgs[0] = "name"
            }

            // For code 18 the first slot already holds the class, and the second slot gets the
            // method name, matching the %s.%s of its shorter template.
            if (errorCode != 18) {
                formatArgs[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils"
            } else {
                formatArgs[1] = "resolveOverrides"
            }

            when (errorCode) {
                // Codes outside 0 to 20, negatives included, reach the else branch and report
                // resolveOverridesForNonStaticMembers.
                6, 7, 8, 9, 10, 11 -> formatArgs[2] = "resolveOverridesForStaticMembers"
                12, 13, 14, 15, 16, 17 -> formatArgs[2] = "resolveOverrides"
                // Code 18 has only two format slots, so writing index 2 here would throw
                // ArrayIndexOutOfBoundsException.
                18 -> {}
                19, 20 -> formatArgs[2] = "getAnnotationParameterByName"
                else -> formatArgs[2] = "resolveOverridesForNonStaticMembers"
            }

            // For every code, String.format receives as many values as the template has
            // placeholders, so formatting itself cannot fail. Code 21, for instance, yields the
            // parameter 'name' of resolveOverridesForNonStaticMembers.
            val error = String.format(message, *formatArgs)
            // Code 18 reports a null result, so it throws IllegalStateException. Every other code
            // throws IllegalArgumentException. Both paths throw, which is why callers can treat a
            // checked value as non-null afterwards.
            throw if (errorCode != 18) IllegalArgumentException(error) else IllegalStateException(error)
        }

        /**
         * Shows the account settings screen through rq.c_2.a, with a resolved title, the back
         * callback and a content lambda built from screenState and callback. Every slot is
         * compared on each call and the caller's bits are or-ed on top, so a caller bit can only
         * add to what the comparisons found.
         */
        @JvmStatic
        fun AccountSettingsScreen(
            screenState: er.e_2,
            callback: Function1<*, *>,
            onBackPressed: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            // The group key is a fixed constant. It pairs with endRestartGroup at the end, which
            // runs on both the executed and the skipped path, so the group is always closed.
            composerImpl.startRestartGroup(-1292711446)
            // Each parameter has a three-bit slot starting at bit 1, with 2/4 in slot 0, 16/32 in
            // slot 1, and 128/256 in slot 2.
            val dirty = changed or (if (composerImpl.changedInstance(screenState)) 4 else 2) or
                (if (composerImpl.changedInstance(callback)) 32 else 16) or
                (if (composerImpl.changedInstance(onBackPressed)) 256 else 128)
            // The second argument is false only when bit 0 is clear and bits 1, 4 and 7 are all
            // set. That happens when every check took its else value and `changed` adds no bit 0.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The flags move onBackPressed's slot from bits 7–9 to bits 16–18 (shl 9, mask
                // 0x70000) and or in 0x180000. For example, an unchanged onBackPressed (128)
                // becomes 0x10000. The content lambda is made by d1.c_2.e with the fixed key
                // 904018927.
                rq.c_2.a(
                    mk.l_2.I(composerImpl, R.string.account_client_category_settings_screen_title), null, false, null, null,
                    onBackPressed, d1.c_2.e(904018927, composerImpl, a70.d_2(7, screenState, callback)), composerImpl,
                    ((dirty shl 9) and 0x70000) or 0x180000, 30,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The safe call skips registration when endRestartGroup returns null. Otherwise the
            // scope object keeps the three arguments and the incoming changed value, not dirty, so
            // a restart recomputes every comparison.
            composerImpl.endRestartGroup()?.updateScope(ar.j_2(screenState, callback, onBackPressed, changed, 7))
        }

        /**
         * Shows code as text inside a rounded, padded, themed box. The parameters arrive as
         * changed, composer, modifier, code, and only code's slot and bit 0 decide whether the
         * body runs.
         */
        @JvmStatic
        fun ShowCodeView(
            changed: Int,
            composer: Composer,
            modifier: Modifier,
            code: String,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1730530638)
            // 0x30 always fills slot 1, so the check below depends only on bit 0 and on `code`'s
            // slot.
            val dirty = (if (composerImpl.changed(code)) 4 else 2) or changed or 0x30
            // Starts as the caller's modifier and becomes base once the body runs. The restart
            // scope captures this variable, so the caller's modifier is kept only when the body
            // was skipped.
            var usedModifier = modifier
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val themeLocal = f70.a_2.b
                composerImpl.consume(themeLocal) as zb0.a_2
                val textColor = zb0.a_2.b(composerImpl).content.k(composerImpl)
                composerImpl.consume(themeLocal) as zb0.a_2
                // The modifier chain built next starts from base, then applies bb.d_2.k with this
                // shape, e_2.b at 1.0f, a_2.c at 3.0f, a background in the theme's surface color,
                // and finally a_2.f with the theme's j() spacing.
                val shape = h0.f_2.a(zb0.a_2.g(composerImpl).a().a(composerImpl))
                val base = h1.o_2.a
                val paddedModifier = androidx.compose.foundation.layout.a_2.c(
                    androidx.compose.foundation.layout.e_2.b(bb.d_2.k(base, shape), 1.0f),
                    3.0f,
                )
                composerImpl.consume(themeLocal) as zb0.a_2
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    paddedModifier,
                    zb0.a_2.b(composerImpl).surface.r(composerImpl),
                    o1.n_2.a,
                )
                composerImpl.consume(themeLocal) as zb0.a_2
                val contentModifier = androidx.compose.foundation.layout.a_2.f(backgroundModifier, zb0.a_2.i(composerImpl).j())
                // The content lambda is rebuilt only when `code`'s slot is exactly 4, when
                // `textColor` reports a change, or when nothing has been stored yet.
                val codeChanged = (dirty and 0xe) == 4
                // Kotlin's Boolean or does not short-circuit, so changed(textColor) runs on every
                // pass and its slot stays aligned even when codeChanged is already true.
                val invalid = composerImpl.changed(textColor) or codeChanged
                // Composer.Empty in this slot means nothing has been stored at this position yet,
                // which is the case on the first composition.
                var content = composerImpl.rememberedValue()
                if (invalid || content === Composer.Empty) {
                    content = q20.t_2(code, textColor, 1)
                    composerImpl.updateRememberedValue(content)
                }
                // Flags of 0 leave sr.c_2.c to compare contentModifier and content itself.
                sr.c_2.c(contentModifier, content as Function1<*, *>, composerImpl, 0)
                usedModifier = base
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(hk.d_2(code, usedModifier, changed, 4))
        }

        /**
         * Lays out one row with value, label and a formatted date. An outer node holds a row and
         * then a right node whose two replace groups are empty. The row holds a left node with the
         * value and the label, followed by the date text. Two of the seven flag slots are filled
         * from comparisons of null.
         */
        @JvmStatic
        fun DateRow(
            value: Double,
            label: Label,
            date: Date,
            modifier: Modifier,
            style: gz.g_2,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1386745815)
            // Each slot is compared only when the caller left it at zero. Otherwise the caller's
            // bits are kept as they are.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(value)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                // Bit 0x40 of the caller's flags switches the label comparison from changed to
                // changedInstance. Bits 0x1000, 0x40000 and 0x200000 do the same for the later
                // slots that offer this choice.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(label) else composerImpl.changedInstance(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(date)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // After the first composition the stored value is also null, so this slot, like
                // the one at bits 19–21, settles on the unchanged code and only adds to the skip
                // test.
                dirty = dirty or (if (if ((changed and 0x1000) == 0) composerImpl.changed(null) else composerImpl.changedInstance(null)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (if ((changed and 0x40000) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (if ((changed and 0x200000) == 0) composerImpl.changed(null) else composerImpl.changedInstance(null)) 1048576 else 524288)
            }
            // This mask covers bit 0 and the low bit of all seven slots, including the two filled
            // from the null checks.
            if (composerImpl.shouldExecute((dirty and 0x92493) != 599186, dirty and 1)) {
                // No parameter has a default, so the defaults block does no work. When the caller
                // set the force bit and defaults are still valid, it skips to the group end
                // instead.
                composerImpl.startDefaults()
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                }
                composerImpl.endDefaults()
                val columnPolicy = a0.y_2.a(a0.j_2.c, h1.d_2.m, composerImpl, 0)
                // Each node below repeats one sequence. It reads the key hash, locals and
                // materialized modifier, starts a reusable node, creates it when inserting or
                // reuses it otherwise, and then sets the measure policy, locals, key hash and
                // modifier. The calls must stay in this order, and every startReusableNode needs a
                // matching endNode; there are four of each here.
                val columnKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnModifier = za.j_2.J(composerImpl, modifier)
                val nodeConstructor = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composerImpl).set(columnLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is applied only when inserting or when it differs from the value
                // remembered in this slot, so an unchanged node is left untouched.
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                    composerImpl.updateRememberedValue(columnKeyHash)
                    composerImpl.apply(columnKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
                // style.b is cast without a check, so a style holding another type fails here with
                // ClassCastException.
                val rowStyle = style.b as o60.a_2
                composerImpl.startReplaceGroup(-200140260)
                val themeLocal = f70.a_2.b
                val bottomPadding = com.appsflyer.internal.e_2.A(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl, false)
                val base = h1.o_2.a
                val rowModifier = androidx.compose.foundation.layout.e_2.b(
                    androidx.compose.foundation.layout.a_2.j(base, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                    1.0f,
                )
                val start = a0.j_2.a
                val centerVertically = h1.d_2.j
                val rowPolicy = a0.a1_2.a(start, centerVertically, composerImpl, 0)
                val rowKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val rowLocals = composerImpl.currentCompositionLocalMap
                val materializedRowModifier = za.j_2.J(composerImpl, rowModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(rowLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                    composerImpl.updateRememberedValue(rowKeyHash)
                    composerImpl.apply(rowKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materializedRowModifier, setModifier)
                val rowScope = a0.d1_2.a
                val leftModifier = rowScope.b(base, 2.0f, true)
                val leftPolicy = a0.a1_2.a(start, h1.d_2.k, composerImpl, 48)
                val leftKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val leftLocals = composerImpl.currentCompositionLocalMap
                val materializedLeftModifier = za.j_2.J(composerImpl, leftModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(leftPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(leftLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != leftKeyHash) {
                    composerImpl.updateRememberedValue(leftKeyHash)
                    composerImpl.apply(leftKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materializedLeftModifier, setModifier)
                composerImpl.consume(ya0.g_2.a) as za0.c_2
                composerImpl.startReplaceGroup(-1206101249)
                val iconStyle = za0.b_2(composerImpl, 0)
                composerImpl.endReplaceGroup()
                // value's slot is passed unchanged as the callee's slot 0, matching value as its
                // first argument.
                t0.h.f(
                    value,
                    androidx.compose.foundation.layout.a_2.j(base, 0.0f, 0.0f, rowStyle.c(composerImpl), 0.0f, 11),
                    iconStyle, composerImpl, dirty and 0xe, 0,
                )
                val labelTextStyle = rowStyle.d(composerImpl)
                val labelText = label.c(composerImpl)
                val labelModifier = rowScope.b(
                    androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.e_2.b, 0.0f, 0.0f, rowStyle.c(composerImpl), 0.0f, 11),
                    1.0f,
                    true,
                )
                composerImpl.startReplaceGroup(-1288395471)
                kb0.g_2.b(
                    labelText, labelModifier,
                    com.appsflyer.internal.e_2.h(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl, composerImpl, false),
                    0L, 0L, null, null, 0L, 2, false, 1, null, labelTextStyle, composerImpl, 0, 3120, 22520,
                )
                // Closes the left node, so the date text that follows becomes the row's next
                // child.
                composerImpl.endNode()
                // SimpleDateFormat without a locale or time zone uses the device defaults, so the
                // same Date can show a different day on devices in different time zones.
                val formattedDate = SimpleDateFormat("yyyy-MM-dd").format(date)
                // The date string becomes a plain text label, so it is not looked up as a
                // resource.
                val dateLabel = LabelDefaults.createTextLabel(formattedDate)
                val dateTextStyle = rowStyle.d(composerImpl)
                val dateText = dateLabel.c(composerImpl)
                composerImpl.startReplaceGroup(1699187476)
                composerImpl.consume(themeLocal) as zb0.a_2
                val dateColor = zb0.a_2.b(composerImpl).content.c(composerImpl)
                composerImpl.endReplaceGroup()
                kb0.g_2.b(
                    dateText, rowScope.b(base, 1.0f, true), dateColor, 0L, 0L, null, c3.k_2(6), 0L, 0, false, 0, null,
                    dateTextStyle, composerImpl, 0, 0, 32248,
                )
                // Closes the row. The right node started next is the row's sibling inside the
                // outer node.
                composerImpl.endNode()
                val rightPolicy = a0.a1_2.a(start, centerVertically, composerImpl, 0)
                val rightKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val rightLocals = composerImpl.currentCompositionLocalMap
                val materializedRightModifier = za.j_2.J(composerImpl, base)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(rightPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(rightLocals, setLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != rightKeyHash) {
                    composerImpl.updateRememberedValue(rightKeyHash)
                    composerImpl.apply(rightKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materializedRightModifier, setModifier)
                composerImpl.startReplaceGroup(1532875245)
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1533229420)
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
                // Closes the outer node that was opened first.
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(n60.b_2(value, label, date, modifier, style, changed))
        }

        /**
         * Renders only the city field of an address form, in one of three forms picked by the
         * configuration's ordinal. Ordinal 0 gives a text field with the CITY error passed in,
         * ordinal 1 a text field with a null error, and ordinal 2 a dropdown with an error style.
         * In each form, the CITY focus and bring-into-view requesters are attached to the field's
         * modifier when present.
         */
        @JvmStatic
        fun AddressFormFields(
            addressFormState: qj.f_2,
            addressFormConfiguration: qj.d_2,
            focusRequesters: Map<qj.e_2, *>,
            bringRequesters: Map<qj.e_2, *>,
            errorMessages: Map<qj.e_2, *>,
            imeAction: Int,
            enabled: Boolean,
            callback: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1499693010)
            // Slots are three bits wide starting at bit 1: addressFormState 1–3, configuration
            // 4–6, focusRequesters 7–9, bringRequesters 10–12, errorMessages 13–15, imeAction
            // 16–18, enabled 19–21 and callback 22–24.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(addressFormState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(addressFormConfiguration)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(focusRequesters)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(bringRequesters)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(errorMessages)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(imeAction)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composerImpl.changed(enabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(callback)) 8388608 else 4194304)
            }
            // 0x492493 keeps bit 0 and the low bit of all eight slots, and 4793490 equals
            // 0x492492. The first argument is therefore false only when every slot reads unchanged
            // and the force bit is clear.
            if (composerImpl.shouldExecute((dirty and 0x492493) != 4793490, dirty and 1)) {
                val focusManager = composerImpl.consume(h2.t1_2.i) as m1.i_2
                // Each branch opens its own replace group with a distinct key. Switching
                // configuration therefore replaces the field and its remembered slots instead of
                // reusing them.
                val ordinal = addressFormConfiguration.b.ordinal
                var fieldModifier: Modifier = h1.o_2.a
                val empty = Composer.Empty
                // Configuration ordinals 0, 1 and 2 each pick a city field variant. Any other
                // ordinal throws. All three branches read only the CITY entries of the maps.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw kh0.n_2.y(composerImpl, -1904011314, false)
                        }
                        composerImpl.startReplaceGroup(1106885159)
                        val city = qj.e_2.CITY
                        val focusRequester = focusRequesters[city]
                        if (focusRequester != null) {
                            fieldModifier = androidx.compose.ui.focus.a_2.a(fieldModifier, focusRequester as m1.o_2)
                        }
                        val bringRequester = bringRequesters[city]
                        if (bringRequester != null) {
                            fieldModifier = androidx.compose.foundation.relocation.a_2.a(fieldModifier, bringRequester as f0.b_2)
                        }
                        // A missing or null CITY error leaves fieldStyle null. Otherwise pj.a_2
                        // combines an error style with the theme's error color.
                        var fieldStyle: q70.e_2?
                        if (errorMessages[city] as Label? == null) {
                            // The two sibling groups use keys that differ by one, so the error and
                            // no-error paths keep separate slot contents.
                            composerImpl.startReplaceGroup(1107210937)
                            composerImpl.endReplaceGroup()
                            fieldStyle = null
                        } else {
                            composerImpl.startReplaceGroup(1107210938)
                            composerImpl.consume(q70.f_2.a) as r70.c_2
                            composerImpl.startReplaceGroup(-173124965)
                            val errorStyle = r70.b_2(composerImpl, 1)
                            composerImpl.endReplaceGroup()
                            composerImpl.consume(f70.a_2.b) as zb0.a_2
                            val errorColor = zb0.a_2.b(composerImpl).m().p(composerImpl)
                            fieldStyle = pj.a_2(errorStyle, errorColor)
                            composerImpl.endReplaceGroup()
                        }
                        // A null fieldStyle, which is the no-error case, falls back to the default
                        // from r70.b_2 with 0. Otherwise the error style from above is kept.
                        if (fieldStyle == null) {
                            composerImpl.startReplaceGroup(-1903937415)
                            composerImpl.consume(q70.f_2.a) as r70.c_2
                            composerImpl.startReplaceGroup(1483852763)
                            fieldStyle = r70.b_2(composerImpl, 0)
                            composerImpl.endReplaceGroup()
                            composerImpl.endReplaceGroup()
                        } else {
                            composerImpl.startReplaceGroup(-1903947087)
                            composerImpl.endReplaceGroup()
                        }
                        val placeholder = mk.l_2.I(composerImpl, R.string.address_form_scene_city_dropdown_placeholder)
                        val cityValue = addressFormState.i
                        val error = com.bumptech.glide.c_2.y(errorMessages, city)
                        val errorLabel = if (error != null) error.a else null
                        // Without an error label the text stays null. With one, the text is
                        // resolved through the composer.
                        val errorText: String?
                        if (errorLabel == null) {
                            composerImpl.startReplaceGroup(1107889186)
                            composerImpl.endReplaceGroup()
                            errorText = null
                        } else {
                            composerImpl.startReplaceGroup(-1903924289)
                            errorText = errorLabel.c(composerImpl)
                            composerImpl.endReplaceGroup()
                        }
                        composerImpl.consume(i80.g_2.a) as j80.e_2
                        val dropdownColors = j80.e_2.b.a(composerImpl)
                        // `callback`'s slot is bits 22–24, and a value of 0x800000 means it reads
                        // exactly 4. In that case, or when nothing has been stored yet, the select
                        // handler is rebuilt.
                        val invalid = composerImpl.changedInstance(focusManager) or ((dirty and 0x1c00000) == 8388608)
                        // The invalid test above calls changedInstance(focusManager) on every
                        // pass, because Kotlin's or does not short-circuit, and that keeps the
                        // comparison's slot in place.
                        var onSelect = composerImpl.rememberedValue()
                        if (invalid || onSelect === empty) {
                            onSelect = jt.i_2(8, focusManager, callback)
                            composerImpl.updateRememberedValue(onSelect)
                        }
                        // The flags move enabled's slot from bits 19–21 down to 16–18 (shr 3, mask
                        // 0x70000) and or in 0xc00000.
                        q70.b_2.a(
                            fieldStyle, placeholder, onSelect as Function1<*, *>, fieldModifier, cityValue, enabled, errorText,
                            false, dropdownColors, composerImpl, ((dirty shr 3) and 0x70000) or 0xc00000,
                        )
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(1106086475)
                        val city = qj.e_2.CITY
                        val focusRequester = focusRequesters[city]
                        if (focusRequester != null) {
                            fieldModifier = androidx.compose.ui.focus.a_2.a(fieldModifier, focusRequester as m1.o_2)
                        }
                        val bringRequester = bringRequesters[city]
                        if (bringRequester != null) {
                            fieldModifier = androidx.compose.foundation.relocation.a_2.a(fieldModifier, bringRequester as f0.b_2)
                        }
                        val fieldStyle = (composerImpl.consume(x70.k_2.a) as a80.f_2).b(composerImpl)
                        val cityValue = addressFormState.i
                        val placeholder = mk.l_2.I(composerImpl, R.string.address_form_scene_city_placeholder)
                        // Only a callback slot of exactly 4 counts as changed. Any other slot
                        // value keeps the remembered handler, unless nothing has been stored yet.
                        val callbackChanged = (dirty and 0x1c00000) == 8388608
                        var onValueChange = composerImpl.rememberedValue()
                        if (callbackChanged || onValueChange === empty) {
                            // This branch builds its handler with 6, while the ordinal-0 branch
                            // uses 5, so each branch wraps callback in its own handler object.
                            onValueChange = oj.a_2(6, callback)
                            composerImpl.updateRememberedValue(onValueChange)
                        }
                        // ((dirty shr 12) and 0x70) moves imeAction's slot from bits 16–18 to bits
                        // 4–6, and 0xc00 is or-ed in. The error argument is passed as null here.
                        x70.c_2.b(
                            fieldStyle, placeholder, onValueChange as Function1<*, *>, fieldModifier, null, null, null, cityValue,
                            null, null, null, w2.k_2(imeAction), null, w2.m_2(3), null, composerImpl, 0,
                            ((dirty shr 12) and 0x70) or 0xc00, 22384,
                        )
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.startReplaceGroup(1105233138)
                    val city = qj.e_2.CITY
                    val focusRequester = focusRequesters[city]
                    if (focusRequester != null) {
                        fieldModifier = androidx.compose.ui.focus.a_2.a(fieldModifier, focusRequester as m1.o_2)
                    }
                    val bringRequester = bringRequesters[city]
                    if (bringRequester != null) {
                        fieldModifier = androidx.compose.foundation.relocation.a_2.a(fieldModifier, bringRequester as f0.b_2)
                    }
                    val shiftedDirty = dirty shr 12
                    // Unlike ordinal 1, this branch derives the style from errorMessages and
                    // passes the CITY error to the field.
                    val fieldStyle = com.bumptech.glide.c_2.z(errorMessages, city, null, composerImpl, 2)
                    val cityValue = addressFormState.i
                    val placeholder = mk.l_2.I(composerImpl, R.string.address_form_scene_city_placeholder)
                    val error = com.bumptech.glide.c_2.y(errorMessages, city)
                    val callbackChanged = (dirty and 0x1c00000) == 8388608
                    var onValueChange = composerImpl.rememberedValue()
                    if (callbackChanged || onValueChange === empty) {
                        onValueChange = oj.a_2(5, callback)
                        composerImpl.updateRememberedValue(onValueChange)
                    }
                    val onValueChangeCallback = onValueChange as Function1<*, *>
                    val keyboardOptions = w2.k_2(imeAction)
                    val keyboardType = w2.m_2(3)
                    x70.c_2.b(
                        fieldStyle, placeholder, onValueChangeCallback, fieldModifier, null, null, null, cityValue, error,
                        null, null, keyboardOptions, null, keyboardType, null, composerImpl, 0,
                        (shiftedDirty and 0x70) or 0xc00, 22128,
                    )
                    composerImpl.endReplaceGroup()
                }
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The scope object keeps all eight arguments and the incoming changed value.
            composerImpl.endRestartGroup()?.updateScope(p60.b_2(
                addressFormState, addressFormConfiguration, focusRequesters, bringRequesters, errorMessages,
                imeAction, enabled, callback, changed,
            ))
        }

        /**
         * Shows a title and a description, each in a theme text style recoloured from the style
         * object. A node sized with the theme's j() spacing follows them.
         */
        @JvmStatic
        fun StyledTitle(
            style: r90.g_2,
            title: String,
            description: String,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1773098687)
            // Bit 8 of the caller's flags switches the style comparison from changed to
            // changedInstance.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(description)) 256 else 128)
            }
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                style.a()
                val themeLocal = f70.a_2.b
                // title's slot moves from bits 4–6 down to bits 1–3 (shr 3) and becomes the text
                // call's slot 0. The description below uses shr 6 to bring bits 7–9 down the same
                // way.
                kb0.g_2.b(
                    title, null, 0L, 0L, 0L, null, null, 0L, 2, false, 1, null,
                    r2.x0_2.a(
                        Utils.d(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl).j as r2.x0_2,
                        style.b(), 0L, null, 0L, null, 0L, null, null, 16777214,
                    ),
                    composerImpl, (dirty shr 3) and 0xe, 3120, 22526,
                )
                style.a()
                kb0.g_2.b(
                    description, null, 0L, 0L, 0L, null, null, 0L, 2, false, 1, null,
                    r2.x0_2.a(
                        Utils.d(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl).i as r2.x0_2,
                        style.c(), 0L, null, 0L, null, 0L, null, null, 16777214,
                    ),
                    composerImpl, (dirty shr 6) and 0xe, 3120, 22526,
                )
                style.a()
                composerImpl.consume(themeLocal) as zb0.a_2
                val spacing = zb0.a_2.i(composerImpl).j()
                a0.p1_2.b(composerImpl, androidx.compose.foundation.layout.e_2.c(h1.o_2.a, spacing))
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The scope object gets style, title, description, the incoming changed value and the
            // fixed 23.
            composerImpl.endRestartGroup()?.updateScope(c40.a_2(style, title, description, changed, 23))
        }

        /**
         * Builds a new JSON instance from an existing one. The source's configuration and module
         * are copied into a builder, builderAction edits the builder, and the result is validated
         * before it is returned. Validation covers the pretty-print indent and, for a non-default
         * module, every registered polymorphic subclass serializer.
         */
        @JvmStatic
        fun createJson(from: oj0.c_2, builderAction: Function1<oj0.h, *>): oj0.q_2 {
            val builder = oj0.h()

            val configuration = from.a

            // Every setting is copied before builderAction runs, so the action starts from the
            // source's settings and overrides only what it changes.
            builder.a = configuration.c
            builder.b = configuration.a
            builder.c = configuration.b
            builder.d = configuration.d
            builder.e = configuration.e
            // `f` and `g` are filled crosswise here and passed crosswise again when `conf` is
            // built, so both orders must change together.
            builder.f = configuration.g
            builder.g = configuration.f

            builder.h = from.b

            // Runs after all copying and before any validation, so each value checked below is the
            // one the action left.
            builderAction.invoke(builder)
            // For example, with builder.c false an indent of two spaces throws. With builder.c
            // true a tab passes, and " x" throws at the x.
            val prettyPrintIndent = builder.d
            // Unless `builder.c` is set, the indent must stay exactly four spaces. When it is set,
            // the indent may contain only space, tab, CR and LF.
            if (!builder.c) {
                if (prettyPrintIndent != "    ") {
                    throw IllegalArgumentException("Indent should not be specified when default printing mode is used")
                }
            } else if (prettyPrintIndent != "    ") {
                for (symbol in prettyPrintIndent) {
                    if (symbol != ' ' && symbol != '\t' && symbol != '\r' && symbol != '\n') {
                        throw IllegalArgumentException(
                            "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $prettyPrintIndent"
                        )
                    }
                }
            }

            val classDiscriminator = builder.e
            // conf receives b, c and a ahead of d, so its first three arguments are not in the
            // builder's field order.
            val conf = oj0.j_2(builder.b, builder.c, builder.a, builder.d, classDiscriminator, builder.g, builder.f)

            val module = builder.h

            val json = oj0.q_2(conf, module)

            // When the module equals qj0.a_2.a, no checks run and the instance is returned as
            // built.
            if (module != qj0.a_2.a) {
                val validator = ic.e_2()
                validator.a = classDiscriminator

                val classSerializers = (module.a as Map<*, *>).entries.iterator()
                if (classSerializers.hasNext()) {
                    val entry = classSerializers.next()
                    if (entry.value == null) {
                        throw NoWhenBranchMatchedException()
                    }
                    throw ClassCastException()
                }

                // module.b is walked as a map from base class to a map of subclass to serializer.
                // Each subclass serializer is checked for its kind and for its element names.
                for (baseEntry in (module.b as Map<*, *>).entries) {
                    for (subclassEntry in (baseEntry.value as Map<*, *>).entries) {
                        val actualClass = subclassEntry.key as kg0.d_2
                        val actualSerializer = subclassEntry.value as jj0.a_2
                        val descriptor = actualSerializer.descriptor
                        val kind = descriptor.kind
                        // Every registered subclass serializer is checked; the first one that
                        // fails throws, and the Json instance is never returned.
                        if (kind is lj0.d_2 || kind == lj0.k_2.d) {
                            throw IllegalArgumentException(
                                "Serializer for " + actualClass.s() +
                                    " can't be registered as a subclass for polymorphic serialization because its kind " +
                                    kind +
                                    " is not concrete. To work with multiple hierarchies, register it as a base class."
                            )
                        }
                        // These kinds are rejected as well, because, as the message says, they
                        // cannot carry a class discriminator.
                        if (kind == lj0.m_2.e || kind == lj0.m_2.f || kind is lj0.g_2 || kind is lj0.l_2) {
                            throw IllegalArgumentException(
                                "Serializer for " + actualClass.s() + " of kind " + kind +
                                    " cannot be serialized polymorphically with class discriminator."
                            )
                        }
                        val elementsCount = descriptor.d()
                        for (index in 0 until elementsCount) {
                            val elementName = descriptor.e(index)
                            // A subclass property with the same name as the class discriminator is
                            // rejected. For example, with discriminator "kind", any registered
                            // subclass that has a "kind" property throws here.
                            if (elementName == validator.a) {
                                throw IllegalArgumentException(
                                    "Polymorphic serializer for " + actualClass + " has property '" + elementName +
                                        "' that conflicts with JSON class discriminator. You can either change class discriminator in JsonConfiguration, rename property with @SerialName annotation or fall back to array polymorphism"
                                )
                            }
                        }
                    }
                }

                // Default providers are only checked for their expected types.
                for (entry in (module.c as Map<*, *>).entries) {
                    entry.key as kg0.d_2
                    entry.value as Function1<*, *>
                }
                for (entry in (module.e as Map<*, *>).entries) {
                    entry.key as kg0.d_2
                    entry.value as Function1<*, *>
                }
            }

            // The instance built before validation is returned unchanged once every check has
            // passed.
            return json
        }

        /**
         * Shows text with a theme text style, a color taken from style.d and a padded modifier.
         */
        @JvmStatic
        fun StyledText(
            text: String,
            style: c90.b_2,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1438544616)
            // Each slot is compared every time and the caller's bits are or-ed on top, unlike the
            // functions above that compare a slot only when the caller left it at zero.
            val dirty = changed or (if (composerImpl.changed(text)) 4 else 2) or
                (if (composerImpl.changed(style)) 32 else 16) or
                (if (composerImpl.changed(modifier)) 256 else 128)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                style.e()
                composerImpl.startReplaceGroup(1994942947)
                val themeLocal = f70.a_2.b
                val paddedModifier = androidx.compose.foundation.layout.a_2.h(
                    modifier,
                    Utils.a(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl, false),
                    0.0f,
                    2,
                )
                style.e()
                composerImpl.startReplaceGroup(-1403946380)
                val textStyle = Utils.d(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl).i as r2.x0_2
                composerImpl.endReplaceGroup()
                val textColor = when (style.a) {
                    0 -> style.d
                    else -> style.d
                }
                style.e()
                // text's slot passes straight through as the callee's slot 0. The 48 and 22008 are
                // the same on every call.
                kb0.g_2.b(
                    text, paddedModifier, textColor, 0L, 0L, null, c3.k_2(3), 0L, 2, false, 1, null, textStyle,
                    composerImpl, dirty and 0xe, 48, 22008,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(ar.j_2(text, style, modifier, changed, 1))
        }

        /**
         * Fills a strip of themed height with backgroundColor and draws ColoredList inside it with
         * value and color.
         */
        @JvmStatic
        fun Background(
            value: Long,
            backgroundColor: Long,
            color: Long,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1449336680)
            val dirty = (if (composerImpl.changed(value)) 4 else 2) or changed or
                (if (composerImpl.changed(backgroundColor)) 32 else 16) or
                (if (composerImpl.changed(color)) 256 else 128)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // The background uses o1.n_2.a as its shape and is then sized with the theme's f()
                // height before ColoredList receives it.
                val backgroundModifier = androidx.compose.foundation.a_2.b(h1.o_2.a, backgroundColor, o1.n_2.a)
                (composerImpl.consume(y50.h.a) as a60.d_2).a(composerImpl).a
                composerImpl.startReplaceGroup(-876996608)
                composerImpl.consume(f70.a_2.b) as zb0.a_2
                val height = zb0.a_2.h(composerImpl).f()
                composerImpl.endReplaceGroup()
                // ColoredList takes value, color, modifier. value's slot stays at bits 1–3,
                // color's slot moves from bits 7–9 to 4–6 (shr 3), and the modifier slot is left
                // at 0. Because color's slot is then non-zero, ColoredList skips its own color
                // comparison, but it still compares the modifier.
                ColoredList(
                    value, color, androidx.compose.foundation.layout.e_2.c(backgroundModifier, height), composerImpl,
                    (dirty and 0xe) or ((dirty shr 3) and 0x70),
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            // The scope object receives changed before color, not in parameter order.
            composerImpl.endRestartGroup()?.updateScope(gl.k_2(value, backgroundColor, changed, color))
        }

        /**
         * Shows one photo in a container with a theme background. style occupies slot 0 and photo
         * slot 1, even though photo comes before style in the parameter list.
         */
        @JvmStatic
        fun ProductPhoto(
            changed: Int,
            composer: Composer,
            photo: Image,
            style: r90.g_2,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(228787812)
            // Bit 8 of the caller's flags switches the style comparison to changedInstance.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(photo)) 32 else 16)
            }
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                style.a()
                val themeLocal = f70.a_2.b
                composerImpl.consume(themeLocal) as zb0.a_2
                val backgroundColor = zb0.a_2.c(composerImpl).a().a(composerImpl)
                val shape = o1.n_2.a
                val base = h1.o_2.a
                val backgroundModifier = androidx.compose.foundation.a_2.b(base, backgroundColor, shape)
                style.a()
                composerImpl.consume(themeLocal) as zb0.a_2
                zb0.a_2.c(composerImpl).a()
                val containerModifier = androidx.compose.foundation.layout.a_2.c(backgroundModifier, 0.75f)
                val fillWidthModifier = androidx.compose.foundation.layout.e_2.b(base, 1.0f)
                style.a()
                composerImpl.consume(themeLocal) as zb0.a_2
                zb0.a_2.c(composerImpl).a()
                // (dirty shl 6) and 0x1c00 moves photo's slot from bits 4–6 to bits 10–12,
                // matching photo as the fourth argument.
                w70.c_2.c(
                    containerModifier, androidx.compose.foundation.layout.a_2.c(fillWidthModifier, 0.75f),
                    w70.d_2(e2.k_2.d, null, 27), photo, null, composerImpl, (dirty shl 6) and 0x1c00, 16,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(l90.g_2(style, photo, changed))
        }

        /**
         * Builds a button through ButtonContainer. The label and style go into a content lambda
         * made by d1.c_2.e with a fixed key.
         */
        @JvmStatic
        fun StyledButton(
            style: c90.b_2,
            label: String,
            modifier: Modifier,
            onClick: Function0<*>,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-399312788)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(label)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
            }
            // 0x493 keeps bit 0 and the low bit of four slots, and 1170 equals 0x492.
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                // The flags are rearranged into ButtonContainer's order: style, onClick, modifier,
                // content. style stays at bits 1–3, onClick moves from bits 10–12 to 4–6 (shr 6),
                // modifier stays at 7–9, and 0xc00 fills content's slot. label gets no slot there
                // because it only reaches the content lambda.
                ButtonContainer(
                    style, onClick, modifier, d1.c_2.e(-489415877, composerImpl, a70.d_2(style, label, 2)), composerImpl,
                    (dirty and 0x380) or ((dirty and 0xe) or 0xc00 or ((dirty shr 6) and 0x70)),
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(b80.h(style, modifier, label, onClick, changed, 1))
        }

        /**
         * Draws the clickable container. The modifier is sized and shaped from theme values, given
         * a background in style.b(), a border in style.d() and a click handler using rippleColor,
         * and then a row node hosts content.
         */
        @JvmStatic
        fun ButtonContainer(
            style: c90.b_2,
            onClick: Function0<*>,
            modifier: Modifier,
            content: d1.b_2,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-1318402862)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(content)) 2048 else 1024)
            }
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                style.e()
                composerImpl.startReplaceGroup(1246515321)
                val themeLocal = f70.a_2.b
                composerImpl.consume(themeLocal) as zb0.a_2
                val cornerRadius = zb0.a_2.g(composerImpl).control.f(composerImpl)
                composerImpl.endReplaceGroup()
                val shape = h0.f_2.a(cornerRadius)
                style.e()
                composerImpl.startReplaceGroup(931254926)
                composerImpl.consume(themeLocal) as zb0.a_2
                // The same theme value h().g() is read again below as the minimum width, so the
                // height and the minimum width always match.
                val height = zb0.a_2.h(composerImpl).g()
                composerImpl.endReplaceGroup()
                val sizedModifier = androidx.compose.foundation.layout.e_2.c(modifier, height)
                style.e()
                composerImpl.startReplaceGroup(93549755)
                composerImpl.consume(themeLocal) as zb0.a_2
                val minWidth = zb0.a_2.h(composerImpl).g()
                composerImpl.endReplaceGroup()
                val backgroundModifier = androidx.compose.foundation.a_2.b(
                    bb.d_2.k(androidx.compose.foundation.layout.e_2.l(sizedModifier, minWidth, 0.0f, 2), shape),
                    style.b(),
                    o1.n_2.a,
                )
                style.e()
                composerImpl.startReplaceGroup(2133900788)
                composerImpl.endReplaceGroup()
                val borderModifier = ri.c_2.h(backgroundModifier, 1, style.d(), shape)
                val remembered = composerImpl.rememberedValue()
                // On the first composition u.a0_2.r(composerImpl) supplies the interaction source.
                // Later passes read the value already stored in this slot.
                val interactionSource = (if (remembered === Composer.Empty) u.a0_2.r(composerImpl) else remembered) as y.j_2
                val rippleColor = when (style.a) {
                    0 -> style.e
                    else -> style.e
                }
                val clickableModifier = androidx.compose.foundation.a_2.d(
                    borderModifier, interactionSource, za.n_2.N(3, rippleColor), false, o2.h(0), onClick, 12,
                )
                val rowPolicy = a0.a1_2.a(a0.j_2.e, h1.d_2.j, composerImpl, 6)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = za.j_2.J(composerImpl, clickableModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // This uses the same node sequence as DateRow: start the node, create or reuse it,
                // then set the policy, locals, key hash and modifier in that order.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    composerImpl.updateRememberedValue(compositeKeyHash)
                    composerImpl.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                // `content`'s slot (bits 10–12) is shifted by 6 into slot 1, where `content` is
                // passed.
                u.a0_2.s(((dirty shr 6) and 0x70) or 6, content, a0.d1_2.a, composerImpl, true)
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(b80.h(changed, 2, style, onClick, modifier, content, false))
        }

        /**
         * Shows a price with a modifier tagged "price" and an optional label through lg0.b_2.f.
         */
        @JvmStatic
        fun PriceLabel(
            price: f90.b_2,
            isLabelVisible: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1385669723)
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.changed(price) else composerImpl.changedInstance(price)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(isLabelVisible)) 32 else 16)
            }
            if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                val priceModifier = te0.f_2.i0(h1.o_2.a, "price", composerImpl)
                composerImpl.consume(f90.j_2.a) as h90.a_2
                // The flags move price's slot from bits 1–3 to 4–6 (shl 3), or in 0x40, and move
                // isLabelVisible's slot from bits 4–6 to 10–12 (shl 6). This matches price as the
                // second argument and isLabelVisible as the fourth.
                lg0.b_2.f(
                    h90.a_2.c, price, priceModifier, isLabelVisible, composerImpl,
                    ((dirty shl 3) and 0x70) or 0x40 or ((dirty shl 6) and 0x1c00), 0,
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(ev.e_2(changed, 3, price, isLabelVisible))
        }

        /**
         * Emits one box node holding content built from value. color only feeds the yb.l0_2.g call
         * made before the node.
         */
        @JvmStatic
        fun ColoredList(
            value: Long,
            color: Long,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1936844419)
            val valueDirty = (if (composerImpl.changed(value)) 4 else 2) or changed
            // `color` is compared only when the caller left its slot at zero. `modifier` is always
            // compared.
            val dirty = (if ((changed and 0x30) == 0) valueDirty or (if (composerImpl.changed(color)) 32 else 16) else valueDirty) or
                (if (composerImpl.changed(modifier)) 256 else 128)
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                yb.l0_2.g(
                    androidx.recyclerview.widget.c_2((composerImpl.consume(o70.c_2.a) as p70.c_2).b(composerImpl), color),
                    null, composerImpl, 0, 2,
                )
                val fillWidthModifier = androidx.compose.foundation.layout.e_2.b(modifier, 1.0f)
                composerImpl.consume(f70.a_2.b) as zb0.a_2
                // The width-filling modifier is padded with the theme's i().b() spacing.
                val paddedModifier = androidx.compose.foundation.layout.a_2.h(fillWidthModifier, zb0.a_2.i(composerImpl).b(), 0.0f, 2)
                val boxPolicy = a0.q_2.d(h1.d_2.d, false)
                val compositeKeyHash = composerImpl.compositeKeyHashCode.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap
                val materializedModifier = za.j_2.J(composerImpl, paddedModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // This is the same start, create-or-reuse and set sequence as in the other nodes.
                // It must stay paired with the endNode below.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    composerImpl.updateRememberedValue(compositeKeyHash)
                    composerImpl.apply(compositeKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
                // The inner content lambda captures only value, and its key 1657740292 is fixed.
                za.n_2.n(d1.c_2.e(1657740292, composerImpl, bl.e_2(value, 1)), composerImpl, 6)
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            composerImpl.endRestartGroup()?.updateScope(gl.l_2(value, color, modifier, changed))
        }

        /** Whether [pointerPosition] lies within the attached node's bounds in root coordinates. */
        @JvmStatic
        fun isPointInside(node: k1.e_2, pointerPosition: Long): Boolean {
            // A node that is not attached returns false before any coordinates are read.
            if (node.a.n) {
                val coordinator = g2.g_2.u(node).E.d as g2.v_2
                if (coordinator.O.n) {
                    // P(0L) maps the local origin, (0, 0) packed as 0L, to root coordinates.
                    val topLeft = coordinator.P(0L)
                    // Both packed longs hold the x float in the high 32 bits and the y float in
                    // the low 32 bits.
                    val left = Float.fromBits((topLeft shr 32).toInt())
                    val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
                    val size = node.q
                    // `node.q` packs the width and height as ints, not floats, so they are added
                    // to the float origin after `toInt`.
                    val bottom = (size and 0xffffffffL).toInt() + top
                    // A NaN pointer coordinate fails both comparisons, so the point counts as
                    // outside.
                    val pointX = Float.fromBits((pointerPosition shr 32).toInt())
                    // All four edges are inclusive. For example, with origin (10, 20) and size
                    // 100×50, x in [10, 110] and y in [20, 70] hit, including points exactly on
                    // the border.
                    if (left <= pointX && pointX <= (size shr 32).toInt() + left) {
                        val pointY = Float.fromBits((pointerPosition and 0xffffffffL).toInt())
                        if (top <= pointY && pointY <= bottom) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * Passes the same bounds object to K0 first and then to M0 on the node.
         */
        @JvmStatic
        fun setBounds(node: k1.e_2, bounds: gz.g_2) {
            node.K0(bounds)
            node.M0(bounds)
        }

        @JvmStatic
        fun findLabelByKey(
            content: k00.d_2,
            key: k00.a_2,
        ): Label? {
            // `!==` binds tighter than `==`, so this reads `(a !== key) == false`, which is an
            // identity match on `key`, not `equals`.
            val element = (content.c as Iterable<*>).firstOrNull { (it as k00.b_2).a !== key == false } as k00.b_2?
            if (element != null) {
                // Only the first identifier is used. An element with an empty list gives null, the
                // same as no matching element.
                val translationIdentifier = (element.b as List<*>).firstOrNull() as String?
                if (translationIdentifier != null) {
                    // The first identifier is turned into a Label through g70.k_2.c. The key
                    // itself is not part of the result.
                    return g70.k_2.c(translationIdentifier)
                }
            }
            return null
        }

        /**
         * The first entry in the map's iteration order whose value equals `target` wins. A
         * non-Float key fails the cast with ClassCastException, and no match gives null.
         */
        @JvmStatic
        fun findKeyByValue(target: Any?, values: Map<*, *>): Float? =
            values.entries.firstOrNull { it.value == target }?.key as Float?

        @JvmStatic
        fun traverseNodes(node: g2.h2_2, visitor: Function1<g2.h2_2, *>) {
            // The visitor sees `node` first. Only a ContinueTraversal result lets traversal go on
            // into `g2.g_2.z`.
            if (visitor.invoke(node) != g2.g2_2.ContinueTraversal) {
                return
            }
            g2.g_2.z(node, visitor)
        }

        /**
         * Key code 4 is KEYCODE_BACK. The event counts only when y1.c_2.z(event) also returns 1,
         * so any other result gives false even for the back key.
         */
        @JvmStatic
        fun isBackKey(event: KeyEvent): Boolean =
            event.keyCode == 4 && y1.c_2.z(event) == 1

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int =
            when {
                // The lower bound is tested first, so if min > max the result is min. For example,
                // clamp(5, 10, 3) returns 10.
                value < min -> min
                // With min at most max the result lies in [min, max]; for example, clamp(12, 0,
                // 10) gives 10.
                value > max -> max
                else -> value
            }

        /**
         * Collects the node's items, keeping only those accepted by every filter and dropping
         * leading, repeated and trailing separators.
         */
        @JvmStatic
        fun buildFilteredList(modifier: g2.m_2): l0.c_2 {
            // The collector gathers items and filters while the visitor walks the modifier's
            // nodes. addFilter is a bound reference, so visited nodes can register filters on the
            // same collector.
            val collector = k0.a_2()
            val addFilter = o0.d_2(
                1, collector, k0.a_2::class.java, "addFilter",
                "addFilter\$foundation_release(Lkotlin/jvm/functions/Function1;)V", 0, 1,
            )
            val itemVisitor = ia0.a_2(collector, 16)
            val visitor = ia0.a_2(itemVisitor, addFilter)
            // Traversal finishes before any filtering starts, so a filter registered by a later
            // node also applies to items that came from earlier nodes.
            g2.g_2.x(modifier, o0.c_2.a, visitor)
            val result = p.k0_2()
            val items = collector.a
            val itemArray = items.a
            val itemCount = items.b
            var isFirst = true
            var previous: l0.b_2? = null
            val separator = l0.f_2.b
            for (index in 0 until itemCount) {
                val item = itemArray[index] as l0.b_2
                // A separator is skipped while nothing has been kept yet, which drops leading
                // separators. Filters are never applied to separators.
                if (!isFirst || item !== separator) {
                    // `previous` only moves when an item is kept. Two separators that are
                    // separated only by filtered-out items still count as repeated, and the second
                    // one is dropped.
                    if (item !== separator || previous !== separator) {
                        var accepted = true
                        if (item !== separator) {
                            val filters = collector.b
                            val filterArray = filters.a
                            val filterCount = filters.b
                            for (filterIndex in 0 until filterCount) {
                                // Each filter result is cast to Boolean, and the first false stops
                                // the remaining filters for that item.
                                if (!((filterArray[filterIndex] as Function1<Any?, *>).invoke(item) as Boolean)) {
                                    accepted = false
                                    break
                                }
                            }
                        }
                        if (accepted) {
                            result.a(item)
                            previous = item
                        }
                    }
                    isFirst = false
                }
            }
            // The repeat check above leaves at most one trailing separator, so removing a single
            // last element is enough. For example, [sep, A, sep, sep, B, sep] becomes [A, sep, B].
            val last = if (!result.g()) result.a[result.b - 1] else null
            if (last as l0.b_2? === separator) {
                result.j(result.b - 1)
            }
            var listView = result.c
            // The list view is created on first use and stored in result.c, so later reads reuse
            // the same view.
            if (listView == null) {
                listView = p.i0_2(result)
                result.c = listView
            }
            return l0.c_2(listView)
        }

        /** Scroll extent: the number of laid-out items, or their pixel span when smooth scrolling. */
        @JvmStatic
        fun countVisibleItems(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
        ): Int {
            // With no children, no items, or a missing edge child, there is nothing to measure, so
            // every scroll metric is 0.
            if (layoutManager.childCount == 0 ||
                state.itemCount == 0 ||
                startChild == null ||
                endChild == null
            ) {
                return 0
            }

            if (!smoothScrollbarEnabled) {
                // Counts the positions from first to last laid-out child, inclusive. For example,
                // positions 3 and 7 give 5.
                return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            }
            // For example, an end child ending at 900 and a start child starting at 100 give 800,
            // and with totalSpace 600 the result is 600.
            val extent = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
            // The pixel span is capped at the helper's total space.
            return Math.min(orientationHelper.totalSpace, extent)
        }

        /** Scroll offset: the number of items before the laid-out ones, or an estimate in pixels when smooth scrolling. */
        @JvmStatic
        fun calculateScrollOffset(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 ||
                state.itemCount == 0 ||
                startChild == null ||
                endChild == null
            ) {
                return 0
            }

            // Taking min and max makes the result the same whichever of startChild and endChild
            // has the lower position.
            val minPosition = Math.min(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild),
            )

            val maxPosition = Math.max(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild),
            )

            val itemsBefore =
                if (reverseLayout) {
                    // With a reversed layout, items count from the end. For example, with 20 items
                    // and positions 5..9 laid out, 20 − 9 − 1 = 10 items come before; without
                    // reversal it would be 5.
                    Math.max(0, state.itemCount - maxPosition - 1)
                } else {
                    Math.max(0, minPosition)
                }

            // Without smooth scrolling the offset is a count of items, not pixels.
            if (!smoothScrollbarEnabled) {
                return itemsBefore
            }

            val laidOutArea = Math.abs(orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild))
            // Positions are counted inclusively, so children at positions 5 and 9 give 5.
            val laidOutRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1

            // This is the average item size times the items before, plus how far the first child
            // starts above the padded start. For example, 500 px over 5 items gives 100 px per
            // item; 5 items before gives 500 px; a first child starting at −30 with 0 padding adds
            // 30, for 530.
            return Math.round(
                itemsBefore * (laidOutArea.toFloat() / laidOutRange) +
                    (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(startChild))
            )
        }

        /** Scroll range: the item count, or an estimate in pixels when smooth scrolling. */
        @JvmStatic
        fun calculateScrollRange(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 ||
                state.itemCount == 0 ||
                startChild == null ||
                endChild == null
            ) {
                return 0
            }

            // Without smooth scrolling the range is the total item count, which pairs with the
            // item-count offset and extent above.
            if (!smoothScrollbarEnabled) {
                return state.itemCount
            }

            val laidOutArea = orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(startChild)
            val laidOutRange = Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1
            // This is the average pixel size per laid-out item times the item count, truncated.
            // For example, 500 px / 5 items × 20 items = 2000.
            return (laidOutArea.toFloat() / laidOutRange * state.itemCount).toInt()
        }

        /**
         * Only the email differs between guest users built here. Every other field is fixed,
         * including the BASE and ACTIVE constants and true.
         */
        @JvmStatic
        fun createGuestUser(email: String): iz.m_2 =
            iz.m_2(email, a80.g_2.BASE, "", null, l50.b_2.ACTIVE, true, null)
    }
}
