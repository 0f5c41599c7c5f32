/*
 * Survey list screen. onCreate fetches the SurveyViewModel and passes a SurveyFactory to
 * setIfAbsent on surveyLiveData. onCreateView binds the progress-state layout to that holder's
 * content and logs a screen event. onCreate has to run first, because the view model field is
 * lateinit.
 */
package survey3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProgressStateBinding
import app.improve.ActivityOpenClickListener
import app.root.BaseListFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class SurveyFragment : BaseListFragment() {
    companion object {}
    private lateinit var androidViewModel: SurveyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(SurveyViewModel::class.java)
        androidViewModel.surveyLiveData.setIfAbsent(SurveyFactory(androidViewModel))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = ProgressStateBinding.inflate(layoutInflater, container, false)

        binding.lifecycleOwner = this
        binding.setViewModel(androidViewModel.surveyLiveData.get())
        binding.executePendingBindings()

        androidViewModel.trackEvent("survey_screen")
        // A tap on the progress bar goes to an ActivityOpenClickListener that is built on this
        // fragment.
        binding.progressBar.setOnClickListener(ActivityOpenClickListener(this))

        return binding.root
    }
}
