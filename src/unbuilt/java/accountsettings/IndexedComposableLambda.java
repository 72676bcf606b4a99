/*
 * Wraps one of eleven composables that each take a single Function0 callback, so the call can run
 * later as a Function2 of a composer and a flag integer. The constructor stores the selector and
 * callback. invoke chooses the composable by selector and passes it the callback, the composer and
 * c0_2.F(1), then returns Unit.
 */
package accountsettings;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.favorites.FavoritesScreen;
import app.payment.cardinfo.CardInfoScreenKt;
import app.compose3.PaymentMethodsScreenKt;
import delivery.DeliveryMethodsScreenKt;
import app.actions3.CartComposablesKt;
import checkout.finalize.FinalizeScreenDialogsKt;
import app.ui.apperror.CartUiUtils;
import appupdate.ElveRixScreensKt;

// Invokes one of several composables taking a single callback, chosen by index.
public final class IndexedComposableLambda implements Function2 {
   /**
    * The callback is passed unchanged to whichever composable the index selects.
    */
   public final Function0 content;
   public final int index;

   /**
    * The first int argument is ignored; only switchIndex and content are kept.
    */
   public IndexedComposableLambda(int i, int switchIndex, Function0 content) {
      this.index = switchIndex;
      this.content = content;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int selector = this.index;
      o_2 composerObj = (o_2)p1;
      ((Integer)p2).intValue();
      Unit result;
      int flags;
      switch (selector) {
         case 0:
            flags = c0_2.F(1);
            AccountSettingsScreenKt.cookieConsentItem(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 1:
            flags = c0_2.F(1);
            CardInfoScreenKt.CardInfoScreen(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 2:
            flags = c0_2.F(1);
            PaymentMethodsScreenKt.UnavailableReasonLabel(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 3:
            flags = c0_2.F(1);
            PaymentMethodsScreenKt.UnavailableMethodDialog(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 4:
            flags = c0_2.F(1);
            DeliveryMethodsScreenKt.showUnavailableReason(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 5:
            flags = c0_2.F(1);
            CartComposablesKt.RemoveButton(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 6:
            flags = c0_2.F(1);
            FavoritesScreen.RemoveActionButton(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 7:
            flags = c0_2.F(1);
            FinalizeScreenDialogsKt.enableNotificationsDialog(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 8:
            flags = c0_2.F(1);
            FinalizeScreenDialogsKt.failedPaymentDialog(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 9:
            flags = c0_2.F(1);
            CartUiUtils.showMerchantAboutDialog(this.content, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         // Index 10 and any unlisted value, including negatives, show ElveRixScreen.
         default:
            flags = c0_2.F(1);
            ElveRixScreensKt.ElveRixScreen(this.content, composerObj, flags);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
