/*
 * Defines three training intensity tiers, each with a stride factor, a default cadence inside its
 * min–max band, a calorie factor, main-session minutes and a description cue.
 */
package com.mirotro.sporthelper.data.cadence

/**
 * 强度档位 — 名称、步幅系数、默认与区间步频（步/分钟）、热量系数、主训练时长（分钟）及档位说明。
 */
enum class IntensityZone(
    val displayName: String,
    val strideFactor: Double,
    val defaultSpm: Int,
    val minSpm: Int,
    val maxSpm: Int,
    val kcalFactor: Double,
    val mainMinutes: Int,
    /** 档位特征说明文案 */
    val summaryCue: String
) {
    FAT_BURN("燃脂巡航", 0.415, 142, 126, 152, 0.90, 25,
        "平稳呼吸与持续步频，适合中长距离稳态燃脂"),
    AEROBIC("有氧提速", 0.450, 160, 150, 172, 1.03, 20,
        "提升心肺耐力与步频稳定性，适合日常主力配速"),
    INTERVAL("间歇冲刺", 0.495, 178, 168, 196, 1.16, 15,
        "高步频强推进节奏，适合短时高效配速突破")
}
