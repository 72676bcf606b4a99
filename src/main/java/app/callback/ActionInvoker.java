/*
 * Packages a callback with one string so the pair can run later as a no-argument function. The
 * variant chosen at construction decides whether the string reaches the callback as is or wrapped
 * in a NavigateIntent or an OnShowUnavailableMethodDescriptionDialog.
 */
package app.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.addressform.NavigateIntent;
import app.checkout.delivery.OnShowUnavailableMethodDescriptionDialog;

public final class ActionInvoker implements Function0 {
   public final int variant;
   public final Function1 callback;
   public final String value;

   public ActionInvoker(Function1 callback, String value, int variant) {
      this.variant = variant;
      this.callback = callback;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      Function1 function;
      String text;
      // Variants 0 and 1, and any value outside 0 to 3, all pass the raw string; only variant 2
      // wraps it in NavigateIntent.
      switch(this.variant) {
      case 0:
         function = this.callback;
         text = this.value;
         function.invoke(text);
         break;
      case 1:
         function = this.callback;
         text = this.value;
         function.invoke(text);
         break;
      case 2:
         function = this.callback;
         text = this.value;
         function.invoke(new NavigateIntent(text));
         break;
      case 3:
         function = this.callback;
         text = this.value;
         // Variant 3 passes an OnShowUnavailableMethodDescriptionDialog, not the raw string.
         function.invoke(new OnShowUnavailableMethodDescriptionDialog(text));
         break;
      default:
         function = this.callback;
         text = this.value;
         function.invoke(text);
      }

      // Unit.INSTANCE is returned whatever the callback gave back.
      return Unit.INSTANCE;
   }
}
