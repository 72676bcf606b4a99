/*
 * Intent sent on each PIN text change, carrying the raw text.
 */
package giftcard

data class OnCardPinInputChanged(val inputValue: String) : GiftCardIntent
