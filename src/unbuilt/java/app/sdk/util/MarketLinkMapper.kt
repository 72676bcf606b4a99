/*
 * Gathers unrelated static helpers in one object: class loading by name, null-argument error
 * reporting, two composable text renderers, helpers over a hash map whose values are single items
 * or q0_2 sets, emoji font provider lookup, factories for property accessors, enum members and
 * receiver parameters, classifier lookup by nested name, and conversion between DbMarketLink and
 * a10.j_2. The descriptor factories check each nullable argument first and pass a failing one to
 * reportNull with a fixed index, so each index must stay paired with the name and method texts
 * reportNull picks for it. The composables follow the restart-group pattern: compute dirty bits,
 * then emit or skip, then register z50.c_2 or u90.f_2, built from the same arguments, with the
 * returned scope. The scope-map helpers share one layout, where a key holds a bare value until a
 * second distinct value arrives.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sdk.util

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import app.callbacks.a0_2
import app.callbacks.d1_2
import app.callbacks.y_2

import app.reflect5.b1_2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.Signature
import android.os.Build
import android.util.Log

import androidx.compose.runtime.l3_2
import androidx.compose.runtime.s1_2
import androidx.compose.runtime.ScopeUpdateScope

import com.valvotra.modivoapp.lib.storage.model.market.DbMarketLink

import g2.c0_2

import h1.r_2

import io.sentry.android.core.z0_2
import io.sentry.q5_2

import java.util.Collections

import app.text7.p0_2
import app.text7.q0_2

import qg0.n_2

import r2.w_2
import r2.x0_2

import tg0.p_2
import tg0.q_2
import tg0.z_2

import app.text4.s_2
import app.text4.t_2

import wg0.j0_2
import wg0.k0_2
import wg0.l0_2
import wg0.m0_2
import wg0.n0_2
import wg0.t0_2

object MarketLinkMapper {
    @JvmField
    var enabled: Boolean = false

    /**
     * Passes false for initialization, so loading does not run the class's static initializers;
     * only ClassNotFoundException becomes null, while other loading errors such as LinkageError
     * still propagate.
     */
    @JvmStatic
    fun ClassLoader.tryLoadClass(fqName: String): Class<*>? {
        return try {
            Class.forName(fqName, false, this)
        } catch (ignored: ClassNotFoundException) {
            null
        }
    }

    /** Throws the error for a null argument or a null result, identified by [index]. */
    @JvmStatic
    fun reportNull(index: Int) {
        // Indices 12, 23 and 25 report a null result rather than a null argument; they use the
        // two-slot format and end in IllegalStateException, while all other indices end in
        // IllegalArgumentException.
        val returnsNull = index == 12 || index == 23 || index == 25
        val format = if (!returnsNull) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        else "@NotNull method %s.%s must not return null"
        val args = arrayOfNulls<Any>(if (!returnsNull) 3 else 2)
        // args[0] is the parameter name for argument errors, but the class path for the three
        // result indices; any unlisted index, such as 0, 7, 13 or 17, names propertyDescriptor.
        when (index) {
            1, 4, 8, 14, 16, 18, 31, 33, 35 -> args[0] = "annotations"
            2, 5, 9 -> args[0] = "parameterAnnotations"
            6, 11, 19 -> args[0] = "sourceElement"
            10 -> args[0] = "visibility"
            12, 23, 25 -> args[0] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
            20 -> args[0] = "containingClass"
            21 -> args[0] = "source"
            22, 24, 26 -> args[0] = "enumClass"
            27, 28, 29 -> args[0] = "descriptor"
            30, 32, 34 -> args[0] = "owner"
            else -> args[0] = "propertyDescriptor"
        }
        // args[1] holds the class path for argument errors and the method name for result errors,
        // e.g. 23 gives createEnumValuesMethod.
        if (index != 12) {
            if (index != 23) {
                if (index != 25) {
                    args[1] = "kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory"
                } else {
                    args[1] = "createEnumValueOfMethod"
                }
            } else {
                args[1] = "createEnumValuesMethod"
            }
        } else {
            args[1] = "createSetter"
        }
        // args[2] is the method name; result indices leave it unset because their format has only
        // two slots. Example: index 10 gives "Argument for @NotNull parameter 'visibility' of
        // kotlin/reflect/jvm/internal/impl/resolve/DescriptorFactory.createSetter must not be
        // null".
        when (index) {
            3, 4, 5, 6, 7, 8, 9, 10, 11 -> args[2] = "createSetter"
            12, 23, 25 -> {}
            13, 14 -> args[2] = "createDefaultGetter"
            15, 16, 17, 18, 19 -> args[2] = "createGetter"
            20, 21 -> args[2] = "createPrimaryConstructorForObject"
            22 -> args[2] = "createEnumValuesMethod"
            24 -> args[2] = "createEnumValueOfMethod"
            26 -> args[2] = "createEnumEntriesProperty"
            27 -> args[2] = "isEnumValuesMethod"
            28 -> args[2] = "isEnumValueOfMethod"
            29 -> args[2] = "isEnumSpecialMethod"
            30, 31 -> args[2] = "createExtensionReceiverParameterForCallable"
            32, 33 -> args[2] = "createContextReceiverParameterForCallable"
            34, 35 -> args[2] = "createContextReceiverParameterForClass"
            else -> args[2] = "createDefaultSetter"
        }
        val message = String.format(format, *args)
        // Both branches throw, so reportNull never returns normally and callers continue only for
        // non-null input.
        throw if (!returnsNull) IllegalArgumentException(message) else IllegalStateException(message)
    }

    /**
     * Emits one layout node tagged middleComponent, with its measure policy from y_2.a, holding
     * the title text and, only when description is neither null nor blank, a spacing element
     * followed by the description text.
     */
    @JvmStatic
    fun renderTitle(
        style: y50.d_2,
        title: String,
        description: String?,
        multilineTitle: Boolean,
        multilineDescription: Boolean,
        composer: Composer?,
        changed: Int
    ) {
        val columnScope: d1_2 = d1_2.a
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(409534362)
        // dirty packs three bits per parameter above bit 0, with 4 meaning changed and 2 meaning
        // unchanged; a slot already set in changed is taken as is. Slot 0 is columnScope, then
        // style, title, description, multilineTitle and multilineDescription at shifts 3, 6, 9, 12
        // and 15.
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.changed(columnScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            // For style, bit 0x40 in changed selects changedInstance instead of changed.
            dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.changed(style) else composerImpl.changedInstance(style)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.changed(title)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composerImpl.changed(description)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.changed(multilineTitle)) 16384 else 8192)
        }
        val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composerImpl.changed(multilineDescription)) 131072 else 65536) else dirty
        // The mask keeps bit 0 and the low bit of all six slots, so the body is skipped only when
        // every slot reads unchanged and bit 0 is clear; e.g. dirtyAll 0x12492 skips, while
        // 0x12494 (slot 0 changed) runs.
        if (composerImpl.shouldExecute((dirtyAll and 0x12493) != 74898, dirtyAll and 1)) {
            val modifierCompanion = h1.o_2.a
            val columnModifier: r_2 = te0.f_2.i0(columnScope.b(modifierCompanion, 1.0f, true), "middleComponent", composerImpl)
            val measurePolicy: a0_2 = y_2.a(a0.j_2.c, h1.d_2.m, composerImpl, 0)
            val hashCode = java.lang.Long.hashCode(composerImpl.compositeKeyHashCode)
            val localMap: s1_2 = composerImpl.currentCompositionLocalMap
            val materializedModifier: r_2 = za.j_2.J(composerImpl, columnModifier)
            val nodeConstructor = ComposeUiNode.Constructor
            // A node is created only while inserting; on recomposition useNode reuses the existing
            // one, and the Updater set calls below apply only values that differ.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written when composerImpl.inserting is true or when L() differs from
            // hashCode.
            if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                composerImpl.updateRememberedValue(hashCode)
                composerImpl.apply(hashCode, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(materializedModifier, ComposeUiNode.SetModifier)
            val titleModifier: r_2 = te0.f_2.i0(androidx.compose.foundation.layout.e_2.b(modifierCompanion, 1.0f), "middleComponentTitle", composerImpl)
            val titleColor = style.f()
            // Replace groups around each theme read keep the slot table layout fixed across
            // recompositions.
            composerImpl.startReplaceGroup(-59709751)
            val themeLocal: l3_2 = f70.a_2.b
            val titleTextStyle = unnamed.c_2.d(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl).f as x0_2
            composerImpl.endReplaceGroup()
            // Int.MAX_VALUE lifts the line limit; with the flag false the title is cut to one
            // line.
            val titleMaxLines = if (multilineTitle) Int.MAX_VALUE else 1
            // (dirtyAll shr 6) and 0xe moves title's slot down to slot 0 of the text call, e.g. a
            // title slot of 0x100 becomes 0x4.
            kb0.g_2.b(title, titleModifier, titleColor, 0L, 0L, null, c3.k_2(5), 0L, 2, false, titleMaxLines, null, titleTextStyle, composerImpl, (dirtyAll shr 6) and 0xe, 48,
                    22008)
            // The two branches open replace groups with different keys so the slot table tells the
            // two shapes apart; the single endReplaceGroup after the if closes whichever one was
            // opened.
            if (!description.isNullOrBlank()) {
                composerImpl.startReplaceGroup(-170089571)
                composerImpl.startReplaceGroup(-47410388)
                composerImpl.consume(themeLocal)
                val spacing = zb0.a_2.i(composerImpl).a()
                composerImpl.endReplaceGroup()
                lg0.b_2.m(spacing, 0, composerImpl, null)
                val descriptionModifier: r_2 = te0.f_2.i0(androidx.compose.foundation.layout.e_2.b(modifierCompanion, 1.0f), "middleComponentDescription",
                        composerImpl)
                val descriptionColor = style.g()
                composerImpl.startReplaceGroup(1897026285)
                val descriptionTextStyle: x0_2 = (unnamed.c_2.d(composerImpl.consume(themeLocal) as zb0.a_2, composerImpl).b as bb0.a_2).a
                composerImpl.endReplaceGroup()
                val descriptionMaxLines = if (multilineDescription) Int.MAX_VALUE else 1
                // (dirtyAll shr 9) and 0xe carries description's slot down to slot 0 in the same
                // way.
                kb0.g_2.b(description, descriptionModifier, descriptionColor, 0L, 0L, null, c3.k_2(5), 0L, 2, false, descriptionMaxLines, null, descriptionTextStyle, composerImpl, (dirtyAll shr 9) and 0xe, 48,
                        22008)
            } else {
                composerImpl.startReplaceGroup(-171477410)
            }
            composerImpl.endReplaceGroup()
            // Closes the node opened by startReusableNode, whether it was created or reused.
            composerImpl.endNode()
        } else {
            // Skipping leaves the node emitted earlier in place unchanged.
            composerImpl.skipToGroupEnd()
        }
        // When a scope comes back, z50.c_2 is registered with the original changed value so that
        // this call can be rerun with the same arguments.
        val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(z50.c_2(style, title, description, multilineTitle, multilineDescription, changed))
        }
    }

    /**
     * Draws placeholder with maxLines and a text style built from style.a().k(composerImpl) and
     * style.f().
     */
    @JvmStatic
    fun renderPlaceholder(style: x70.j_2, placeholder: String, maxLines: Int, composer: Composer?, changed: Int) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1479125062)
        // Unlike renderTitle, this ORs changed with fresh comparisons for all three slots instead
        // of keeping slots already set in changed.
        val dirty = changed or (if (composerImpl.changed(style)) 4 else 2) or (if (composerImpl.changed(placeholder)) 32 else 16) or (if (composerImpl.changed(maxLines)) 256 else 128)
        // 0x93 keeps bit 0 and the low bit of the three slots; 146 means all are unchanged, which
        // is the only case that skips.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // (dirty shr 3) and 0xe moves placeholder's slot to slot 0; (dirty shl 3) and 0x1c00
            // moves maxLines from 0x380 to 0x1c00, and 0x30 is ORed into slot 1.
            kb0.g_2.b(placeholder, null, 0L, 0L, 0L, null, null, 0L, 2, false, maxLines, null,
                    x0_2.a(style.a().k(composerImpl), style.f(), 0L, null, 0L, null, 0L, null, null, 16777214), composerImpl, (dirty shr 3) and 0xe,
                    ((dirty shl 3) and 0x1c00) or 0x30, 22526)
        } else {
            composerImpl.skipToGroupEnd()
        }
        val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.updateScope(u90.f_2(style, placeholder, maxLines, changed))
        }
    }

    /** Adds [value] under [key], turning the entry into a set once it holds more than one value. */
    @JvmStatic
    fun addToScopeMap(map: p0_2, key: Any?, value: Any?) {
        // A negative result of f is treated as a missing key, and its bitwise inverse is the slot
        // to fill; e.g. -6 fills slot 5.
        val index = map.f(key)
        val isNew = index < 0
        val existing: Any? = if (isNew) null else map.c[index]
        var newValue = value
        // Duplicates are judged by identity: the same object stays a bare value, while a different
        // object turns the entry into a q0_2 holding existing first and then value. A stored null
        // counts as empty and is overwritten.
        if (existing != null) {
            if (existing is q0_2) {
                // An existing q0_2 is grown in place and written back.
                existing.a(value)
                newValue = existing
            } else if (existing !== value) {
                val set = q0_2()
                set.a(existing)
                set.a(value)
                newValue = set
            } else {
                newValue = existing
            }
        }
        // A new key writes both the key and value arrays at the inverted index, while an existing
        // key only replaces its value.
        if (isNew) {
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
            return
        }
        map.c[index] = newValue
    }

    /**
     * Returns existing when collection is empty, even if existing is null, and returns collection
     * itself when existing is null, so the result can be either argument rather than a copy. A
     * LinkedHashSet existing is grown in place, and any other existing is first copied into a new
     * LinkedHashSet. Example: list [a, b] with [b, c] gives a new set a, b, c in that order.
     */
    @JvmStatic
    fun mergeCollections(existing: Collection<Any?>?, collection: Collection<Any?>): Collection<Any?>? {
        if (collection.isEmpty()) {
            return existing
        }
        if (existing == null) {
            return collection
        }
        if (existing is LinkedHashSet<*>) {
            (existing as LinkedHashSet<Any?>).addAll(collection)
            return existing
        }
        val merged = LinkedHashSet<Any?>(existing)
        merged.addAll(collection)
        return merged
    }

    @JvmStatic
    fun createScatterMap(): p0_2 {
        return p0_2()
    }

    /** Builds an emoji font config from the first system-installed emoji font provider, or null if none is found. */
    @JvmStatic
    fun createEmojiFontConfig(context: Context): t_2? {
        // From API 28 the signature helper is v4.c_2, and below that it is ne0.b_2(0); both are
        // used only through g.
        val helper: ne0.b_2 = if (Build.VERSION.SDK_INT >= 28) v4.c_2() else ne0.b_2(0)
        val packageManager = context.packageManager
        te0.f_2.y(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        // Providers are scanned in query order; entries without providerInfo are skipped, and flag
        // bit 1 is ApplicationInfo.FLAG_SYSTEM.
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                providerInfo = info
                break
            }
        }
        val fontRequest: g4.d_2?
        if (providerInfo != null) {
            fontRequest = try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                // All signatures of the provider package go into one inner list, which the request
                // receives as its single certificate set.
                val signatures: Array<Signature> = helper.g(packageManager, packageName)
                val signatureBytes = ArrayList<ByteArray>()
                for (signature in signatures) {
                    signatureBytes.add(signature.toByteArray())
                }
                g4.d_2(Collections.singletonList(signatureBytes), authority, packageName, "emojicompat-emoji-font")
            } catch (e: PackageManager.NameNotFoundException) {
                z0_2.a("emoji2.text.DefaultEmojiConfig", q5_2.ERROR, null, e)
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            fontRequest = null
        }
        return if (fontRequest != null) t_2(s_2(context, fontRequest)) else null
    }

    /**
     * annotations is checked before receiverType, so a null annotations is reported as index 33
     * even when receiverType is null. A null receiverType yields null rather than a parameter, and
     * index goes through sh0.g_2.a before being passed on.
     */
    @JvmStatic
    fun createContextReceiverParameterForCallable(owner: tg0.b_2?, receiverType: ji0.y_2?, labelName: sh0.f_2?, annotations: ug0.h?, index: Int): m0_2? {
        if (annotations == null) {
            reportNull(33)
            throw NullPointerException()
        }
        if (receiverType == null) {
            return null
        }
        return m0_2(owner, di0.a_2(owner, receiverType, labelName), annotations, sh0.g_2.a(index))
    }

    /**
     * Delegates to createGetter with isDefault true and the property's own source; a null
     * annotations is left for createGetter to report as index 18.
     */
    @JvmStatic
    fun createDefaultGetter(propertyDescriptor: tg0.m0_2?, annotations: ug0.h?): k0_2 {
        if (propertyDescriptor == null) {
            reportNull(13)
            throw NullPointerException()
        }
        return createGetter(propertyDescriptor, annotations, true, propertyDescriptor.source)
    }

    /**
     * Checks propertyDescriptor (index 0) and its source (index 6), then builds a default setter
     * with ug0.g_2.a as parameter annotations and the property's visibility; a null visibility is
     * reported by createSetter as index 10.
     */
    @JvmStatic
    fun createDefaultSetter(propertyDescriptor: tg0.m0_2?, annotations: ug0.h?): l0_2 {
        if (propertyDescriptor == null) {
            reportNull(0)
            throw NullPointerException()
        }
        val source: tg0.q0_2? = propertyDescriptor.source
        if (source == null) {
            reportNull(6)
            throw NullPointerException()
        }
        val visibility: tg0.o_2? = propertyDescriptor.visibility
        return createSetter(propertyDescriptor, annotations, ug0.g_2.a, true, visibility, source)
    }

    /**
     * Returns null when vh0.r_2.a(module).a(module) gives no class. Otherwise it builds a final,
     * synthesized property named n_2.b on the enum class with visibility q_2.e, attaches a getter
     * with the same settings, and types the property as entriesClass applied to the enum's own
     * type.
     */
    @JvmStatic
    fun createEnumEntriesProperty(enumClass: wg0.b_2?): j0_2? {
        if (enumClass == null) {
            reportNull(26)
            throw NullPointerException()
        }
        val module: tg0.a0_2 = vh0.f_2.d(enumClass)
        val entriesClass: tg0.i_2 = vh0.r_2.a(module).a(module) ?: return null
        val modality = z_2.FINAL
        val visibility: p_2 = q_2.e
        val name: sh0.f_2 = n_2.b
        val source: tg0.q0_2 = enumClass.source
        val kind = tg0.c_2.SYNTHESIZED
        val property: j0_2 = j0_2.J0(enumClass, modality, visibility, false, name, kind, source)
        val getterSource: tg0.q0_2 = enumClass.source
        val annotations: ug0.f_2 = ug0.g_2.a
        val getter = k0_2(property, annotations, modality, visibility, false, false, false, kind, null, getterSource)
        property.M0(getter, null, null, null)
        val attributes: ji0.l0_2 = ji0.l0_2.c
        val constructor: ji0.q0_2 = entriesClass.q()
        val enumType: ji0.c0_2 = enumClass.j()
        val arguments = Collections.singletonList(ji0.w0_2(enumType))
        property.P0(ji0.c_2.k(arguments, attributes, constructor, false), Collections.emptyList(), null, null, Collections.emptyList())
        // getter.L0 reads property.returnType, so it must follow P0, which receives the type built
        // above.
        getter.L0(property.returnType)
        return property
    }

    /**
     * Builds a final, synthesized method n_2.c on the enum class with a single parameter named
     * value at index 0, typed by zh0.e_2.e(enumClass).u() and returning enumClass.j(); the
     * receiver arguments are null and the type-parameter list is empty.
     */
    @JvmStatic
    fun createEnumValueOfMethod(enumClass: wg0.b_2?): n0_2 {
        if (enumClass == null) {
            reportNull(24)
            throw NullPointerException()
        }
        val valueOfMethod: n0_2 = n0_2.T0(enumClass, n_2.c, tg0.c_2.SYNTHESIZED, enumClass.source)
        val parameterName: sh0.f_2 = sh0.f_2.e("value")
        val stringType: ji0.c0_2 = zh0.e_2.e(enumClass).u()
        val source: tg0.q0_2 = enumClass.source
        val annotations: ug0.f_2 = ug0.g_2.a
        val parameter = t0_2(valueOfMethod, null, 0, annotations, parameterName, stringType, false, false, false, null, source)
        return valueOfMethod.V0(null, null, Collections.emptyList(), Collections.emptyList(), Collections.singletonList(parameter), enumClass.j(), z_2.FINAL, q_2.e)
    }

    /**
     * Same shape as createEnumValueOfMethod, but named n_2.a, with no parameters and a return type
     * built by builtIns.g from the enum type.
     */
    @JvmStatic
    fun createEnumValuesMethod(enumClass: wg0.b_2?): n0_2 {
        if (enumClass == null) {
            reportNull(22)
            throw NullPointerException()
        }
        val valuesMethod: n0_2 = n0_2.T0(enumClass, n_2.a, tg0.c_2.SYNTHESIZED, enumClass.source)
        val builtIns: qg0.h = zh0.e_2.e(enumClass)
        return valuesMethod.V0(null, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), builtIns.g(enumClass.j()), z_2.FINAL, q_2.e)
    }

    /**
     * Unlike the context-receiver variant, annotations is not checked, and a null receiverType
     * returns null before any other work.
     */
    @JvmStatic
    fun createExtensionReceiverParameterForCallable(owner: tg0.b_2?, receiverType: ji0.y_2?, annotations: ug0.h?): m0_2? {
        if (receiverType == null) {
            return null
        }
        return m0_2(owner, di0.b_2(owner, receiverType), annotations)
    }

    /**
     * Arguments are checked in order, so the first null among propertyDescriptor, annotations and
     * sourceElement decides the index (17, 18 or 19). The getter takes modality from
     * propertyDescriptor.l(), visibility from the property, and kind DECLARATION.
     */
    @JvmStatic
    fun createGetter(propertyDescriptor: tg0.m0_2?, annotations: ug0.h?, isDefault: Boolean, sourceElement: tg0.q0_2?): k0_2 {
        if (propertyDescriptor == null) {
            reportNull(17)
            throw NullPointerException()
        }
        if (annotations == null) {
            reportNull(18)
            throw NullPointerException()
        }
        if (sourceElement == null) {
            reportNull(19)
            throw NullPointerException()
        }
        return k0_2(propertyDescriptor, annotations, propertyDescriptor.l(), propertyDescriptor.visibility, isDefault, false, false, tg0.c_2.DECLARATION, null, sourceElement)
    }

    /**
     * The five nullable arguments are checked in declaration order with indices 7 to 11. The
     * setter copies modality from propertyDescriptor.l() but uses the given visibility, and M0
     * installs its single value parameter, made by l0_2.K0 from the property's type and
     * parameterAnnotations, before the setter is returned.
     */
    @JvmStatic
    fun createSetter(
        propertyDescriptor: tg0.m0_2?,
        annotations: ug0.h?,
        parameterAnnotations: ug0.h?,
        isDefault: Boolean,
        visibility: tg0.o_2?,
        sourceElement: tg0.q0_2?
    ): l0_2 {
        if (propertyDescriptor == null) {
            reportNull(7)
            throw NullPointerException()
        }
        if (annotations == null) {
            reportNull(8)
            throw NullPointerException()
        }
        if (parameterAnnotations == null) {
            reportNull(9)
            throw NullPointerException()
        }
        if (visibility == null) {
            reportNull(10)
            throw NullPointerException()
        }
        if (sourceElement == null) {
            reportNull(11)
            throw NullPointerException()
        }
        val setter = l0_2(propertyDescriptor, annotations, propertyDescriptor.l(), visibility, isDefault, false, false, tg0.c_2.DECLARATION, null, sourceElement)
        setter.M0(l0_2.K0(setter, propertyDescriptor.type, parameterAnnotations))
        return setter
    }

    /**
     * A classifier that findClassifier returns but that is not a tg0.f_2 becomes null here.
     */
    @JvmStatic
    fun tg0.a0_2.findClassDescriptor(classId: sh0.b_2): tg0.f_2? {
        val classifier = findClassifier(classId)
        if (classifier is tg0.f_2) {
            return classifier
        }
        return null
    }

    /** Resolves the top-level classifier of [classId] and then walks its nested class names. */
    @JvmStatic
    fun tg0.a0_2.findClassifier(classId: sh0.b_2): tg0.i_2? {
        if (h0(vh0.q_2.a) != null) {
            throw ClassCastException()
        }
        val packageView: tg0.j0_2 = L(classId.a)
        // The segments come from classId.b.a; with segments [A, B], A is looked up in packageScope
        // and B in the J() scope of A.
        val segments = classId.b.a.e()
        val packageScope: ci0.a_2 = (packageView as wg0.y_2).g
        var classifier: tg0.i_2? = packageScope.f(segments.first() as sh0.f_2, bh0.c_2.FROM_DESERIALIZATION)
        if (classifier != null) {
            val iterator = segments.subList(1, segments.size).iterator()
            do {
                // Running out of segments returns the current classifier, so with a single segment
                // the top-level classifier is returned whatever its type.
                if (!iterator.hasNext()) {
                    return classifier
                }
                val name = iterator.next() as sh0.f_2
                // Only tg0.f_2 classifiers are descended into, and a nested result of any other
                // type ends the loop with null.
                if (classifier !is tg0.f_2) {
                    return null
                }
                val memberScope: ci0.s_2 = classifier.J()
                val nested: tg0.i_2? = memberScope.f(name, bh0.c_2.FROM_DESERIALIZATION)
                classifier = if (nested is tg0.f_2) nested else null
            } while (classifier != null)
        }
        return null
    }

    /**
     * Falls back to notFoundClasses.l with classId and a sequence built from it by the vi0 calls,
     * so the result is never null.
     */
    @JvmStatic
    fun tg0.a0_2.findClassOrNotFound(classId: sh0.b_2, notFoundClasses: b1_2): tg0.f_2 {
        val found = findClassDescriptor(classId)
        if (found != null) {
            return found
        }
        return notFoundClasses.l(classId, vi0.p_2.p(vi0.p_2.n(vi0.m_2.e(classId, tg0.t_2.a), tg0.s_2.b)))
    }

    /** Returns true if any annotation of type [w_2] intersects the whole text. */
    @JvmStatic
    fun hasIntersectingAnnotation(text: r2.h): Boolean {
        // Each entry of text.a is an r2.f_2; its a is type-checked against w_2, and its b and c
        // are compared with 0 and the length of text.b by r2.i_2.b. A null list yields false.
        val length = text.b.length
        val annotations = text.a
        if (annotations != null) {
            val size = annotations.size
            for (index in 0 until size) {
                val range = annotations[index] as r2.f_2
                if (range.a is w_2 && r2.i_2.b(0, length, range.b, range.c)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun isSynthesizedEnumMember(descriptor: tg0.v_2): Boolean {
        // Both conditions must hold: kind SYNTHESIZED, and a container that passes vh0.f_2.n for
        // ENUM_CLASS.
        if (descriptor.kind == tg0.c_2.SYNTHESIZED) {
            val container: tg0.l_2 = descriptor.h_3()
            if (vh0.f_2.n(container, tg0.g_2.ENUM_CLASS)) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps the input order and drops nulls and the single instance ci0.p_2.b, compared by
     * identity; an input holding only such entries gives an empty ti0.g_2.
     */
    @JvmStatic
    fun listOfNonEmptyScopes(scopes: ArrayList<ci0.q_2?>): ti0.g_2<ci0.q_2> {
        val result = ti0.g_2<ci0.q_2>()
        for (scope in scopes) {
            if (scope != null && scope !== ci0.p_2.b) {
                result.add(scope)
            }
        }
        return result
    }

    @JvmStatic
    fun removeScopedValue(map: p0_2, key: Any?, value: Any?): Boolean {
        // A null from map.g(key) gives false. A q0_2 entry loses value through l, and the key is
        // removed once g() is true afterwards. A bare value is matched with ==, unlike the
        // identity test in addToScopeMap.
        val existing = map.g(key) ?: return false
        if (existing is q0_2) {
            val removed = existing.l(value)
            if (removed && existing.g()) {
                map.k(key)
            }
            return removed
        }
        if (existing == value) {
            map.k(key)
            return true
        }
        return false
    }

    /** Removes [scope] from every entry, dropping entries that become empty. */
    @JvmStatic
    fun removeScopeFromAll(map: p0_2, scope: Any?) {
        // Each Long in metadata packs eight one-byte slot markers; a byte below 128 marks an
        // occupied slot whose value sits at group * 8 + slot in map.c. A metadata array shorter
        // than two gives nothing to scan.
        val metadata = map.a
        val lastGroup = metadata.size - 2
        if (lastGroup >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // Skips groups in which no slot is occupied.
                if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // slotCount is 8 for groups before lastGroup and 7 for lastGroup: a smaller
                    // group makes the inverted difference non-negative, so ushr 31 gives 0, while
                    // equal values give inv(0) = -1 and then 1. Example: metadata of size 3 scans
                    // 8 slots of group 0 and 7 of group 1.
                    val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        if ((0xffL and slots) < 128L) {
                            val index = (group shl 3) + slot
                            val value = map.c[index]
                            val remove: Boolean
                            // A q0_2 value loses scope and its entry is dropped only when g() is
                            // true afterwards; a bare value is dropped only if it is scope by
                            // identity.
                            if (value is q0_2) {
                                value.l(scope)
                                remove = value.g()
                            } else {
                                remove = value === scope
                            }
                            if (remove) {
                                // slots is a local copy, so the loop keeps reading the markers
                                // taken before this call.
                                map.l(index)
                            }
                        }
                        // Shifting moves the next slot's marker into the low byte.
                        slots = slots shr 8
                    }
                    // Only lastGroup has a short count, so this ends the scan there.
                    if (slotCount != 8) {
                        return
                    }
                }
                if (group == lastGroup) {
                    return
                }
                group++
            }
        }
    }

    /**
     * Maps the stored linkType through za.n_2.t against u20.b_2.a; a null result or a result of
     * another type makes the cast to a10.k_2 throw.
     */
    @JvmStatic
    fun DbMarketLink.toMarketLink(): a10.j_2 {
        val linkType = linkType
        val type = za.n_2.t(linkType, u20.b_2.a) as a10.k_2
        val url = url
        return a10.j_2(type, url)
    }

    /**
     * Reads the string stored for type a in u20.b_2.a, so every a10.k_2 written needs an entry
     * there, since a null value fails the cast to String; b becomes the url as is.
     */
    @JvmStatic
    fun a10.j_2.toPersistedLink(): DbMarketLink {
        val type = a
        val value = u20.b_2.a.get(type)
        za.j_2.O(value)
        val linkType = value as String
        return DbMarketLink(linkType, b)
    }
}
