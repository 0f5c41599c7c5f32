/*
 * Abstract binding for the survey player screen. It keeps the WebViewPlayer view and an included
 * ErrorViewBinding as toolbar, with a SurveyPlayer view model that subclasses store through
 * setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.jalvevel.manager.ui.survey.player.WebViewPlayer;

import app.survey.SurveyPlayer;

public abstract class SurveyPlayerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;
  
  static  {
    DEFAULT_VALUE = 0;
  }
  
  public SurveyPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, WebViewPlayer player, ErrorViewBinding toolbar, FrameLayout layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
    this.toolbar = toolbar;
  }
  
  public final WebViewPlayer player;
  
  public final ErrorViewBinding toolbar;
  
  public SurveyPlayer mViewModel;
  
  public abstract void setViewModel(SurveyPlayer viewModel);

    /** Inflates survey_player_fragment through the app's binding mapper, as generated code does. */
    public static SurveyPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passing DataBindingUtil's default component means that any component set with
        // setDefaultComponent applies to this layout's adapters.
        return inflateInternal(inflater, com.jalvevel.manager.R.layout.survey_player_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
