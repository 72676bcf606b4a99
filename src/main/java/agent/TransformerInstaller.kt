/*
 * Wraps the handler map in a proxy interceptor and registers that interceptor with the JVM
 * dispatcher under the interceptor's own id. The id counter sits in the companion object, so it is
 * shared by every installer.
 */
package agent

import io.mockk.proxy.MockKAgentLogger
import io.mockk.proxy.jvm.advice.jvm.JvmMockKProxyInterceptor
import io.mockk.proxy.jvm.advice.jvm.MockHandlerMap
import io.mockk.proxy.jvm.dispatcher.JvmMockKDispatcher
import java.util.concurrent.atomic.AtomicLong
import net.bytebuddy.ByteBuddy
import net.bytebuddy.TypeCache

class TransformerInstaller(
  private val log: MockKAgentLogger,
  handlers: MockHandlerMap,
  private val byteBuddy: ByteBuddy
) {
  private val lock = Any()
  private val typePool = TypeCache<ClassLoader>()
  private val listener = JvmMockKProxyInterceptor(handlers)

  init {
    // Registration happens during construction, so the interceptor is reachable through the
    // dispatcher as soon as an installer exists.
    JvmMockKDispatcher.set(listener.id, listener)
  }

  companion object {
    private val idCounter = AtomicLong()
  }
}
