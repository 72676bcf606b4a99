package pl.jaltavik.data.utils

/** The image server's URL of image [path] in the size [alias] names (as the home banners build theirs). */
fun buildImageUrl(path: String, imaginatorUrl: String, alias: ImageAlias): String =
    "$imaginatorUrl${alias.alias}($path,webp)/zdjecie.webp"
