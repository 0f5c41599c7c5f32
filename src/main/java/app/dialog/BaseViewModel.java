/*
 * Base for the app's view models. The constructor looks up the application component through
 * AppContainer and keeps it. It also keeps the component's view component, cast to
 * RootEventDispatcher, for subclasses and navigation.
 */
package app.dialog;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import core.AppContainer;

import com.jalvevel.manager.ui.root.RootEventDispatcher;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewModel extends AndroidViewModel {
    @NotNull
    public final ApplicationComponent appComponent;
    @NotNull
    public final RootEventDispatcher rootComponent;

    public BaseViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.appComponent = AppContainer.getComponent(application);
        ViewComponent viewComponent = AppContainer.getComponent(application).getViewComponent();
        Intrinsics.checkNotNullParameter(viewComponent, "<this>");
        // The component's ViewComponent must also be a RootEventDispatcher, or construction fails
        // with ClassCastException. A null view component already fails the check just above.
        this.rootComponent = (RootEventDispatcher) viewComponent;
    }

    public final ApplicationComponent getAppComponent() {
        return this.appComponent;
    }

    /** The root screen, which a screen asks to go back to its tabs (RootNavigationHelper). */
    public final RootEventDispatcher getRootNavigator() {
        return this.rootComponent;
    }

    public final void trackEvent(@NotNull String str) {
        this.appComponent.getAnalytics().track(str);
    }
}
