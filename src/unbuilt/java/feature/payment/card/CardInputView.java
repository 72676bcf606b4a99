/*
 * NewCardView subclass whose only addition is a public finishInflate, which lets outside callers
 * run the protected onFinishInflate hook directly.
 */
package feature.payment.card;

import android.content.Context;
import android.util.AttributeSet;

import com.payu.android.front.sdk.payment_add_card_module.view.NewCardView;

public final class CardInputView extends NewCardView {
    public void finishInflate() {
        super.onFinishInflate();
    }

    public CardInputView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
