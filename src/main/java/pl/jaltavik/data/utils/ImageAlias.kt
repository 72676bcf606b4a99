/*
 * Pairs each fixed image size constant with the alias string naming that width-by-height image
 * variant.
 */
package pl.jaltavik.data.utils

enum class ImageAlias(val alias: String) {
    W64_H64("eob_product_64w_64h"),
    W128_H128("eob_product_128w_128h"),
    @Suppress("unused") W256_H256("eob_product_256w_256h"),
    W512_H512("eob_product_512w_512h"),
    @Suppress("unused") W655_H656("eob_product_656w_656h"),
    W1800_H1800("eob_product_1800w_1800h")
}
