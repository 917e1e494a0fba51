/*
 * Records one day's step counts under a date key. The total adds the sensor increment and the
 * manual bonus but excludes the sensor base.
 */
package com.mirotro.sporthelper.data.cadence

import java.io.Serializable

/**
 * 每日步数快照 — 按日期键记录。
 *
 * 总步数 = 传感器当日增量 + 手动补充步数（不小于 0）。
 */
data class DailyStepSnapshot(
    val dateKey: String,
    val sensorBaseSteps: Int = 0,
    val sensorDeltaSteps: Int = 0,
    val manualBonusSteps: Int = 0
) : Serializable {
    val totalSteps: Int
        get() = (sensorDeltaSteps + manualBonusSteps).coerceAtLeast(0)
}
