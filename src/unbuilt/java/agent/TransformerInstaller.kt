package agent

import bytecode.TypeCache
import handler.HandlerListener
import handler.HandlerSet
import java.util.concurrent.atomic.AtomicLong
import logging.Logger2
import net.bytebuddy.ByteBuddy
import registry.ListenerRegistry

class TransformerInstaller(
  private val log: Logger2,
  handlers: HandlerSet,
  private val byteBuddy: ByteBuddy
) {
  /**
   * All three fields are set once at construction; the registry entry lives beyond this instance.
   */
  private val lock = Any()
  private val typePool = TypeCache<ClassLoader>()
  private val listener = HandlerListener(handlers)

  init {
    // The listener is registered under its own id as soon as the installer is built.
    ListenerRegistry.register(listener.id, listener)
  }

  companion object {
    private val idCounter = AtomicLong()
  }
}
