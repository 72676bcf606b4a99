/*
 * Builds the single mocking gateway. The constructor picks an agent factory by JVM vendor,
 * installs the Byte Buddy instrumentation agent under a class lock, tries to inject a boot jar and
 * runs AgentSetup before it wires any component. It then threads one stubRepository, one logger
 * and one gateway access through the instantiator, proxy makers, constructor mocker and recorders,
 * so they all share stub state. The companion first chooses a logging backend and assigns
 * Logger.loggerFactory, then creates instance. If the agent factory or the agent fails to load,
 * construction aborts with an exception.
 */
package app.threadlocal

import app.agent.AgentFactory
import app.agentinstall.AgentInstaller
import app.agentinstall.AttachmentProviders
import app.agentinstall.ProcessLocator
import app.assets.CallRecorderFactories
import app.browser2.AgentSetup
import app.browser2.DefaultAgentFactory
import app.browser2.PlatformBridge
import app.descriptors.GatewayAccess
import app.descriptors.MediaHolder
import app.holder2.Dummy
import app.holder2.InstanceRegistry
import app.holder2.Instantiator
import app.holder2.OptionsDispatcher
import app.holder2.OptionsDispatcherAlt
import app.holder2.ProxyMaker
import app.holder2.TextStyleHolder
import app.inject.BootJarInjector
import app.reflect2.TypeChecks
import app.sdk.StubRepository
import app.serialization2.SignatureMatcher
import logging.Logger
import logging.Logger2
import logging.LoggerFactories
import logging.LoggingBinding
import logging.ProbedLogger
import veltedor.ApiException2
import veltedor.Gateway
import java.lang.instrument.Instrumentation
import java.util.Locale

class MockKInitializer : Gateway {

    /**
     * Property initializers run in declaration order before init, so stubRepository, gatewayAccess
     * and the holders below can already use this logger.
     */
    val logger: Logger2 = Logger2(CallRecorderProvider(this, 6))

    val stubRepository: StubRepository

    val instantiator: Instantiator

    val stubCallback: CallRecorderProvider

    val logFactory: PlatformBridge

    val proxyMaker: ProxyMaker

    val constructorInterceptor: MediaHolder

    val staticProxyMaker: OptionsDispatcherAlt

    val constructorProxyMaker: OptionsDispatcher

    val constructorMocker: TextStyleHolder

    val verificationRecorder: CallRecorderFactories

    val callRecorderHolder: SettingsThreadLocal

    val signatureMatcher: SignatureMatcher

    val stubRepositoryHolder: StubRepository

    init {
        // Consumed only by the instantiator below.
        val instanceRegistry = InstanceRegistry()

        // Android runtimes need the separately packaged agent factory
        val vendor = System.getProperty("java.vendor", "")
        val locale = Locale.US
        // For a vendor string such as "The Android Project", the lowercased text contains android,
        // so the Android factory is loaded by name.
        val agentFactory: AgentFactory = if (vendor.lowercase(locale).contains("android")) {
            val factory = try {
                val factoryClass = AgentFactory::class
                // Because the class is loaded reflectively by name, a missing class or a failing
                // constructor surfaces as an exception here. It is rethrown as ApiException2 with
                // code 0, and the cause is kept.
                val created = Class.forName("io.mockk.proxy.android.AndroidMockKAgentFactory")
                    .getDeclaredConstructor()
                    .newInstance()
                // The result of this check is not used, and created is returned as is.
                TypeChecks.cast(factoryClass, created)
                created
            } catch (ex: Exception) {
                throw ApiException2(
                    0,
                    "Failed to load plugin. io.mockk.proxy.android.AndroidMockKAgentFactory Android instrumented test is running, include 'io.mockk:mockk-android' dependency instead 'io.mockk:mockk'",
                    ex
                )
            }
            factory as AgentFactory
        } else {
            val factory = try {
                val factoryClass = AgentFactory::class
                val created = DefaultAgentFactory::class.java
                    .getDeclaredConstructor()
                    .newInstance()
                TypeChecks.cast(factoryClass, created)
                created
            } catch (ex: Exception) {
                throw ApiException2(
                    0,
                    "Failed to load plugin. io.mockk.proxy.jvm.JvmMockKAgentFactory Check if you included 'io.mockk:mockk-android' dependency instead of 'io.mockk:mockk'",
                    ex
                )
            }
            factory as AgentFactory
        }

        val agentLogFactory = PlatformBridge(2)
        // The rest of init uses this factory's members: its log, instantiator and proxy makers.
        val jvmFactory = agentFactory as DefaultAgentFactory
        jvmFactory.log = PlatformBridge.logger(DefaultAgentFactory::class.java)
        val injector = BootJarInjector(PlatformBridge.logger(BootJarInjector::class.java))

        // Locking on the AgentInstaller class means two threads running this block can't both
        // install. An existing instrumentation is reused; otherwise install runs and the lookup is
        // repeated, and a null result still throws.
        val installed: Instrumentation = synchronized(AgentInstaller::class.java) {
            AgentInstaller.instrumentation() ?: run {
                AgentInstaller.install(AttachmentProviders.DEFAULT, ProcessLocator.INSTANCE.strategy.resolve())
                AgentInstaller.instrumentation()
                    ?: throw IllegalStateException("The Byte Buddy agent is not initialized or unavailable")
            }
        }
        var instrumentation: Instrumentation? = installed
        jvmFactory.log.debug("Byte buddy agent installed")
        // When the boot jar can't be injected, AgentSetup is run with null instead of the
        // installed instrumentation.
        if (!injector.inject(installed)) {
            jvmFactory.log.debug("Can't inject boot jar.")
            instrumentation = null
        }
        AgentSetup(jvmFactory, agentLogFactory, instrumentation).run()

        // This is created after AgentSetup has run, so all the wiring below happens only once the
        // agent step has finished.
        stubRepository = StubRepository(logger)
        instantiator = Instantiator(jvmFactory.jvmInstantiator, instanceRegistry)
        stubCallback = CallRecorderProvider(this, 0)
        logFactory = PlatformBridge(6)

        // Five arguments: CallRecorderProvider ids 5 and 0, the repository, the logger, and null
        // in the last slot.
        val gatewayAccess = GatewayAccess(
            CallRecorderProvider(this, 5),
            stubCallback,
            stubRepository,
            logger,
            null
        )
        proxyMaker = ProxyMaker(jvmFactory.jvmProxyMaker, instantiator, stubRepository, gatewayAccess)
        // proxyMaker has to exist before this variant can be built. The static, constructor and
        // constructor-mocker makers use this variant, while proxyMaker itself holds the plain
        // gatewayAccess.
        val mockGatewayAccess = GatewayAccess.withMockFactory(gatewayAccess, proxyMaker)

        constructorInterceptor = MediaHolder(stubRepository, logger)

        staticProxyMaker = OptionsDispatcherAlt(jvmFactory.jvmStaticProxyMaker, stubRepository, mockGatewayAccess)

        constructorProxyMaker = OptionsDispatcher(jvmFactory.jvmProxyMaker, stubRepository, mockGatewayAccess)

        constructorMocker = TextStyleHolder(
            jvmFactory.jvmConstructorProxyMaker,
            constructorInterceptor,
            proxyMaker,
            jvmFactory.jvmProxyMaker,
            mockGatewayAccess
        )

        // The recorder factories combine providers 2, 3 and 4 with a bound reference to verifier
        // on this instance.
        verificationRecorder = CallRecorderFactories(
            CallRecorderProvider(this, 2),
            CallRecorderProvider(this, 3),
            this::verifier,
            CallRecorderProvider(this, 4)
        )

        // Both receive this while stubRepositoryHolder is still unassigned, because it is set
        // last.
        callRecorderHolder = SettingsThreadLocal(this)
        signatureMatcher = SignatureMatcher(this)

        // A second repository, built from the first one and the logger.
        stubRepositoryHolder = StubRepository(stubRepository, logger)
    }

    companion object {

        /**
         * Starts null and is mutable, unlike the other companion values.
         */
        var stubFactory: Dummy? = null

        val defaultMode: CmsMenuListItem

        val instance: MockKInitializer

        val defaultState: CityComponentType

        init {
            // Prefer the primary logging backend when its classes are present
            val loggerFactory = try {
                // Constructing ProbedLogger with LoggingBinding fails with ClassNotFoundException
                // or NoClassDefFoundError when the primary backend's classes are absent.
                // NoClassDefFoundError is an Error, not an Exception, so it needs its own catch.
                ProbedLogger(LoggingBinding::class)
                LoggerFactories.PRIMARY
            } catch (ex: ClassNotFoundException) {
                LoggerFactories.FALLBACK
            } catch (ex: NoClassDefFoundError) {
                LoggerFactories.FALLBACK
            }
            // Assigned before the startup message and before instance is created below.
            Logger.loggerFactory = loggerFactory
            Logger.loggerFactory(MockKInitializer::class).debug(CityComponentType.STARTUP_MESSAGE)
            defaultMode = CmsMenuListItem.DEFAULT
            // defaultMode is assigned before instance but defaultState only after it, so
            // defaultState is still unset while the constructor runs.
            instance = MockKInitializer()
            defaultState = CityComponentType.DEFAULT
        }
    }
}
