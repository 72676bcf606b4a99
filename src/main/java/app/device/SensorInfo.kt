/*
 * Plain holder for a sensor's name and its vendor's name.
 */
package app.device

class SensorInfo(
    val sensorName: String,
    val vendorName: String
)
