/*
 * Builds the overview screen from a data-binding layout. In onCreate the fragment obtains
 * OverviewViewModel and registers a factory-built state in overviewState through setIfAbsent.
 * onCreateView then binds overviewState.get() to the layout, so onCreate has to come first. Each
 * view creation also records an "overview" tracking event and attaches toolbar and app bar
 * listeners.
 */
package app.overview.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.OverviewFragmentBinding
import app.improve.ActivityOpenClickListener
import app.improve.AppBarOffsetListener
import app.root.BaseListFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

class OverviewFragment
	: BaseListFragment()
{
	lateinit var androidViewModel: OverviewViewModel




	// region Lifecycle

	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		androidViewModel = ViewModelProvider(this).get(OverviewViewModel::class.java)
		// setIfAbsent receives a factory wrapping the view model. The state later read by
		// overviewState.get() comes from this call.
		androidViewModel.overviewState.setIfAbsent(OverviewViewModelFactory(androidViewModel))
	}


	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View?
	{
		// This uses the fragment's layoutInflater property rather than the inflater parameter.
		val binding = OverviewFragmentBinding.inflate(layoutInflater, container, false)

		binding.lifecycleOwner = this
		binding.viewModel = androidViewModel.overviewState.get()
		binding.executePendingBindings()
		// This runs on every onCreateView, so a recreated view logs the event again.
		androidViewModel.trackEvent("overview")

		binding.errorViewBinding.toolbar.setNavigationOnClickListener(ActivityOpenClickListener(this))
		// The listener receives the whole binding, so it can reach any bound view as the app bar
		// scrolls.
		binding.appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(binding))

		return binding.root
	}

	// endregion




	companion object
	{
	}
}
