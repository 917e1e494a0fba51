/*
 * Persists cadence calibrations and per-day step snapshots in one multi-process MMKV store. Each
 * collection is kept as a single Gson JSON string under its own key, so every change reads the
 * whole collection, edits it in memory and writes it all back. The active calibration is stored
 * only as an id and is resolved against the list on each read. If that id is missing it falls back
 * to the newest calibration, or to a built-in baseline when none exist. Callers reach the store
 * through a process-wide singleton built from the application context.
 */
package com.mirotro.sporthelper.data.cadence

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 步频/步幅与步数本地仓库 — 基于 MMKV 存储。
 */
class CadenceStore private constructor(context: Context) {

    /**
     * MULTI_PROCESS_MODE lets the same MMKV file be opened from more than one process of the app.
     */
    private val kv = MMKV.mmkvWithID("chifeng_cadence_v1", MMKV.MULTI_PROCESS_MODE)
    private val gson = Gson()

    companion object {
        private const val KEY_CALIBRATIONS = "calibrations"
        private const val KEY_ACTIVE_ID = "active_id"
        private const val KEY_SNAPSHOTS = "snapshots"

        @Volatile
        private var instance: CadenceStore? = null

        fun get(context: Context): CadenceStore {
            // Double-checked locking: the volatile field makes a finished instance visible to
            // other threads, and the second null check inside the lock stops two threads from each
            // building one.
            return instance ?: synchronized(this) {
                instance ?: CadenceStore(context.applicationContext).also { instance = it }
            }
        }
    }

    // ===== 校准数据 =====

    fun getCalibrations(): List<CadenceCalibration> {
        // A missing key and unparsable JSON both yield an empty list, so corrupt data reads as "no
        // calibrations" until the next write replaces it.
        val json = kv.decodeString(KEY_CALIBRATIONS) ?: return emptyList()
        return try {
            // The TypeToken subclass keeps the generic element type that erasure would otherwise
            // drop, so Gson builds CadenceCalibration objects.
            val type = object : TypeToken<List<CadenceCalibration>>() {}.type
            val list: List<CadenceCalibration>? = gson.fromJson(json, type)
            (list.orEmpty()).sortedByDescending { it.createdAt }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /** 当前使用的校准 — 无记录时返回内置默认基线 */
    fun getActiveCalibration(): CadenceCalibration {
        val calibrations = getCalibrations()
        if (calibrations.isEmpty()) return CadencePaceEngine.defaultBaseline()
        val activeId = kv.decodeString(KEY_ACTIVE_ID)
        // A stale or absent active id falls back to the first entry, which is the newest by
        // createdAt because getCalibrations sorts descending.
        return calibrations.firstOrNull { it.id == activeId } ?: calibrations.first()
    }

    fun hasUserCalibration(): Boolean = getCalibrations().isNotEmpty()

    fun saveCalibration(calibration: CadenceCalibration) {
        val list = getCalibrations().filter { it.id != calibration.id }.toMutableList()
        // Any entry with the same id is replaced rather than duplicated. Insertion order does not
        // matter because reads re-sort by createdAt.
        list.add(0, calibration)
        writeCalibrations(list)
        // Saving always makes the saved calibration the active one.
        kv.encode(KEY_ACTIVE_ID, calibration.id)
    }

    fun setActiveCalibration(id: String) {
        val list = getCalibrations()
        // An unknown id is ignored, so the active key never points at a missing entry through this
        // path.
        if (list.any { it.id == id }) {
            kv.encode(KEY_ACTIVE_ID, id)
        }
    }

    fun deleteCalibration(id: String) {
        val list = getCalibrations().filter { it.id != id }
        writeCalibrations(list)
        // Only when the deleted entry was active does the pointer move to the newest remaining
        // one, or get cleared if none remain.
        if (kv.decodeString(KEY_ACTIVE_ID) == id) {
            list.firstOrNull()?.id?.let { kv.encode(KEY_ACTIVE_ID, it) }
                ?: kv.removeValueForKey(KEY_ACTIVE_ID)
        }
    }

    fun updateSyncReceipt(id: String, state: SyncState, receiptId: String?, syncTime: Long) {
        val list = getCalibrations().map {
            // If no entry matches the id, the list is written back unchanged.
            if (it.id == id) it.copy(
                syncState = state,
                syncReceiptId = receiptId,
                syncTime = syncTime
            ) else it
        }
        writeCalibrations(list)
    }

    private fun writeCalibrations(list: List<CadenceCalibration>) {
        kv.encode(KEY_CALIBRATIONS, gson.toJson(list))
    }

    // ===== 每日步数 =====

    /** 本地日期键（yyyy-MM-dd） */
    fun todayKey(nowMs: Long = System.currentTimeMillis()): String {
        // The formatter uses the device's default time zone, so the key is the local calendar
        // date. Locale.US keeps the digits ASCII.
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(nowMs))
    }

    fun getDailySnapshot(dateKey: String = todayKey()): DailyStepSnapshot {
        return readSnapshots()[dateKey] ?: DailyStepSnapshot(dateKey = dateKey)
    }

    fun addManualSteps(delta: Int, dateKey: String = todayKey()): DailyStepSnapshot {
        val map = readSnapshots().toMutableMap()
        val snap = map[dateKey] ?: DailyStepSnapshot(dateKey = dateKey)
        // The bonus is clamped at zero. For example, 200 plus a delta of −500 gives 0, not −300.
        val updated = snap.copy(manualBonusSteps = (snap.manualBonusSteps + delta).coerceAtLeast(0))
        map[dateKey] = updated
        writeSnapshots(map)
        return updated
    }

    /** 传感器步数：记录当日起算基数与累计增量（单调不减） */
    fun updateSensorSteps(
        sensorDelta: Int,
        sensorBase: Int = 0,
        dateKey: String = todayKey()
    ): DailyStepSnapshot {
        val map = readSnapshots().toMutableMap()
        val snap = map[dateKey] ?: DailyStepSnapshot(dateKey = dateKey)
        // The stored increment only grows. A stored 3000 with an incoming 2800 stays 3000, and a
        // negative input counts as 0.
        val newDelta = maxOf(snap.sensorDeltaSteps, sensorDelta.coerceAtLeast(0))
        // The base is taken only while the stored base is 0, so the first positive base of the day
        // is kept.
        val updated = snap.copy(
            sensorBaseSteps = if (snap.sensorBaseSteps > 0) snap.sensorBaseSteps else sensorBase,
            sensorDeltaSteps = newDelta
        )
        map[dateKey] = updated
        writeSnapshots(map)
        return updated
    }

    fun stepsForDateKey(dateKey: String): Int = getDailySnapshot(dateKey).totalSteps

    private fun readSnapshots(): Map<String, DailyStepSnapshot> {
        val json = kv.decodeString(KEY_SNAPSHOTS) ?: return emptyMap()
        return try {
            val type = object : TypeToken<Map<String, DailyStepSnapshot>>() {}.type
            val map: Map<String, DailyStepSnapshot>? = gson.fromJson(json, type)
            map.orEmpty()
        } catch (_: Exception) {
            emptyMap()
        }
    }

    private fun writeSnapshots(map: Map<String, DailyStepSnapshot>) {
        kv.encode(KEY_SNAPSHOTS, gson.toJson(map))
    }
}
