/*
 * Simulates uploading a step calibration by writing a SYNCING receipt state to the shared
 * CadenceStore, then pausing 420 ms on the IO dispatcher. It then stores SYNCED with a generated
 * receipt id and timestamp, and returns that same pair.
 */
package com.mirotro.sporthelper.data.cadence

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object MockStepSyncRepository {
    suspend fun syncCalibration(context: Context, calibrationId: String): StepSyncReceipt = withContext(Dispatchers.IO) {
        val store = CadenceStore.get(context)
        store.updateSyncReceipt(calibrationId, SyncState.SYNCING, null, 0L)
        delay(420)
        val stamp = System.currentTimeMillis()
        // Seeding Random with the timestamp gives a suffix from 1000 to 9999, so the id reads
        // "STP-", the eight-digit date, then four digits.
        val receiptId = "STP-${SimpleDateFormat("yyyyMMdd", Locale.US).format(Date(stamp))}-${Random(stamp).nextInt(1000, 10000)}"
        store.updateSyncReceipt(calibrationId, SyncState.SYNCED, receiptId, stamp)
        StepSyncReceipt(receiptId, stamp)
    }
}
