/*
 * Names the two slug kinds, which parallel Slug's two properties.
 */
package pl.jaltavik.base.common.core.model

enum class SlugType {
    PERSONALIZED,
    SIMILAR_BRAND
}
