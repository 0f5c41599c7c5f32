/*
 * Turns presenter calls into LiveData values for the root screen. Most requests are wrapped in a
 * UiEvent and set on their own stream, and observers call consumeEvent so each event is acted on
 * once even when LiveData re-delivers the latest value. Methods using setValue must run on the
 * main thread, which setValue enforces; setLoading posts instead. Deep links are offered to
 * callbacks that sendReport registers and cancelReport removes, keyed weakly by ObserverKey.
 */
package com.jalvevel.manager.ui.root;

import androidx.lifecycle.MutableLiveData;

import app.dialog.ViewComponent;
import progress.ProgressController;
import app.presenter.DialogCommand;
import app.presenter.DisplayElement;
import app.presenter.IntentAction;
import app.presenter.NavigationTab;
import app.observer.ObserverKey;
import app.root.UiEvent2;
import app.root.UiEvent;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RootEventDispatcher implements ViewComponent, ProgressController {
    public final MutableLiveData<UiEvent<Boolean>> toggleEvents = new MutableLiveData<>();
    public final MutableLiveData<UiEvent<DisplayElement>> displayElementEvents = new MutableLiveData<>();
    /**
     * Holds the raw set rather than a UiEvent, so a newly attached observer receives the current
     * tabs with nothing to consume.
     */
    public final MutableLiveData<LinkedHashSet<NavigationTab>> elementListEvents = new MutableLiveData<>();
    public final MutableLiveData<UiEvent<DialogCommand>> dialogEvents = new MutableLiveData<>();
    public final MutableLiveData<UiEvent<UiEvent2>> navigationEvents = new MutableLiveData<>();
    public final MutableLiveData<UiEvent<IntentAction>> intentEvents = new MutableLiveData<>();
    /**
     * Weak keys: an entry disappears once its ObserverKey is no longer reachable elsewhere, even
     * if cancelReport is never called.
     */
    public WeakHashMap<ObserverKey, Function2<String, Map<String, String>, Boolean>> uriObservers = new WeakHashMap<>();

    /**
     * Returns true only on the first call for an event and marks it handled. Later calls, for
     * example when the value is re-delivered to a new observer, return false.
     */
    public final <T> boolean consumeEvent(UiEvent<T> event) {
        boolean handled = event.isHandled;
        event.isHandled = true;
        return !handled;
    }

    @Override
    public void noteExpiredApp() {
        final class ExpiredAppAction extends Lambda implements Function0 {
            ExpiredAppAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                RootEventDispatcher.this.intentEvents.setValue(new UiEvent<>(IntentAction.Dismiss.INSTANCE, null, false, 6));
                return Unit.INSTANCE;
            }
        }
        // When the dialog runs its action, IntentAction.Dismiss is sent on intentEvents.
        this.navigationEvents.setValue(new UiEvent<>(new UiEvent2.ShowAppDeprecatedDialog(new ExpiredAppAction()), null, false, 6));
    }

    @Override
    public void buildNavigation(LinkedHashSet<NavigationTab> elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.elementListEvents.setValue(elements);
    }

    @Override
    public void present(IntentAction intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.intentEvents.setValue(new UiEvent<>(intent, null, false, 6));
    }

    @Override
    public void showDisplay(DisplayElement displayElement) {
        Intrinsics.checkNotNullParameter(displayElement, "displayElement");
        this.displayElementEvents.setValue(new UiEvent<>(displayElement, null, false, 6));
    }

    @Override
    public void showDialog(DialogCommand dialogType) {
        Intrinsics.checkNotNullParameter(dialogType, "dialogType");
        this.dialogEvents.setValue(new UiEvent<>(dialogType, null, false, 6));
    }

    @Override
    public void sendToggle(boolean enabled) {
        this.toggleEvents.setValue(new UiEvent<>(Boolean.valueOf(enabled), null, false, 6));
    }

    @Override
    public boolean handleDeepLink(String url, Map<String, String> queryMap) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(queryMap, "queryMap");
        Collection<Function2<String, Map<String, String>, Boolean>> values = this.uriObservers.values();
        Intrinsics.checkNotNullExpressionValue(values, "uriObservers.values");
        // Iterates over a copy, so callbacks may register or cancel observers, and keys may be
        // collected, without disturbing the loop. Every callback is invoked even after one returns
        // true. The result is true if any callback returned true, and false when none are
        // registered.
        Iterator it = CollectionsKt.toList(values).iterator();
        boolean handled = false;
        while (it.hasNext()) {
            if (((Boolean) ((Function2) it.next()).invoke(url, queryMap)).booleanValue()) {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void sendReport(ObserverKey key, Function2<? super String, ? super Map<String, String>, Boolean> callback) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Replaces any callback already registered under the same key.
        this.uriObservers.put(key, (Function2) callback);
    }

    @Override
    public void handleEvent(UiEvent2 event) {
        this.navigationEvents.setValue(new UiEvent<>(event, null, false, 6));
    }

    @Override
    public void cancelReport(ObserverKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.uriObservers.remove(key);
    }

    /**
     * The pending dialog event with this id, a UiEvent2 or a DialogCommand; null when neither
     * stream holds it.
     */
    public UiEvent<?> dialogEvent(String eventId) {
        // navigationEvents is checked first, so it wins when both streams hold an event with this
        // id.
        UiEvent<?> event = this.navigationEvents.getValue();
        if (event == null || !Intrinsics.areEqual(event.eventId, eventId)) {
            event = this.dialogEvents.getValue();
            if (event != null && !Intrinsics.areEqual(event.eventId, eventId)) {
                event = null;
            }
        }
        return event;
    }

    /** Shows the loading view while a deep link is resolved (the deep links' progress). */
    public void setLoading(boolean loading) {
        // postValue may be called from any thread and the value lands on the main thread later.
        // Several calls made before then keep only the last value.
        this.loadingEvents.postValue(loading);
    }

    public final MutableLiveData<Boolean> loadingEvents = new MutableLiveData<>();
}
