package app.driver2;

import app.driver.InteractorGetResponse;

public final class OnCategoryUpdated extends ue.n_2 implements te.l_2 {
    public final DriverViewModel owner;

    @Override
    public Object invoke(Object o) {
        InteractorGetResponse it = (InteractorGetResponse) o;
        ue.l_2.e(it, "it");
        // Updates only the header; tabs and content state stay as they are.
        DriverViewModel.applyCategory(this.owner, it);
        return he.t_2.a;
    }

    public OnCategoryUpdated(DriverViewModel owner) {
        super(1);
        this.owner = owner;
    }
}
