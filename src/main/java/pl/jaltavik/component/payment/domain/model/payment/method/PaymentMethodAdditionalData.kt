/*
 * Memberless marker type letting PaymentMethod hold provider-specific data such as
 * PayUAdditionalInfo.
 */
package pl.jaltavik.component.payment.domain.model.payment.method

interface PaymentMethodAdditionalData
