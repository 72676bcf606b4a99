/*
 * Flags the location prompt, then resolves a location through the view model's location handling.
 */
package app.pickup.support

internal suspend fun PickupPointsViewModel.fetchLocation() {
    mainState.value =
        mainState.value.copy(
            askToTurnOnLocation = true,
        )
    val location = locationManager.getLastLocation()
    handleLocation(location)
}
