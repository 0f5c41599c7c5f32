/*
 * Error callback for FilterSelectedAction that behaves the same as ShowFetchErrorAction: the
 * presenter's view state becomes the error state and the exception is only null-checked.
 */
package app.comments.driver2;

import app.dialog.ErrorState;
import task.TranslatedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowFilterErrorAction extends Lambda implements Function1 {
    public final CommentsPresenter presenter;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        final TranslatedException it = (TranslatedException)o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.presenter.viewState.setState(ErrorState.INSTANCE);
        return Unit.INSTANCE;
    }
    
    public ShowFilterErrorAction(final CommentsPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
