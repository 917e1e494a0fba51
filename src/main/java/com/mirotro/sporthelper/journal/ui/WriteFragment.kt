/*
 * Hosts the journal write form and saves each submitted entry. On view creation it marks the Write
 * tab and builds a JournalFormDelegate bound to empty values. On submit it saves the entry through
 * JournalRepository inside the fragment's lifecycle scope, shows a toast, clears the form and asks
 * MainActivity to open the home tab.
 */
package com.mirotro.sporthelper.journal.ui

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.mirotro.sporthelper.R
import com.mirotro.sporthelper.journal.data.JournalRepository
import com.mirotro.sporthelper.ui.main.MainActivity
import kotlinx.coroutines.launch

class WriteFragment : Fragment(R.layout.fragment_journal_write) {

    /**
     * Stays null until onViewCreated, and every use goes through ?., so applyPreset does nothing
     * if it is called before the view exists.
     */
    private var form: JournalFormDelegate? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindJournalTab(JournalTabArt.Write)
        form = JournalFormDelegate(view, false) { type, minutes, steps, feeling, body ->
            lifecycleScope.launch {
                val repo = JournalRepository.get(requireContext())
                // The callback delivers steps third, but it is passed by name after body, so the
                // callback's argument order does not have to match add's.
                repo.add(type, minutes, feeling, body, steps = steps)
                Toast.makeText(requireContext(), R.string.journal_write_ok, Toast.LENGTH_SHORT).show()
                // Rebinding with two nulls resets the form, so a second entry starts empty.
                form?.bind(null, null)
                (activity as? MainActivity)?.openHomeTab()
            }
        }
        form?.bind(null, null)

        view.findViewById<View>(R.id.btn_open_plan).setOnClickListener {
            startActivity(WorkoutPlanActivity.intent(requireContext()))
        }
    }

    /**
     * Apply a plan preset. Keeps the user on this tab and just prefills.
     */
    fun applyPreset(type: String) {
        // The existing form is rebound with only the type set, which prefills it without saving or
        // switching tabs.
        form?.bind(null, type)
    }
}
