/*
 * Packages the arguments of one of two composable calls so they can run later as a Function2 of a
 * composer and a flag integer. The first constructor sets index 0 and stores settings-item
 * arguments. The second sets index 1 and stores action-card arguments in the same generic fields.
 * invoke casts the fields back to the types its branch needs, then calls either
 * AccountSettingsScreenKt.settingsItem or ViewUtils2.ActionCard, and returns Unit.
 */
package accountsettings;

import android.os.Parcelable;

import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.o_2;

import com.valvotra.thesign.resources.Image;
import com.valvotra.thesign.resources.Label;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;
import app.club.banner.ClubBannerStyle;
import pricing.AdditionalPriceDataViewEntity;
import app.ui.BadgeStatusViewEntity;
import app.input.ViewUtils2;

// Invokes one of two composables with several stored arguments, chosen by index.
public final class DualComposableLambda implements Function2 {
   /**
    * These stored flag words reach the target call. The first is ORed with 1 and passed through
    * c0_2.F, and the second is passed unchanged.
    */
   public final int changedBits;
   public final int changedBits2;
   public final Object first;
   /**
    * Index 0 selects settingsItem, and any other value selects ActionCard. The constructor that
    * ran fixes the index.
    */
   public final int index;
   public final Modifier modifier;
   public final Function0 onClick;
   /**
    * These slots hold different types per index: Image and ResourceImage in slots three and four
    * for index 0, and Labels for index 1.
    */
   public final Object second;
   public final Parcelable third;
   public final Parcelable fourth;
   public final Object fifth;

   public DualComposableLambda(String first, String second, Modifier modifier, Image third, Image.ResourceImage fourth, BadgeStatusViewEntity fifth, Function0 onClick, int changedBits, int changedBits2) {
      this.index = 0;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.onClick = onClick;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
   }

   /**
    * The parameter order differs from the other constructor, with modifier fifth here, but both
    * fill the same fields.
    */
   public DualComposableLambda(ClubBannerStyle first, Label second, Label third, Label fourth, Modifier modifier, Function0 onClick, AdditionalPriceDataViewEntity fifth, int changedBits, int changedBits2) {
      this.index = 1;
      this.first = first;
      this.second = second;
      this.modifier = modifier;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.onClick = onClick;
      this.changedBits = changedBits;
      this.changedBits2 = changedBits2;
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      switch (this.index) {
         case 0:
            String title = (String)this.first;
            String subtitle = (String)this.second;
            Image image = (Image)this.third;
            Image.ResourceImage resourceImage = (Image.ResourceImage)this.fourth;
            BadgeStatusViewEntity badge = (BadgeStatusViewEntity)this.fifth;
            // Unboxing requires p2 to be an Integer, but the call uses the stored changedBits
            // instead of this value.
            int changed = ((Integer)p2).intValue();
            o_2 composer = (o_2)p1;
            changed = c0_2.F(this.changedBits | 1);
            AccountSettingsScreenKt.settingsItem(title, subtitle, this.modifier, image, resourceImage, badge, this.onClick, composer, changed, this.changedBits2);
            p2 = Unit.INSTANCE;
            break;
         // This default branch covers index 1 and any other value.
         default:
            ClubBannerStyle style = (ClubBannerStyle)this.first;
            Label firstLabel = (Label)this.second;
            Label secondLabel = (Label)this.third;
            Label thirdLabel = (Label)this.fourth;
            AdditionalPriceDataViewEntity priceData = (AdditionalPriceDataViewEntity)this.fifth;
            ((Integer)p2).intValue();
            changed = c0_2.F(this.changedBits | 1);
            ViewUtils2.ActionCard(style, firstLabel, secondLabel, thirdLabel, this.modifier, this.onClick, priceData, (o_2)p1, changed, this.changedBits2);
            p2 = Unit.INSTANCE;
      }

      // Both branches set p2 to Unit.INSTANCE, so the result is always Unit.
      return p2;
   }
}
