/*
 * Binds an EnvironmentSwitcher to data-binding flags for the environment switch dialog. The
 * constructor fetches the interactor once and fills the flags when the current environment
 * arrives. It then attaches callbacks that send flag changes back: the editable flag turns SSL
 * pinning on or off, and setting an endpoint flag true selects that endpoint.
 */
package app.environment3;

import androidx.databinding.ObservableBoolean;
import app.environment2.Endpoint;
import app.environment2.EnvironmentSwitcher;
import app.environment2.SelectedEnvironment;
import com.jalvevel.manager.ui.shared.SharedExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnvironmentSwitcherState {
    public final EnvironmentSwitcher interactor;
    public final ObservableBoolean visible = new ObservableBoolean();
    public final ObservableBoolean editable = new ObservableBoolean();
    public final ObservableBoolean productionSelected = new ObservableBoolean();
    public final ObservableBoolean stagingSelected = new ObservableBoolean();
    public final ObservableBoolean developmentSelected = new ObservableBoolean();

    public EnvironmentSwitcherState(EnvironmentSwitcherInteractorProvider environmentSwitcherInteractorProvider) {
        this.interactor = environmentSwitcherInteractorProvider.getInteractor();
        // The environment arrives asynchronously; until this success callback runs, every flag
        // keeps its initial false.
        this.interactor.getEnvironment().onSuccess(new Function1<SelectedEnvironment, Unit>() {
            @Override
            public Unit invoke(SelectedEnvironment it) {
                // editable carries the pinning state itself, which the callback below writes back
                // through enableSSLPinning, while visible carries whether that value may be
                // changed.
                editable.set(it.isSSLPinningEnabled());
                visible.set(it.isSSLPinningValueChangeAllowed());
                Endpoint endpoint = it.getEndpoint();
                // A production, staging or development endpoint sets exactly one of the three
                // flags; any other endpoint leaves all three false.
                productionSelected.set(endpoint == Endpoint.production);
                stagingSelected.set(endpoint == Endpoint.staging);
                developmentSelected.set(endpoint == Endpoint.development);
                return Unit.INSTANCE;
            }
        });
        SharedExtensionsKt.addCallback(this.editable, new Function1<ObservableBoolean, Unit>() {
            @Override
            public Unit invoke(ObservableBoolean it) {
                interactor.enableSSLPinning(it.get());
                return Unit.INSTANCE;
            }
        });
        SharedExtensionsKt.addCallback(this.productionSelected, new Function1<ObservableBoolean, Unit>() {
            @Override
            public Unit invoke(ObservableBoolean it) {
                // Only a change to true selects an endpoint; unchecking a flag leaves the endpoint
                // unchanged, so switching happens when another flag is set.
                if (it.get()) {
                    interactor.setEndpoint(Endpoint.production);
                }
                return Unit.INSTANCE;
            }
        });
        SharedExtensionsKt.addCallback(this.stagingSelected, new Function1<ObservableBoolean, Unit>() {
            @Override
            public Unit invoke(ObservableBoolean it) {
                if (it.get()) {
                    interactor.setEndpoint(Endpoint.staging);
                }
                return Unit.INSTANCE;
            }
        });
        SharedExtensionsKt.addCallback(this.developmentSelected, new Function1<ObservableBoolean, Unit>() {
            @Override
            public Unit invoke(ObservableBoolean it) {
                if (it.get()) {
                    interactor.setEndpoint(Endpoint.development);
                }
                return Unit.INSTANCE;
            }
        });
    }
}
