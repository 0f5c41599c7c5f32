/*
 * Shows the child views that belong to the current ActionEvent of a StateHolder and hides the
 * rest, with optional fades. setViewSwitcherViewModel must be called first. It resolves each
 * state's view ids to views, shows the current state at once, and then follows later state changes
 * through a weakly held callback.
 */
package com.jalvevel.manager.ui.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ObservableField
import app.dialog.ActionEvent
import app.dialog.FadeInListener
import app.dialog.HideOnEndListener
import app.dialog.StateHolder
import app.dialog.ViewSwitcherAction
import java.lang.ref.WeakReference

class ViewSwitcher(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {

    private lateinit var viewSwitcherViewModel: StateHolder
    private lateinit var viewMap: Map<ActionEvent, List<View>>
    @JvmField val shortAnimDuration =
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()

    fun setViewSwitcherViewModel(viewSwitcherViewModel: StateHolder) {
        this.viewSwitcherViewModel = viewSwitcherViewModel
        viewMap = viewSwitcherViewModel.stateMap.mapValues {
            // Ids with no matching view under this layout are dropped rather than kept as nulls.
            it.value.values.map { viewResId -> findViewById<View>(viewResId) }.filterNotNull()
        }
        // The state must be non-null here, and a duration of 0 shows it without animation.
        switchTo(viewSwitcherViewModel.state.get()!!, duration = 0)
        // The callback is also held in a field, so the weak reference stays reachable for as long
        // as this view lives.
        this.viewSwitcherViewModel.state.addWeakCallback(WeakReference(visibilityCallback))
    }

    /**
     * Throws if called before setViewSwitcherViewModel, because viewMap is lateinit. A view listed
     * under several events is handled once per event, in map order.
     */
    fun switchTo(event: ActionEvent, duration: Long) {
        viewMap.forEach { (key, views) ->
            views.forEach {
                if (key == event) {
                    when (duration) {
                        0L -> {
                            it.visibility = View.VISIBLE
                            it.alpha = 1f
                        }
                        else -> {
                            it.animate()
                                .alpha(1f)
                                .setDuration(duration)
                                .setListener(FadeInListener(it))
                        }
                    }
                } else {
                    when (duration) {
                        // INVISIBLE keeps the hidden view's space in the layout, so the frame's
                        // measured size does not change between states.
                        0L -> it.visibility = View.INVISIBLE
                        else -> {
                            it.animate()
                                .alpha(0f)
                                .setDuration(duration)
                                .setListener(HideOnEndListener(it))
                        }
                    }
                }
            }
        }
    }

    private val visibilityCallback: (ObservableField<ActionEvent>) -> Unit =
        @Suppress("UNCHECKED_CAST") (ViewSwitcherAction(this) as (ObservableField<ActionEvent>) -> Unit)
}
