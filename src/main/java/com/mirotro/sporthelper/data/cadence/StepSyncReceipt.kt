/*
 * Serializable sync result holding the generated receipt id and its epoch-millisecond sync time.
 */
package com.mirotro.sporthelper.data.cadence

import java.io.Serializable

data class StepSyncReceipt(
    val receiptId: String,
    val syncedAt: Long,
) : Serializable
