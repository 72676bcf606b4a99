package checkout;

/**
 * The type under which the Koin module binds signout.KoinLazyHolder (the offline sign-out). No line calls a
 * member through it.
 */
public interface CheckoutFeatureFlags {
}
