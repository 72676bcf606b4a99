package app.analytics.events

import app.analytics.stringParam
import app.analytics.intParam
import app.analytics.doubleParam
import analytics.event.GenericDiscountAddedConfirm
import app.json2.FirebaseEvent

/**
      discount_added_confirm,
          code=kod jeśli 100% cashback lub option z wyborem sklepu;
         result=select, 1 jeśli voucher, 0 jeśli cashback;
         cart_sum=cena koszyka przed rabatem;
         cart_sum_discount=cena koszyka z rabatem;
 */

data class FirebaseDiscountAddedConfirm(
    val code: String,
    val result: Int,
    val cartSum: Double?,
    val cartSumDiscount: Double?,
) : FirebaseEvent {
    /**
     * Every field is copied as is; the two cart sums may be null.
     */
    constructor(event: GenericDiscountAddedConfirm) : this(
        code = event.code,
        result = event.result,
        cartSum = event.cartSum,
        cartSumDiscount = event.cartSumDiscount,
    )

    /**
     * Sent under "discount_added_confirm".
     */
    override val eventName: String = "discount_added_confirm"

    /**
     * The string helper takes key first, while the int and double helpers take value first;
     * swapping them when editing would compile only if types line up.
     */
    override val params: Map<String, Any?>
        get() =
            listOfNotNull(stringParam("code", code),
                result.intParam("result"),
            cartSum.doubleParam("cart_sum"),
            cartSumDiscount.doubleParam("cart_sum_discount"),
            ).toMap()
}
