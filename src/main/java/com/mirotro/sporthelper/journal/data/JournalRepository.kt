/*
 * Keeps every journal entry as one JSON list under a single key in a multi-process MMKV store and
 * answers catalog, list, day and week queries from it. Each read decodes the whole list and runs
 * each entry through migrate, which fills defaults and clamps minutes and steps. Each write
 * re-encodes the whole list. Public methods are suspend functions that move to the IO dispatcher,
 * some after a fixed delay, and one shared instance comes from get.
 */
package com.mirotro.sporthelper.journal.data

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 本地仓库（MMKV）。实现复合动作 + 剖面/路线/步数 + 周度统计；
 * 新字段均带默认值，老数据读取时补齐。
 */
class JournalRepository private constructor(context: Context) {

    companion object {
        @Volatile private var instance: JournalRepository? = null
        /**
         * Double-checked locking: the volatile field is read first without the lock, then checked
         * again inside it, so two callers racing here build only one instance.
         */
        fun get(context: Context): JournalRepository = instance ?: synchronized(this) {
            instance ?: JournalRepository(context).also { instance = it }
        }

        fun stripToMidnight(cal: Calendar) {
            cal.set(Calendar.HOUR_OF_DAY, 0); cal.set(Calendar.MINUTE, 0)
            cal.set(Calendar.SECOND, 0); cal.set(Calendar.MILLISECOND, 0)
        }
        /**
         * Returns local midnight, in the default time zone, of the day that contains ms.
         */
        fun dayStart(ms: Long): Long = Calendar.getInstance().run {
            timeInMillis = ms; stripToMidnight(this); timeInMillis
        }
    }

    private val kv       = MMKV.mmkvWithID("journal", MMKV.MULTI_PROCESS_MODE)
    private val gson     = Gson()
    private val app      = context.applicationContext

    /**
     * Each array has seven slots, from index 0 for Monday to 6 for Sunday, counted from
     * weekStartMs at local midnight.
     */
    data class WeekStats(
        val weekStartMs: Long,
        val countsPerDay: IntArray,
        val minutesPerDay: IntArray,
        val stepsPerDay: IntArray = IntArray(7),
    ) {
        val totalCount: Int   get() = countsPerDay.sum()
        val totalMinutes: Int get() = minutesPerDay.sum()
        val totalSteps: Int   get() = stepsPerDay.sum()
    }

    private fun readAll(): List<JournalEntry> {
        val json = kv.decodeString("items") ?: return emptyList()
        val type = object : TypeToken<List<JournalEntry>>() {}.type
        // A null result from fromJson also gives an empty list, so callers never see null.
        val loaded: List<JournalEntry> = gson.fromJson(json, type) ?: return emptyList()
        return loaded.map { migrate(it) }
    }

    /** 老版本条目缺 minutes/steps 时补默认值（防 0 时长 0 步长条/空指针） */
    private fun migrate(e: JournalEntry): JournalEntry = e.copy(
        minutes  = e.minutes.let { if (it == 0) 15 else it }.coerceIn(1, 180),
        steps    = e.steps.coerceAtLeast(0),
        feeling  = e.feeling.orEmpty().ifEmpty { "刚好" },
        planTitle = e.planTitle ?: "",
        setLog   = e.setLog ?: emptyList(),
        route    = e.route ?: emptyList(),
    )
    private fun writeAll(list: List<JournalEntry>) {
        kv.encode("items", gson.toJson(list))
    }

    /* ---------- 目录 / 查询 ---------- */

    suspend fun moves(): List<MoveDef> = withContext(Dispatchers.IO) {
        delay(180)
        val json = app.assets.open("catalog/moves.json")
            .bufferedReader().use { it.readText() }
        // The asset must be a JSON object whose "moves" key holds the list. If the key is missing,
        // the result is an empty list.
        gson.fromJson<Map<String, List<MoveDef>>>(json, object : TypeToken<Map<String, List<MoveDef>>>(){}.type)["moves"].orEmpty()
    }

    suspend fun entries(): List<JournalEntry> = withContext(Dispatchers.IO) {
        delay(120)
        readAll().sortedByDescending { it.recordedAt }
    }

    suspend fun getById(id: Long): JournalEntry? = withContext(Dispatchers.IO) {
        readAll().firstOrNull { it.id == id }
    }

    /** 某天（00:00 起 24h）的条目，按记录时间倒序 */
    suspend fun entriesOnDay(dayStartMs: Long): List<JournalEntry> = withContext(Dispatchers.IO) {
        val end = dayStartMs + TimeUnit.DAYS.toMillis(1)
        // The range is half-open, so an entry stamped exactly at the next midnight belongs to the
        // next day.
        readAll().filter { it.recordedAt in dayStartMs until end }
            .sortedByDescending { it.recordedAt }
    }

    /**
     * 按周一起算的一周统计（offset=0 本周，-1 上周）。
     */
    suspend fun weekStats(weekOffset: Int = 0): WeekStats = withContext(Dispatchers.IO) {
        val cal = Calendar.getInstance()
        // Converts Calendar's Sunday=1..Saturday=7 to Monday=1..Sunday=7: Sunday gives 1+(1+5)%7=7
        // and Monday gives 1+(2+5)%7=1.
        val isoDay = 1 + (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
        // Moves back to this week's Monday, then by whole weeks. On a Wednesday (isoDay 3) with
        // offset -1, it moves -2-7 = -9 days.
        cal.add(Calendar.DAY_OF_YEAR, -(isoDay - 1) + weekOffset * 7)
        stripToMidnight(cal)
        val start = cal.timeInMillis
        val end   = start + TimeUnit.DAYS.toMillis(7)
        val counts = IntArray(7); val mins = IntArray(7); val steps = IntArray(7)
        readAll().forEach { e ->
            if (e.recordedAt in start until end) {
                // Uses the same mapping without the +1, which gives index 0 for Monday through 6
                // for Sunday.
                val idx = (Calendar.getInstance().apply { timeInMillis = e.recordedAt }
                    .get(Calendar.DAY_OF_WEEK) + 5) % 7
                counts[idx]++; mins[idx] += e.minutes; steps[idx] += e.steps
            }
        }
        WeekStats(start, counts, mins, steps)
    }

    /* ---------- 写 ---------- */

    suspend fun add(
        type: String, minutes: Int, feeling: String, body: String,
        planTitle: String = "", setLog: List<SetLog> = emptyList(),
        route: List<RoutePoint> = emptyList(), steps: Int = 0,
    ): Long = withContext(Dispatchers.IO) {
        delay(150)
        val all = readAll().toMutableList()
        // The new id is one more than the largest stored id, or 1 when the list is empty.
        val newId = (all.maxOfOrNull { it.id } ?: 0L) + 1L
        // Inserts at the head, so the stored list stays newest first. Readers still sort by
        // recordedAt.
        all.add(0, JournalEntry(
            id = newId, type = type, minutes = minutes, steps = steps.coerceAtLeast(0),
            feeling = feeling, body = body, recordedAt = System.currentTimeMillis(),
            planTitle = planTitle, setLog = setLog, route = route,
        ))
        writeAll(all); newId
    }

    suspend fun update(entry: JournalEntry) = withContext(Dispatchers.IO) {
        writeAll(readAll().map {
            // The given entry replaces the stored one whole, with editedAt set again. An unknown
            // id leaves the list as it was but still writes it.
            if (it.id == entry.id) entry.copy(editedAt = System.currentTimeMillis())
            else it
        })
    }

    suspend fun delete(id: Long) = withContext(Dispatchers.IO) {
        // An unknown id leaves the list as it was but still writes it.
        writeAll(readAll().filterNot { it.id == id })
    }

    /** 清空本地存档 */
    suspend fun clear() = withContext(Dispatchers.IO) { kv.removeValueForKey("items") }

    /**
     * Sums minutes after migrate has clamped them, so each entry adds at most 180.
     */
    suspend fun totalMinutes(): Int = withContext(Dispatchers.IO) { readAll().sumOf { it.minutes } }
    suspend fun totalCount(): Int = withContext(Dispatchers.IO) { readAll().size }
}
