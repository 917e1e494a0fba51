/*
 * Logs one set by name with its repetition count and seconds.
 */
package com.mirotro.sporthelper.journal.data

import java.io.Serializable

data class SetLog(val name: String, val reps: Int, val seconds: Int) : Serializable
