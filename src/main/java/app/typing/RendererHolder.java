package app.typing;

/**
 * Holds one eagerly created instance, shared through INSTANCE.
 */
public final class RendererHolder {

    public static final RendererHolder INSTANCE = new RendererHolder();
}
