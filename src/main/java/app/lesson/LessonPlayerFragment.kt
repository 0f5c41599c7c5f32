/*
 * Hosts a lesson player. onCreate reads the lesson id, course id and summary flag from the
 * arguments and backs out through the activity if either id is missing. Otherwise it asks
 * PlayerViewModelFactory for a LessonPlayerViewModel and stores it in the host view model's
 * playerViewModel. onCreateView binds that stored model to the web-view player layout, and
 * onFragmentShown asks its interactor to refresh the lesson each time the fragment is shown.
 */
package app.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.WebViewPlayerBinding
import app.dialog.BackPressCallback
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class LessonPlayerFragment : BaseFormFragment() {

    companion object {
        const val LESSON_ID = "LESSON_ID"
        const val COURSE_ID = "COURSE_ID"
        const val SHOULD_SHOW_SUMMARY = "SHOULD_SHOW_SUMMARY"
    }

    /**
     * Set in onCreate from a fragment-scoped ViewModelProvider, so playerViewModel survives
     * configuration changes together with it.
     */
    lateinit var androidViewModel: PlayerHostViewModel

    private val backPressCallback = object : BackPressCallback {
            override fun onBackPressed() {
                activity?.onBackPressed()
            }
        }

    @Suppress("SENSELESS_COMPARISON")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        androidViewModel = ViewModelProvider(this).get(PlayerHostViewModel::class.java)

        // The ids are read with getSerializable and a safe cast, so a missing key and a non-String
        // value both give null.
        val lessonId = arguments?.getSerializable(LESSON_ID) as? String
        val courseId = arguments?.getSerializable(COURSE_ID) as? String
        // as? binds tighter than ?:, so a missing or non-Boolean value falls back to false.
        val shouldShowSummary = arguments?.getSerializable(SHOULD_SHOW_SUMMARY) as? Boolean ?: false

        androidViewModel.run {
            // Without a lesson and a course id the player can't be shown, so go back to the root.
            if (lessonId == null || courseId == null) {
                // This only triggers the activity's back press. Because run is inline, the return
                // below exits onCreate itself, so no player model is created.
                backPressCallback.onBackPressed()
                return
            }

            // Inside run, this is the host view model, and it is passed to the factory. The result
            // is cast to LessonPlayerViewModel, which throws ClassCastException if the factory
            // produces another type.
            playerViewModel.setIfAbsent {
                PlayerViewModelFactory(lessonId, courseId, this, shouldShowSummary, backPressCallback).invoke() as LessonPlayerViewModel
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = WebViewPlayerBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        // Binds whatever playerViewModel currently holds, which can be null after the early return
        // in onCreate.
        binding.setViewModel(androidViewModel.playerViewModel.get())
        binding.executePendingBindings()
        androidViewModel.trackEvent("microCoursePlayer")

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        return binding.root
    }

    override fun onFragmentShown() {
        // The safe calls make this a no-op when no player model or interactor is present.
        androidViewModel.playerViewModel.get()?.interactor?.refreshLesson()
    }
}
