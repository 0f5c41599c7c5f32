/*
 * Tints the status bar of a course screen with the course color and blends it against the
 * collapsing app bar. onCreate builds the presenter with onColorChangeListener. Its showTitle
 * stores colorHex and animates from originalStatusBarColor, which onCreateView reads from the
 * window. The app bar listener keeps the collapsed flag and calls blendStatusBarColor, which acts
 * only while collapsed and once a color has arrived. onFragmentShown puts the recorded color back.
 */
package app.prinotix

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarRecyclerBinding
import app.root.BaseFormFragment
import com.google.android.material.appbar.AppBarLayout
import com.jalvevel.manager.ui.shared.setIfAbsent

class CourseFragment : BaseFormFragment() {
    private var colorHex: String? = null
    /**
     * Written by the app bar listener on every offset change. While it is true, showTitle ignores
     * new colors and blendStatusBarColor runs.
     */
    @JvmField
    var collapsed = false
    private val onColorChangeListener = object : PrinoTixView {
        override fun showTitle(hexColor: String) {
            if (collapsed) return

            colorHex = hexColor

            // The color is stored even without a view, so a later blend can still use it.
            if (view != null) {
                val from = originalStatusBarColor
                val to = Color.parseColor(hexColor)

                val animator = ValueAnimator.ofObject(ArgbEvaluator(), from, to).apply {
                    duration = (resources.getInteger(android.R.integer.config_shortAnimTime) * 1.25f).toLong()
                    addUpdateListener {
                        val color = it.animatedValue as Int
                        activity?.window?.statusBarColor = color
                    }

                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {}

                        override fun onAnimationCancel(animation: Animator) {}

                        override fun onAnimationStart(animation: Animator) {}

                        // This reapplies whatever colorHex holds at the end, which is the latest
                        // value showTitle stored rather than necessarily this animation's target.
                        override fun onAnimationEnd(animation: Animator) {
                            colorHex?.let { activity?.window?.statusBarColor = Color.parseColor(it) }
                        }
                    })
                }

                animator.start()
            }
        }
    }
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var androidViewModel: PrinoTixViewModel
    /**
     * Set in onCreateView and used as the start color for both the animation and the blend.
     */
    private var originalStatusBarColor = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        androidViewModel = ViewModelProvider(this)[PrinoTixViewModel::class.java]

        val courseId = arguments?.getString("COURSE_ID")

        // Without a course id the fragment leaves at once and no presenter is built.
        if (courseId == null) {
            activity?.onBackPressed()
        } else {
            androidViewModel.presenter.setIfAbsent {
                PrinoTixPresenterFactory(androidViewModel, onColorChangeListener, courseId).invoke() as PrinoTixPresenter
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.window?.let { originalStatusBarColor = it.statusBarColor }


        val binding = ToolbarRecyclerBinding.inflate(inflater, container, false)
        // The lifecycle owner lets the binding observe lifecycle-aware data, and pending bindings
        // are applied at once so the first frame is filled.
        binding.lifecycleOwner = this
        binding.setViewModel(androidViewModel.presenter.get())
        binding.executePendingBindings()

        appBarLayout = binding.appBar
        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // This flag flips only at the extremes. It becomes true once the offset reaches
            // -totalScrollRange and false only when the offset returns to 0, so offsets in between
            // keep the last state.
            var collapsed = false

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                if (collapsed) {
                    if (verticalOffset == 0) {
                        collapsed = false
                    }
                } else {
                    if (verticalOffset == -appBarLayout.totalScrollRange) {
                        collapsed = true
                    }
                }

                this@CourseFragment.collapsed = collapsed

                blendStatusBarColor(appBarLayout, verticalOffset)
            }
        })

        androidViewModel.trackEvent("microCourse")

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        return binding.root
    }

    override fun onFragmentShown() {
        activity?.window?.statusBarColor = originalStatusBarColor
    }

    /**
     * Re-blends only when collapsed, using the presenter's stored scroll offset. appBarLayout must
     * already be set by onCreateView.
     */
    override fun onFragmentHidden() {
        if (!collapsed) return

        androidViewModel.presenter.get()?.scrollOffset?.let { blendStatusBarColor(appBarLayout, it) }
    }

    // Keeps the course color until the app bar is nearly collapsed, then fades back to the original status bar color.
    fun blendStatusBarColor(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val colorHex = this.colorHex ?: return

        if (!collapsed || androidViewModel.presenter.get() == null) {
            return
        }

        val scrollRange = appBarLayout.totalScrollRange
        val startFadingOffset = 0f
        val endFadingOffset = 0.1f

        // With a range of 200: offset -180 gives 0.1, which is held at full course color. Offset
        // -190 gives 0.05, scaled to 0.5, halfway. Offset -200 gives 0, the original color.
        var ratio = (verticalOffset + scrollRange).toFloat() / scrollRange

        if (endFadingOffset <= ratio && ratio <= 1f) {
            ratio = 1f
        } else {
            ratio = ratio * 1f / endFadingOffset - startFadingOffset
        }

        val from = originalStatusBarColor
        val to = Color.parseColor(colorHex)

        activity?.window?.run {
            // Each channel, alpha included, is mixed linearly between the original and course
            // colors by ratio.
            statusBarColor = Color.argb(
                    ((1 - ratio) * Color.alpha(from) + ratio * Color.alpha(to)).toInt(),
                    ((1 - ratio) * Color.red(from) + ratio * Color.red(to)).toInt(),
                    ((1 - ratio) * Color.green(from) + ratio * Color.green(to)).toInt(),
                    ((1 - ratio) * Color.blue(from) + ratio * Color.blue(to)).toInt()
            )
        }
    }

    companion object
}
