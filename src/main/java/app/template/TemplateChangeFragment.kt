package app.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.databinding.ToolbarBinding4
import app.navigation.NavigationClickHandler
import app.root.BaseFormFragment
import com.jalvevel.manager.ui.shared.setIfAbsent

/**
 * The template change screen: a toolbar over the template named by TEMPLATE_ID_CHANGE. Without an
 * id (the root screen passes none) no model is built; the model keeps nothing either way.
 */
class TemplateChangeFragment : BaseFormFragment() {
    companion object {
        const val TEMPLATE_ID_CHANGE = "TEMPLATE_ID_CHANGE"
    }

    /** The error view's retry: builds the template's model again. */
    inner class RetryHandler {
        fun retry() {
            arguments?.getString(TEMPLATE_ID_CHANGE)?.let { viewModel.templateDetails.set(TemplateViewModelFactory(it, viewModel).invoke() as TemplateModel) }
        }
    }

    @JvmField val retryHandler = RetryHandler()

    private lateinit var viewModel: TemplateViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(TemplateViewModel::class.java)
        arguments?.getString(TEMPLATE_ID_CHANGE)?.let { viewModel.templateDetails.setIfAbsent { TemplateViewModelFactory(it, viewModel).invoke() as TemplateModel } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ToolbarBinding4.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.setToolbarModel(viewModel.templateDetails.get())
        binding.executePendingBindings()
        binding.toolbarView.setNavigationOnClickListener(NavigationClickHandler(this))
        return binding.root
    }
}
