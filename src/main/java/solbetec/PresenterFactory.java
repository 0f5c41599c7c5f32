/*
 * Builds a new SolbeTecPresenter on each call. It takes the interactor provider from the view
 * model's appComponent user repository and passes the component itself as the app dependencies.
 */
package solbetec;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public final SolbeTecViewModel owner;

    @Override
    public Object invoke() {
        SolbeTecInteractorProvider interactorProvider = owner.appComponent.getUserRepository();
        return new SolbeTecPresenter(interactorProvider, owner.appComponent);
    }

    public PresenterFactory(SolbeTecViewModel owner1) {
        super(0);
        this.owner = owner1;
    }
}
