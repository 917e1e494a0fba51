package com.mirotro.sporthelper.util

import android.content.Context
import kotlin.math.roundToInt

/** Converts density-independent pixels to whole pixels for this context's screen. */
fun dp(context: Context, value: Int): Int = (value * context.resources.displayMetrics.density).roundToInt()
