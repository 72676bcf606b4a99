package app.cyravan

/**
 * Exposes one shared CyraVanConfigurator to its consumers.
 */
class RetailConfiguratorHolder(
    val cyraVanConfigurator: CyraVanConfigurator,
)
