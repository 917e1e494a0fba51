/*
 * Listens to the hardware step counter, which reports the steps counted since boot, and hands the
 * callback the steps counted since this tracker's first reading.
 */
package com.mirotro.sporthelper.data.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class StepCounterTracker(private val onTotal: (Int) -> Unit) : SensorEventListener {

    private var firstReading: Float? = null

    /** Returns false when the device has no step counter or the listener cannot be registered. */
    fun start(manager: SensorManager): Boolean {
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return false
        return manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI)
    }

    fun stop(manager: SensorManager) {
        manager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val sinceBoot = event.values[0]
        val first = firstReading ?: sinceBoot.also { firstReading = it }
        onTotal((sinceBoot - first).toInt())
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
}
