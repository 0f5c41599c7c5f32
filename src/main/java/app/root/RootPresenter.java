/*
 * Holds the root screen's shared state and collaborators: a StateHolder that maps three dialog
 * states to view roots, the navigation and deep link interactors, settings, and a stack of visited
 * fragment tags. refresh$default loads navigation through the RootNavigator and hands the result
 * to RootLoadSuccessHandler or RootLoadErrorHandler. Those handlers update stateMachine, the retry
 * action and refreshing. setCurrentTag keeps currentTag, previousTag and tagStack in step as
 * screens are selected.
 */
package app.root;

import androidx.databinding.ObservableField;

import app.deeplink.DeepLinkHandler;
import app.deeplink.RootNavigator;
import app.dialog.AppDependencies;
import app.dialog.DialogState;
import app.dialog.DismissRequest;
import app.dialog.ErrorState;
import app.dialog.IntArrayHolder;
import app.dialog.LoadingState;
import app.dialog.StateHolder;
import settings.NotificationSettingsProvider;
import settings.SettingsInteractorFactory;
import settings.SettingsPresenter;

import com.jalvevel.manager.R;
import com.jalvevel.manager.ui.root.RootViewModel;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootPresenter {

    public final RootViewModel rootViewModel;
    public final DialogState serviceHelper;
    public final SettingsPresenter settingsInteractor;
    public final RootNavigator rootInteractor;
    public final DeepLinkHandler deepLinkInteractor;

    /**
     * Starts in DismissRequest, so the loading view root is shown first. LoadingState maps to the
     * content view root and ErrorState to the error view root.
     */
    public final StateHolder stateMachine;

    /*
        The tag of the fragment currently displayed.
     */
    public final ObservableField<String> currentTag;

    /*
        The tag of the fragment displayed before the current tag.
     */
    public final ObservableField<String> previousTag;

    /**
     * As long as only setCurrentTag changes it, each tag appears at most once and the most
     * recently stacked tag is last.
     */
    public ArrayList<String> tagStack;

    /**
     * RootLoadErrorHandler reads this to decide whether to show the error state, and
     * RootLoadSuccessHandler clears it.
     */
    public boolean refreshing;

    public RootPresenter(
            AppDependencies appServiceHelpers,
            RootInteractorProvider rootInteractorProvider,
            DeepLinkInteractorProvider deepLinkInteractorProvider,
            NotificationSettingsProvider settingsInteractorProvider,
            SettingsInteractorFactory settingsInteractorFactory) {
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        Intrinsics.checkNotNullParameter(rootInteractorProvider, "rootInteractorProvider");
        Intrinsics.checkNotNullParameter(deepLinkInteractorProvider, "deepLinkInteractorProvider");
        Intrinsics.checkNotNullParameter(settingsInteractorProvider, "settingsInteractorProvider");

        StateHolder stateHolder = new StateHolder(kotlin.collections.MapsKt.mapOf(
                new Pair<>(LoadingState.INSTANCE, new IntArrayHolder(R.id.content_view_root)),
                new Pair<>(DismissRequest.instance, new IntArrayHolder(R.id.loading_view_root)),
                new Pair<>(ErrorState.INSTANCE, new IntArrayHolder(R.id.error_view_root)))
                , DismissRequest.instance);

        stateMachine = stateHolder;
        DialogState dialogState = new DialogState(appServiceHelpers.getStringResources());

        serviceHelper = dialogState;
        settingsInteractor = new SettingsPresenter(appServiceHelpers, settingsInteractorProvider, settingsInteractorFactory);
        // The navigator is fetched once, so rootViewModel and refresh$default share the same
        // RootNavigator instance.
        rootInteractor = rootInteractorProvider.provideInteractor();
        deepLinkInteractor = deepLinkInteractorProvider.getDataSource();
        rootViewModel = new RootViewModel(appServiceHelpers, rootInteractor);
        currentTag = new ObservableField<>();
        previousTag = new ObservableField<>();
        tagStack = new ArrayList<>();
    }

    /**
     * Mask bit 1 replaces z with false and bit 2 replaces updateCallback with null. For example, i
     * = 3, as RetryRootLoad passes, resets both, while i = 0 keeps the caller's values.
     */
    public static void refresh$default(RootPresenter rootPresenter, boolean z, Function0<Unit> updateCallback, int i) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            updateCallback = null;
        }
        rootPresenter.rootInteractor.buildNavigationAndDisplay(z).onSuccess(new RootLoadSuccessHandler(updateCallback, rootPresenter)).onError(new RootLoadErrorHandler(rootPresenter));
    }

    /**
     * Example: with tagStack [a, b, c] and previousTag b, setCurrentTag("b", true) removes b,
     * finds c last, sets previousTag to c, leaves [a, c, b] and sets currentTag to b. With
     * addToStack false, only currentTag can change.
     */
    public final void setCurrentTag(String tag, boolean addToStack) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (addToStack) {
            kotlin.collections.CollectionsKt.removeAll(tagStack, new TagEqualsPredicate(tag));
            String lastOrNull = kotlin.collections.CollectionsKt.lastOrNull(tagStack);

            if (lastOrNull != null) {
                String str = previousTag.get();

                if (lastOrNull != str) {
                    previousTag.set(lastOrNull);
                }
            }
            tagStack.add(tag);
        }
        String str2 = tag;
        String str3 = currentTag.get();

        if (str2 != str3) {
            currentTag.set(str2);
        }
    }

    /**
     * Predicate used with removeAll. It is true for entries equal to the tag by value through
     * areEqual, so every copy of the tag leaves the stack.
     */
    public static final class TagEqualsPredicate extends Lambda implements Function1 {

        public final String tag;

        public TagEqualsPredicate(String tag) {
            super(1);
            this.tag = tag;
        }

        @Override
        public Object invoke(Object v1) {
            String s = (String) v1;
            Intrinsics.checkNotNullParameter(s, "it");
            return Intrinsics.areEqual(s, this.tag);
        }
    }
}
