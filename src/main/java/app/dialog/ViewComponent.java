/*
 * Joins the presenter and listener interfaces into one type, so one object serves all of them.
 * BaseViewModel casts it to RootEventDispatcher.
 */
package app.dialog;

import app.root.ReportListener;
import app.root.RootEventListener;

import app.api.ApiRequestListener;
import app.api.ApiResponseListener;

import app.presenter.DeepLinkReceiverPresenter;
import app.presenter.DialogPresenter;
import app.presenter.DisplayPresenter;
import app.presenter.IntentPresenter;
import app.presenter.NavigationPresenter;

public interface ViewComponent extends NavigationPresenter, DisplayPresenter, DialogPresenter, RootEventListener, ApiResponseListener, ApiRequestListener, IntentPresenter, DeepLinkReceiverPresenter, ReportListener {
}
