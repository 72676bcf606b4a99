/*
 * Screen navigator for product screens that also exposes the app navigator; openDalvoDor pushes a
 * SizeTableScreen carrying the given arguments.
 */
package app.product2

import app.navigation.ActivityNavigator
import app.navigation.ScreenNavigator
import com.valvotra.modivoapp.feature.product.dalvoDor.DalvoDorScreenArgs
import parcel.AppNavigator
import product.sizetable.SizeTableScreen

class DalvoDorNavigator(
   activityNavigator: ActivityNavigator,
   val appNavigator: AppNavigator
) : ScreenNavigator(activityNavigator){


   fun openDalvoDor(dalvoDorScreenArgs: DalvoDorScreenArgs) {
      navigateTo(
         SizeTableScreen().apply {
            args = dalvoDorScreenArgs
         }
      )
   }
}
