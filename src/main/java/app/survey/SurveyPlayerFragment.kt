/*
 * Plays a survey identified by an id, a URL or both, read from the fragment arguments. onCreate
 * shows an error only when both are absent, and otherwise offers a SurveyPlayerProvider to the
 * view model's player holder. onCreateView binds the held player as the layout's view model.
 * Whether the fragment handles back presses is decided on each query by the view model's
 * onBackPressed.
 */
package app.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.api.ErrorDialogs
import app.databinding.SurveyPlayerBinding
import app.dialog.Availability
import app.dialog.BackPressCallback
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent
import java.lang.ref.WeakReference

/**
 * Either key may be missing; the provider receives both values and accepts null for each.
 */
internal const val SURVEY_ID_KEY = "SURVEY_ID_KEY"
internal const val SURVEY_URL_KEY = "SURVEY_URL_KEY"

class SurveyPlayerFragment : BaseFormFragment(), Availability {

    private lateinit var androidViewModel: SurveyPlayerViewModel

    /**
     * Kept as a field so the same instance both builds the provider and is handed to it again
     * through a WeakReference.
     */
    private val backPressCallback = BackPressCallback { activity?.onBackPressed() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this).get(SurveyPlayerViewModel::class.java)

        val surveyId = arguments?.getString(SURVEY_ID_KEY)
        val surveyUrl = arguments?.getString(SURVEY_URL_KEY)

        // Example: an id with no URL still builds a player, with a null URL.
        if (surveyId == null && surveyUrl == null) {
            ErrorDialogs.showError(androidViewModel.appComponent)
        } else {
            androidViewModel.playerHolder.setIfAbsent(
                SurveyPlayerProvider(surveyId, surveyUrl, androidViewModel, backPressCallback)
            )
            // A kept player (after recreation) closes through this fragment, not the one it was built for.
            androidViewModel.playerHolder.get()?.view = WeakReference(backPressCallback)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = SurveyPlayerBinding.inflate(layoutInflater, container, false).apply {
        lifecycleOwner = this@SurveyPlayerFragment
        // Binds the provider held by the view model, so the layout reads state that onCreate
        // placed there.
        setViewModel(this@SurveyPlayerFragment.androidViewModel.playerHolder.get())
        executePendingBindings()
        this@SurveyPlayerFragment.androidViewModel.trackEvent("surveyplayer_screen")
    }.root

    /**
     * Calling isEnabled runs the view model's onBackPressed, and its result becomes the answer.
     */
    override fun isEnabled(): Boolean = androidViewModel.onBackPressed()

    companion object
}
