/*
 * Drives the shared write/edit journal form, keeping a minutes field and a steps field converted
 * into each other through the active cadence calibration. bind() must run once before anything
 * else. It builds the type, duration and feeling pickers, fills them from an existing entry or
 * from presets, and then attaches the text watchers and click handlers. Selection state lives in
 * selectedType, selectedMinutes and selectedFeeling, and every change re-runs validationError().
 * That result drives the publish button, the tap blocker over it, and the hint text. onSubmit
 * receives the values only once validation passes.
 */
package com.mirotro.sporthelper.journal.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.data.cadence.CadencePaceEngine
import com.mirotro.sporthelper.data.cadence.CadenceStore
import com.mirotro.sporthelper.journal.data.JournalEntry
import com.mirotro.sporthelper.util.applySportSegmentChrome
import com.mirotro.sporthelper.util.dp
import com.mirotro.sporthelper.util.QuickPicks
import com.mirotro.sporthelper.util.setSportSegmentSelected

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

/**
 * 写记录 / 编辑卡片共用的表单逻辑（步数 ↔ 时长互转、单选胶囊、校验）。
 */
class JournalFormDelegate(
    private val root: View,
    private val isEdit: Boolean,
    private val onSubmit: (type: String, minutes: Int, steps: Int, feeling: String, body: String) -> Unit,
) {
    /**
     * Every view is looked up once at construction, so the root layout must contain all of these
     * ids or construction fails.
     */
    private val tvTitle: TextView = root.findViewById(R.id.tv_page_title)
    private val tvSubtitle: TextView = root.findViewById(R.id.tv_page_subtitle)
    private val typeGrid: GridLayout = root.findViewById(R.id.type_grid)
    private val rowDuration: GridLayout = root.findViewById(R.id.row_duration_picks)
    private val etMinutes: TextInputEditText = root.findViewById(R.id.et_minutes)
    private val etSteps: TextInputEditText = root.findViewById(R.id.et_steps)
    private val tvStepsHint: TextView = root.findViewById(R.id.tv_steps_convert_hint)
    private val rowFeeling: LinearLayout = root.findViewById(R.id.row_feeling_picks)
    private val etBody: TextInputEditText = root.findViewById(R.id.et_body)
    private val tvBodyCount: TextView = root.findViewById(R.id.tv_body_count)
    private val tvValidation: TextView = root.findViewById(R.id.tv_validation)
    private val btnPublish: Button = root.findViewById(R.id.btn_publish)
    private val publishBlocker: View = root.findViewById(R.id.publish_blocker)
    private val tvPublishHint: TextView = root.findViewById(R.id.tv_publish_hint)

    /**
     * List order fixes each type's place in the 2×2 grid, and the first entry is the default
     * selection.
     */
    private val types = listOf("跑步", "力量", "拉伸", "其他")
    private val durations = listOf(15, 30, 45, 60)
    private val feelings = listOf("轻松", "刚好", "有点累")

    private var selectedType: String = types[0]
    /**
     * Null means nothing has been chosen yet, and validationError rejects a missing minutes value
     * or feeling.
     */
    private var selectedMinutes: Int? = null
    private var selectedFeeling: String? = null

    /**
     * These are set around programmatic setText calls so that the other field's watcher returns
     * early instead of converting back and looping between minutes and steps.
     */
    private var isSyncingMinutes = false
    private var isSyncingSteps = false

    fun bind(
        existing: JournalEntry? = null,
        presetType: String? = null,
        presetSteps: Int = 0,
    ) {
        val context = root.context
        // This calibration is only used for the initial fill; the watchers read the active
        // calibration again on each edit.
        val cal = CadenceStore.get(context).getActiveCalibration()

        tvTitle.setText(if (isEdit) R.string.journal_edit_title else R.string.journal_write_title)
        val dateFmt = SimpleDateFormat("M月d日 EEEE", Locale.CHINA)
        // The subtitle shows the entry's recordedAt date when editing, otherwise the current time.
        tvSubtitle.text = dateFmt.format(Date(existing?.recordedAt ?: System.currentTimeMillis()))
        btnPublish.setText(if (isEdit) R.string.journal_save_edit else R.string.journal_write_publish)

        buildTypeGrid()
        buildDurationChips()
        buildFeelingChips()

        if (existing != null) {
            selectedType = existing.type
            selectedMinutes = existing.minutes
            selectedFeeling = existing.feeling
            isSyncingMinutes = true
            etMinutes.setText(existing.minutes.toString())
            isSyncingMinutes = false
            // Entries saved with 0 steps get a step count derived from their minutes, so the steps
            // field is never shown empty when editing.
            val steps = if (existing.steps > 0) {
                existing.steps
            } else {
                CadencePaceEngine.minutesToSteps(existing.minutes, cal.cadenceSpm)
            }
            isSyncingSteps = true
            etSteps.setText(steps.toString())
            isSyncingSteps = false
            etBody.setText(existing.body)
        } else {
            // A preset type is applied only if it matches one of the known types, so an unknown
            // value keeps the default.
            if (!presetType.isNullOrEmpty() && types.contains(presetType)) {
                selectedType = presetType
            }
            if (presetSteps > 0) {
                // Clamping keeps the derived duration inside the range validation accepts: a
                // conversion of 0 becomes 1, and one of 250 becomes 180.
                val minutes = CadencePaceEngine.stepsToMinutes(presetSteps, cal.cadenceSpm).coerceIn(1, 180)
                selectedMinutes = minutes
                isSyncingSteps = true
                etSteps.setText(presetSteps.toString())
                isSyncingSteps = false
                isSyncingMinutes = true
                etMinutes.setText(minutes.toString())
                isSyncingMinutes = false
            }
        }

        syncTypeUi()
        syncDurationUi()
        syncFeelingUi()
        updateStepPreview()
        updateBodyCount()
        refreshSubmitState()

        // The watchers are attached only after the initial fill, so filling the fields above does
        // not fire them.
        etMinutes.addTextChangedListener(simpleWatcher { raw ->
            if (isSyncingMinutes) return@simpleWatcher
            // Clearing minutes also clears steps and the chip highlight, keeping all three
            // consistent.
            if (raw.isEmpty()) {
                selectedMinutes = null
                QuickPicks.clearSelection(rowDuration)
                isSyncingSteps = true
                etSteps.text?.clear()
                isSyncingSteps = false
            } else {
                val m = raw.toIntOrNull()
                // Unparseable text sets selectedMinutes to null, so resolvedMinutes also finds no
                // value and validation reports minutes as missing.
                selectedMinutes = m
                if (m != null && durations.contains(m)) {
                    QuickPicks.select(rowDuration, context.getString(R.string.journal_duration_chip, m))
                } else {
                    QuickPicks.clearSelection(rowDuration)
                }
                // A value of 0 or below is stored but does not overwrite the steps field.
                if (m != null && m > 0) {
                    val engineCal = CadenceStore.get(context).getActiveCalibration()
                    val steps = CadencePaceEngine.minutesToSteps(m, engineCal.cadenceSpm)
                    isSyncingSteps = true
                    etSteps.setText(steps.toString())
                    isSyncingSteps = false
                }
            }
            updateStepPreview()
            refreshSubmitState()
        })

        etSteps.addTextChangedListener(simpleWatcher { raw ->
            if (isSyncingSteps) return@simpleWatcher
            // Empty, zero or unparseable step text leaves the minutes field and selectedMinutes
            // untouched.
            val steps = raw.toIntOrNull()
            if (steps != null && steps > 0) {
                val engineCal = CadenceStore.get(context).getActiveCalibration()
                val minutes = CadencePaceEngine.stepsToMinutes(steps, engineCal.cadenceSpm)
                    .coerceIn(1, 180)
                selectedMinutes = minutes
                isSyncingMinutes = true
                etMinutes.setText(minutes.toString())
                isSyncingMinutes = false
                // The chip highlight follows the converted minutes, so a step count that converts
                // to exactly 30 highlights the 30 chip.
                if (durations.contains(minutes)) {
                    QuickPicks.select(rowDuration, context.getString(R.string.journal_duration_chip, minutes))
                } else {
                    QuickPicks.clearSelection(rowDuration)
                }
            }
            updateStepPreview()
            refreshSubmitState()
        })

        etBody.addTextChangedListener(simpleWatcher {
            updateBodyCount()
            refreshSubmitState()
        })

        btnPublish.setOnClickListener {
            validationError()?.let {
                tvValidation.text = it
                tvValidation.visibility = View.VISIBLE
                return@setOnClickListener
            }
            tvValidation.visibility = View.GONE
            // The non-null assertions here rely on validationError having returned null, which
            // requires resolved minutes and a non-empty feeling.
            val minutes = resolvedMinutes()!!
            val steps = resolvedSteps(minutes)
            val body = etBody.text?.toString()?.trim().orEmpty()
            onSubmit(selectedType, minutes, steps, selectedFeeling!!, body)
        }

        // The blocker is visible only while the form is invalid, covering the disabled button so
        // that a tap still shows the current error.
        publishBlocker.setOnClickListener {
            validationError()?.let {
                tvValidation.text = it
                tvValidation.visibility = View.VISIBLE
            }
        }
    }

    private fun buildTypeGrid() {
        // Existing views and button references are dropped first, so the grid holds exactly one
        // button per type.
        typeGrid.removeAllViews()
        typeButtons.clear()
        val ctx = root.context
        types.forEachIndexed { idx, label ->
            val btn = MaterialButton(
                ContextThemeWrapper(ctx, R.style.Widget_SportHelper_Button_Segment),
                null, 0,
            )
            applySportSegmentChrome(btn)
            btn.text = label
            val lp = GridLayout.LayoutParams().apply {
                width = 0
                // Index modulo 2 picks the column and index divided by 2 picks the row; for
                // example, index 3 lands in column 1, row 1. Width 0 with weight 1 splits each row
                // into two equal columns.
                columnSpec = GridLayout.spec(idx % 2, 1f)
                rowSpec = GridLayout.spec(idx / 2)
                setMargins(dp(ctx, 4), dp(ctx, 4), dp(ctx, 4), dp(ctx, 4))
            }
            btn.layoutParams = lp
            btn.setOnClickListener {
                selectedType = label
                syncTypeUi()
                refreshSubmitState()
            }
            typeButtons.add(btn)
            typeGrid.addView(btn)
        }
    }

    /**
     * This list is initialized during construction, before bind calls buildTypeGrid, and
     * syncTypeUi matches buttons to selectedType through it.
     */
    private val typeButtons = mutableListOf<MaterialButton>()

    private fun syncTypeUi() {
        // The selected button is found by comparing its label text with selectedType.
        typeButtons.forEach { btn ->
            setSportSegmentSelected(btn, btn.text == selectedType)
        }
    }

    private fun buildDurationChips() {
        val ctx = root.context
        val labels = durations.map { ctx.getString(R.string.journal_duration_chip, it) }
        // The initial highlight is chosen by rebuilding the chip label from selectedMinutes, so it
        // matches only if the value is one of the listed durations.
        QuickPicks.bindExclusiveGrid(rowDuration, labels, selectedMinutes?.let {
            ctx.getString(R.string.journal_duration_chip, it)
        }) { selectedLabel ->
            if (selectedLabel == null) {
                selectedMinutes = null
                etMinutes.text?.clear()
            } else {
                selectedMinutes = durations.getOrNull(labels.indexOf(selectedLabel))
                // This setText runs without a sync flag, so the minutes watcher fires and fills in
                // the steps for the chosen duration.
                etMinutes.setText(selectedMinutes?.toString().orEmpty())
            }
            refreshSubmitState()
        }
    }

    private fun syncDurationUi() {
        val ctx = root.context
        QuickPicks.select(rowDuration, selectedMinutes?.let {
            ctx.getString(R.string.journal_duration_chip, it)
        })
    }

    private fun buildFeelingChips() {
        QuickPicks.bindExclusive(rowFeeling, feelings, selectedFeeling) { label ->
            selectedFeeling = label
            refreshSubmitState()
        }
    }

    private fun syncFeelingUi() {
        QuickPicks.select(rowFeeling, selectedFeeling)
    }

    /**
     * A selected value takes priority over the typed text; the text is used only when
     * selectedMinutes is null.
     */
    private fun resolvedMinutes(): Int? =
        selectedMinutes ?: etMinutes.text?.toString()?.trim()?.toIntOrNull()

    /**
     * A positive typed step count always wins. Otherwise steps are derived from minutes only for
     * the first type in types, and every other type submits 0.
     */
    private fun resolvedSteps(minutes: Int): Int {
        val manual = etSteps.text?.toString()?.trim()?.toIntOrNull()
        if (manual != null && manual > 0) return manual
        val cal = CadenceStore.get(root.context).getActiveCalibration()
        return if (selectedType == "跑步") {
            CadencePaceEngine.minutesToSteps(minutes, cal.cadenceSpm)
        } else {
            0
        }
    }

    private fun updateStepPreview() {
        val ctx = root.context
        val cal = CadenceStore.get(ctx).getActiveCalibration()
        val stepsInput = etSteps.text?.toString()?.trim()?.toIntOrNull() ?: 0
        val minutes = resolvedMinutes() ?: 0
        // Unlike resolvedSteps, the preview derives steps from minutes for any type, so it can
        // show a figure that is submitted as 0.
        val steps = when {
            stepsInput > 0 -> stepsInput
            minutes > 0 -> CadencePaceEngine.minutesToSteps(minutes, cal.cadenceSpm)
            else -> 0
        }
        tvStepsHint.text = if (steps > 0) {
            val km = CadencePaceEngine.stepsToKm(steps, cal.strideCm)
            val kcal = CadencePaceEngine.stepsToKcal(steps, cal.strideCm, cal.kcalPerKm)
            ctx.getString(
                R.string.journal_steps_converted_preview,
                steps,
                km,
                kcal.roundToInt(),
            )
        } else {
            // With no usable steps or minutes, the hint shows the calibration's cadence and
            // rounded stride instead of a conversion.
            ctx.getString(
                R.string.journal_steps_convert_hint,
                cal.cadenceSpm,
                cal.strideCm.roundToInt(),
            )
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is returned: missing minutes, minutes
     * outside 1..180, no feeling, then body length.
     */
    private fun validationError(): String? {
        val ctx = root.context
        val minutes = resolvedMinutes()
            ?: return ctx.getString(R.string.journal_err_minutes_missing)
        if (minutes !in 1..180) return ctx.getString(R.string.journal_err_minutes_range)
        if (selectedFeeling.isNullOrEmpty()) return ctx.getString(R.string.journal_err_feeling)
        val body = etBody.text?.toString()?.trim().orEmpty()
        // Length is measured after trimming, so "  hi  " counts as 2 characters and is rejected as
        // too short.
        if (body.length < 4) return ctx.getString(R.string.journal_err_body_short)
        if (body.length > 200) return ctx.getString(R.string.journal_err_body_long)
        return null
    }

    /**
     * Called after every input change, so the button state, blocker and hint always reflect the
     * latest validation result.
     */
    private fun refreshSubmitState() {
        val err = validationError()
        val ok = err == null
        btnPublish.isEnabled = ok
        btnPublish.alpha = if (ok) 1f else 0.45f
        publishBlocker.visibility = if (ok) View.GONE else View.VISIBLE
        if (ok) {
            tvPublishHint.text = root.context.getString(R.string.journal_write_ready)
            tvPublishHint.setTextColor(
                ContextCompat.getColor(root.context, R.color.text_secondary),
            )
            // The inline error is hidden once the form becomes valid, so an error shown after a
            // blocker tap does not linger.
            tvValidation.visibility = View.GONE
        } else {
            tvPublishHint.text = err
            tvPublishHint.setTextColor(
                ContextCompat.getColor(root.context, R.color.error),
            )
        }
    }

    private fun updateBodyCount() {
        // This counts raw, untrimmed characters, so the count shown can exceed the length that
        // validation checks.
        val len = etBody.text?.length ?: 0
        tvBodyCount.text = root.context.getString(R.string.journal_body_count, len)
    }

    /**
     * Only afterTextChanged forwards the text, and a null Editable is passed on as an empty
     * string.
     */
    private fun simpleWatcher(after: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            after(s?.toString().orEmpty())
        }
    }
}
