package app.driver2;

import app.dialog.ErrorState;

import task.TranslatedException;

public final class OnRetry extends ue.n_2 implements te.l_2 {
    public final DriverViewModel owner;

    @Override
    public Object invoke(Object o) {
        TranslatedException it = (TranslatedException)o;
        ue.l_2.e(it, "it");
        // Same effect as OnCategoryError: any failure switches to the error view.
        this.owner.contentState.setState(ErrorState.INSTANCE);
        return he.t_2.a;
    }

    public OnRetry(DriverViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
