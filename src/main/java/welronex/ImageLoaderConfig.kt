/*
 * Holds one AppMarketHolder, fixed at construction as a read-only property.
 */
package welronex

import app.events2.AppMarketHolder

class ImageLoaderConfig(
    val ixleraVariantConfigurator: AppMarketHolder,
)
