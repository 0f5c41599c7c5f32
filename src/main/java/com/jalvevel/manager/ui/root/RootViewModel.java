/*
 * Exposes two flags to data binding. hasSelection follows the unread-comment count arriving on the
 * navigator's navigation events. selectAllEnabled is recomputed by updateSelectAllVisibility from
 * the elements set, which is assigned from outside. The subscription is made once, in the
 * constructor, wrapped by the dependencies' dialogs flow.
 */
package com.jalvevel.manager.ui.root;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import app.deeplink.CommentsChangedData;
import app.deeplink.RootNavigator;
import app.dialog.AppDependencies;
import app.observer.ObserverKey;
import app.presenter.NavigationTab;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootViewModel {
    public final AppDependencies sessionProvider;
    public final ObservableBoolean selectAllEnabled = new ObservableBoolean();
    public final ObservableField<Boolean> hasSelection = new ObservableField<>();
    public LinkedHashSet<NavigationTab> elements;

    public RootViewModel(AppDependencies appDependencies, RootNavigator rootInteractor) {
        Intrinsics.checkNotNullParameter(rootInteractor, "rootInteractor");
        this.sessionProvider = appDependencies;
        final class ElementCountObserver extends Lambda implements Function1 {
            ElementCountObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                CommentsChangedData commentsChangedData = (CommentsChangedData) o;
                Intrinsics.checkNotNullParameter(commentsChangedData, "it");
                // True when at least one comment is unread; a count of 0 sets false.
                RootViewModel.this.hasSelection.set(Boolean.valueOf(commentsChangedData.unreadComments > 0));
                return Unit.INSTANCE;
            }
        }
        rootInteractor.getNavigationEvents().add(new ObserverKey(null, 1), true, true, appDependencies.getDialogs().asFlow(new ElementCountObserver()));
    }

    public final void updateSelectAllVisibility(boolean enabled) {
        LinkedHashSet<NavigationTab> linkedHashSet = this.elements;
        // A null elements set counts as 0. Select-all needs enabled and more than one tab, so
        // enabled with 2 tabs gives true and with 1 tab gives false.
        Integer valueOf = Integer.valueOf(linkedHashSet == null ? 0 : linkedHashSet.size());
        this.selectAllEnabled.set(Boolean.valueOf(enabled && valueOf != null && valueOf.intValue() > 1));
    }
}
