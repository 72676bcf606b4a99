/*
 * Implements Recorder by keeping three constructor arguments as public fields and running setup
 * hooks during construction. The companion's initializer obtains a logger for the class from
 * LoggerSettings.factory once. Each instance then runs initialState with itself, followed by
 * StartAction, and runWrapped runs WrapAction with the instance before a supplied block.
 */
package app.assets

import common.Holder
import diagnostics.Logger
import diagnostics.Logger2
import diagnostics.LoggerSettings
import instantiation.Instantiator
import kotlin.reflect.KClass
import recorder.MockFactory
import recorder.Recorder
import recording.AnyValueGeneratorFactory
import recording.InitialStateFactory
import recording.StartAction
import recording.WrapAction
import signature.SignatureValueGenerator

class MockConfig(
    stubRepo: Holder,
    instantiator: Instantiator,
    signatureValueGenerator: SignatureValueGenerator,
    mockFactory: MockFactory,
    anyValueGenerator: AnyValueGeneratorFactory,
    safeToString: Logger2,
    factories: RecorderFactories,
    initialState: InitialStateFactory,
    ack: Holder,
) : Recorder {

    @JvmField
    val anyValueGenerator: () -> Any? = anyValueGenerator

    @JvmField
    val safeToString: Logger2 = safeToString

    @JvmField
    val factories: RecorderFactories = factories

    companion object {
        init {
            (LoggerSettings.factory as (KClass<*>) -> Logger).invoke(MockConfig::class)
        }
    }

    init {
        ArrayList<Any?>()
        // The property initializers above run before this block, so initialState already sees the
        // three fields set.
        initialState.invoke(this)
        StartAction.INSTANCE.invoke()
    }

    /**
     * Runs [block] after invoking the wrap action with this instance.
     */
    fun runWrapped(block: () -> Any?): Any? {
        // If the wrap action throws, block never runs; otherwise block's result is returned as is.
        WrapAction.INSTANCE.invoke(this)
        return block()
    }
}
