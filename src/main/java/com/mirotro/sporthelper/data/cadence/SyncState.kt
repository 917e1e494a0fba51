/*
 * States for a calibration's sync; the mock sync sets SYNCING, then SYNCED.
 */
package com.mirotro.sporthelper.data.cadence

enum class SyncState { LOCAL_ONLY, SYNCING, SYNCED, FAILED }
