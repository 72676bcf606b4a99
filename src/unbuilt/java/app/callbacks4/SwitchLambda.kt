/*
 * A function object that runs one of nine behaviours chosen by id. Each behaviour casts the two
 * captured values to the types it needs. The behaviours build identified entries, resolve classes
 * for Java scopes, resolve deserialized enum entries, open product details, handle key events,
 * cancel a pending call, and set alpha and translation on a graphics layer. The same object also
 * serves as an HTTP callback that resumes the continuation stored in capturedOther.
 */
package app.callbacks4

import androidx.compose.runtime.k3_2
import annotationloading.AnnotationsLoader
import annotationresolve.AnnotationResolver
import carousel.CarouselSwipe
import classfinding.LoadedKotlinClass
import classloading.ClassLoading
import classrequests.ClassRequest
import classresults.KotlinClassResult
import descriptorids.DescriptorIds
import descriptors.SourceElements
import deserialized.DeserializedAnnotations
import deserialized.DeserializedClass
import kotlin.enums.EnumEntries
import focus.FocusNavigator
import androidx.compose.ui.graphics.GraphicsLayerScope
import headers.HeaderKind
import httpcalls.HttpCall
import httpcalls.HttpCallback
import httpcalls.HttpResponse
import httpinternal.PendingCall
import java.io.IOException
import javamodel.ClassIds
import javascope.ClassFound
import javascope.ClassNotFound
import javascope.FindClassRequest
import javascope.JavaClassDescriptor
import javascope.JavaClassMemberScope
import javascope.JavaPackageScope
import javascope.SyntheticClassFound
import app.input.ComposeKeyEvent
import keyinput.KeyEventTypes
import listing.ListingRowState
import lookup.LookupResult
import matching.CharMatch
import metadata.MetadataVersions
import names.ClassIdentity
import names.Identifier
import app.listing.OpenProductDetailsScreen
import products.Product
import reflectclasses.KotlinClassReader
import resolution.ResolverContext
import scopecomputations.ScopeComputation
import selection.Handle
import storage.LazyValue
import syntheticdescriptors.EnumEntryDescriptor
import textinput.ControlState
import textinput.HandleState
import app.input.ViewUtils2
import kotlin.coroutines.Continuation

class SwitchLambda(
    val id: Int,
    val captured: Any?,
    val capturedOther: Any?
) : (Any?) -> Any?, HttpCallback {

    /**
     * Every branch casts value, captured and capturedOther to its own types. An object built with
     * an id that does not match its captures throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (id) {
            // Id 0 works like CaseLambda's id 0, but the creator and cleanup functions come from
            // the two captures.
            0 -> {
                val scope = value as MultiTask
                // The read and increment happen under the shared lock, so two entries never
                // receive the same identity.
                val providerIdentity = synchronized(IdentityCounter.lock) {
                    val id = IdentityCounter.nextId
                    IdentityCounter.nextId = id + 1
                    id
                }
                val creator = captured as (Any?) -> Any?
                val cleanup = capturedOther as (Any?) -> Any?
                IdentifiedEntry(providerIdentity, scope, creator, cleanup)
            }
            // Id 1 resolves a class named inside a Java class member scope. It tries declared
            // nested Java classes first, then generated nested classes, then enum entries, and
            // returns null when none of them has the name.
            1 -> {
                val scope = captured as JavaClassMemberScope
                val context = capturedOther as ResolverContext
                val name = value as Identifier
                val owner = scope.ownerDescriptor
                if (name in scope.nestedClassNames.invoke()) {
                    val javaClassFinder = context.components.javaClassFinder
                    // The owner must have a class id; the non-null assertion throws if it does
                    // not.
                    val ownerId = DescriptorIds.classIdOf(owner)!!
                    val nestedId = ownerId.nestedClass(name)
                    val javaClass = javaClassFinder.findJavaClass(ClassRequest(nestedId, scope.javaClass, 2))
                    if (javaClass != null) {
                        JavaClassDescriptor(context, owner, javaClass, null)
                    } else {
                        null
                    }
                } else if (name in scope.generatedNestedClassNames.invoke()) {
                    // Collects whatever the synthetic parts provider adds for this owner and name.
                    val generated = buildList {
                        context.components.syntheticPartsProvider.generateNestedClass(owner, name, this, context)
                    }
                    // No generated class gives null and exactly one is returned. Two or more fail
                    // with an error that lists them.
                    when (generated.size) {
                        0 -> null
                        1 -> generated.single()
                        else -> error("Multiple classes with same name are generated: $generated")
                    }
                } else {
                    // Enum entries are looked up by name, and a missing name gives null.
                    val enumField = scope.enumEntries.invoke()[name]
                    if (enumField != null) {
                        val components = context.components
                        // The deserialized branch, id 4, passes the enum's member names in this
                        // same argument position.
                        val lazyValue = LazyValue(components.storageManager, ScopeComputation(scope, 3))
                        EnumEntryDescriptor.create(
                            components.storageManager,
                            scope.ownerDescriptor,
                            name,
                            lazyValue,
                            AnnotationResolver.resolve(context, enumField),
                            components.sourceFactory.sourceOf(enumField),
                        )
                    } else {
                        null
                    }
                }
            }
            // Id 2 resolves a top-level class in a Java package scope. It first looks for Kotlin
            // metadata, deserializes class headers, and otherwise falls back to a Java class that
            // sits directly in the package.
            2 -> {
                val scope = captured as JavaPackageScope
                val scopeContext = scope.context
                val context = capturedOther as ResolverContext
                val components = context.components
                val request = value as FindClassRequest
                val packageFragment = scope.packageFragment
                val classId = ClassIdentity(packageFragment.fqName, request.name)
                // A var because the ClassNotFound path may fill it in later from the Java class
                // finder.
                var javaClass = request.javaClass
                val kotlinClassResult = if (javaClass != null) {
                    val finder = components.kotlinClassFinder
                    // The version is resolved but not used for a lookup by Java class.
                    MetadataVersions.jvmMetadataVersion(
                        scopeContext.components.descriptorResolver.deserializationComponents.configuration,
                    )
                    val fqName = javaClass.fqName
                    if (fqName != null) {
                        // A missing name, a failed load or unreadable metadata each give a null
                        // result, which later takes the ClassNotFound path.
                        val loadedClass = ClassLoading.tryLoadClass(finder.classLoader, fqName.asString())
                        if (loadedClass != null) {
                            val loadedKotlinClass = KotlinClassReader.read(loadedClass)
                            if (loadedKotlinClass != null) KotlinClassResult(loadedKotlinClass) else null
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    components.kotlinClassFinder.findKotlinClass(
                        classId,
                        MetadataVersions.jvmMetadataVersion(
                            scopeContext.components.descriptorResolver.deserializationComponents.configuration,
                        ),
                    )
                }
                val kotlinClass = kotlinClassResult?.kotlinClass as LoadedKotlinClass?
                val kotlinClassId = if (kotlinClass != null) ClassIds.classIdOf(kotlinClass.klass) else null
                // Because && binds tighter than ||, this continues when there is no Kotlin class
                // id, or when the id is top-level and not local. A relative name Outer.Inner has
                // the non-root parent Outer, so that case yields null.
                if (kotlinClassId == null || kotlinClassId.relativeName.parent().isRoot() && !kotlinClassId.isLocal) {
                    // Stays ClassNotFound when no Kotlin class was found or its class data could
                    // not be read or deserialized.
                    var lookup: LookupResult = ClassNotFound
                    if (kotlinClass != null) {
                        // Only CLASS headers are deserialized. Any other header kind counts as
                        // synthetic and returns null without trying the Java fallback.
                        if (kotlinClass.header.kind == HeaderKind.CLASS) {
                            val resolver = scopeContext.components.descriptorResolver
                            val classData = resolver.readClassData(kotlinClass)
                            val descriptor = if (classData == null) {
                                null
                            } else {
                                resolver.deserializationComponents.classDeserializer.deserializeClass(
                                    ClassIds.classIdOf(kotlinClass.klass),
                                    classData,
                                )
                            }
                            if (descriptor != null) {
                                lookup = ClassFound(descriptor)
                            }
                        } else {
                            lookup = SyntheticClassFound
                        }
                    }
                    when (lookup) {
                        is ClassFound -> lookup.descriptor
                        is SyntheticClassFound -> null
                        is ClassNotFound -> {
                            // The Java class carried by the request is used when present;
                            // otherwise one is looked up by class id.
                            if (javaClass == null) {
                                javaClass = components.javaClassFinder.findJavaClass(ClassRequest(classId, null, 4))
                            }
                            val foundClass = javaClass
                            if (foundClass != null) {
                                val foundFqName = foundClass.fqName
                                // Only classes directly in this package are accepted. In package
                                // a.b, class a.b.C is accepted, but a.b.C.D has parent a.b.C and
                                // gives null.
                                if (foundFqName != null && !foundFqName.isRoot() &&
                                    foundFqName.parent() == packageFragment.fqName
                                ) {
                                    JavaClassDescriptor(context, packageFragment, foundClass, null)
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        }
                    }
                } else {
                    null
                }
            }
            // Id 3 sends the product, together with the row state's context, to the captured
            // handler as OpenProductDetailsScreen.
            3 -> {
                val product = value as Product
                val state = capturedOther as ListingRowState
                val handle = captured as (Any?) -> Unit
                handle(
                    OpenProductDetailsScreen(
                        product,
                        state.context,
                    ),
                )
                Unit
            }
            // Id 4 looks up a deserialized enum entry's proto by name and returns null if it is
            // absent. Otherwise it builds a descriptor whose annotations are loaded from that
            // proto, with no source element.
            4 -> {
                val entries = captured as EnumEntries
                val owner = capturedOther as DeserializedClass
                val ownerContext = owner.context
                val name = value as Identifier
                val proto = entries.entryProtos[name]
                if (proto == null) {
                    null
                } else {
                    EnumEntryDescriptor.create(
                        ownerContext.components.storageManager,
                        owner,
                        name,
                        entries.enumMemberNames,
                        DeserializedAnnotations(
                            ownerContext.components.storageManager,
                            AnnotationsLoader(3, owner, proto),
                        ),
                        SourceElements.none,
                    )
                }
            }
            // Id 5 acts only on a back key while the handle state is Selection. It then deselects
            // and returns true; every other event returns false.
            5 -> {
                val state = captured as ControlState
                val pane = capturedOther as Handle
                val keyEvent = (value as ComposeKeyEvent).nativeKeyEvent

                if (state.handleState == HandleState.Selection && ViewUtils2.isBackKey(keyEvent)) {
                    pane.deselect(null)
                    true
                } else {
                    false
                }
            }
            // Id 6 returns false for events with no device, a device lacking source 513, a virtual
            // device, a type that does not match 2, or source 257. Only the remaining events reach
            // the key mapping.
            6 -> {
                val state = captured as FocusNavigator
                val callbacks = capturedOther as ControlState
                val keyEvent = (value as ComposeKeyEvent).nativeKeyEvent
                val inputDevice = keyEvent.device
                if (inputDevice == null ||
                    !inputDevice.supportsSource(513) ||
                    inputDevice.isVirtual ||
                    !CharMatch.match(KeyEventTypes.typeOf(keyEvent), 2) ||
                    keyEvent.source == 257
                ) {
                    false
                } else {
                    when {
                        // For the four directional matches, the moveFocus result becomes the
                        // return value.
                        CarouselSwipe.matches(19, keyEvent) -> {
                            state.moveFocus(5)
                        }
                        CarouselSwipe.matches(20, keyEvent) -> {
                            state.moveFocus(6)
                        }
                        CarouselSwipe.matches(21, keyEvent) -> {
                            state.moveFocus(3)
                        }
                        CarouselSwipe.matches(22, keyEvent) -> {
                            state.moveFocus(4)
                        }
                        CarouselSwipe.matches(23, keyEvent) -> {
                            // Returns true even when no keyboard controller is present and nothing
                            // is shown.
                            callbacks.keyboardController?.show()
                            true
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
            // Id 7 cancels the pending call, discards anything it throws, and returns Unit.
            7 -> {
                val call = captured as PendingCall
                try {
                    call.cancel()
                } catch (_: Throwable) {
                    // Ignore
                }
                Unit
            }
            else -> {
                // Any other id reads two state values. The first becomes alpha and the second
                // translationY, each converted through Number so any numeric type is accepted.
                val state1 = captured as k3_2<*>
                val state2 = capturedOther as k3_2<*>
                val scope = value as GraphicsLayerScope

                scope.alpha = (state1.value as Number).toFloat()
                scope.translationY = (state2.value as Number).toFloat()
                Unit
            }
        }
    }

    /**
     * A response resumes the stored continuation with that response as a success.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        (capturedOther as Continuation<Any?>).resumeWith(Result.success(response))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: HttpCall, e: IOException) {
        // A canceled call never resumes the continuation from here; only failures of calls that
        // were not canceled are passed on.
        val pendingCall = call as PendingCall
        if (!pendingCall.canceled) {
            (capturedOther as Continuation<Any?>).resumeWith(Result.failure(e))
        }
    }
}
