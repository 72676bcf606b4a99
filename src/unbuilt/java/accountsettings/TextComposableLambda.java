/*
 * Defers a call to one of eight composables that each take a single string, as a Function2 of a
 * composer and a flag integer. The one-argument constructor fixes index 5, which builds a modifier
 * and passes the string to ImageComposables.AsyncImage. Index 5 is the only branch that reads the
 * incoming flags. Every other branch only unboxes them and passes c0_2.F(1) with the text, and all
 * branches return Unit.
 */
package accountsettings;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.v_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.account.ui.AccountScreens;
import sellevel.SelleVelComposablesKt;
import app.product.availability.ProductInFenteRoScreenKtKt;
import app.notification.PromotionComposables;
import app.productpage2.ProductPageComponents;
import app.actions3.CartComponents;
import app.theme.palette.ColorSchemes;
import app.theme.palette.LightColorScheme;
import app.image2.ImageComposables;
import composition.ShapeHolder;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import shapes.ClipShapes;

// Invokes one of several composables taking a single text, chosen by index.
public final class TextComposableLambda implements Function2 {
   public final int index;
   public final String text;

   public TextComposableLambda(String text) {
      this.index = 5;
      this.text = text;
   }

   /**
    * dummy is ignored; only index selects the branch.
    */
   public TextComposableLambda(String text, int dummy, int index) {
      this.index = index;
      this.text = text;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      int selector = this.index;
      o_2 composerObj = (o_2)p1;
      int flags;
      Unit result;
      switch (selector) {
         case 0:
            ((Integer)p2).intValue();
            flags = c0_2.F(1);
            AccountSettingsScreenKt.sectionTitle(this.text, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 1:
            ((Integer)p2).intValue();
            flags = c0_2.F(1);
            AccountScreens.Title(this.text, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 2:
            ((Integer)p2).intValue();
            flags = c0_2.F(1);
            SelleVelComposablesKt.Title(this.text, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 3:
            ((Integer)p2).intValue();
            flags = c0_2.F(1);
            ProductInFenteRoScreenKtKt.InFenteRoLabel(this.text, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 4:
            ((Integer)p2).intValue();
            flags = c0_2.F(1);
            PromotionComposables.Subtitle(this.text, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         case 5:
            flags = (Integer)p2;
            // changed is false only when the low two bits equal 2. For example, flags 6 (binary
            // 110) gives false and flags 7 gives true. Both changed and flags & 1 go to O.
            boolean changed = (flags & 3) != 2;
            v_2 composerImpl = (v_2)composerObj;
            // compose the image unless the composer can skip this group
            if (composerImpl.O(flags & 1, changed)) {
               Modifier widthModifier = androidx.compose.foundation.layout.a_2.c(ModifierCompanion.INSTANCE, 0.75F);
               // The result is unused, so the call only dereferences colorTokens, which throws if
               // it is null.
               ColorSchemes.colorTokens.getClass();
               Modifier imageModifier = androidx.compose.foundation.a_2.b(widthModifier, LightColorScheme.secondary, ClipShapes.DEFAULT);
               ShapeHolder placeholder = ProductPageComponents.defaultLambda;
               ImageComposables.AsyncImage(this.text, imageModifier, null, placeholder, null, null, composerImpl, 24576, 108);
            } else {
               composerImpl.R();
            }

            result = Unit.INSTANCE;
            break;
         case 6:
            ((Integer)p2).intValue();
            flags = c0_2.F(1);
            ProductPageComponents.ProductCode(this.text, composerObj, flags);
            result = Unit.INSTANCE;
            break;
         // Index 7 and any unlisted value call CartComponents.showTextLine.
         default:
            ((Integer)p2).intValue();
            flags = c0_2.F(1);
            CartComponents.showTextLine(this.text, composerObj, flags);
            result = Unit.INSTANCE;
      }

      return result;
   }
}
