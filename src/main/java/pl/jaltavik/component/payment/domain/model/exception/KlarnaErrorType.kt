/*
 * Classifies Klarna SDK failures as authorization, initialization or any other kind.
 */
package pl.jaltavik.component.payment.domain.model.exception

enum class KlarnaErrorType {
    AUTHORIZATION, INITIALIZATION, OTHER
}
