package app.comments.driver2;

import common.ContentState;
import task.TranslatedException;
import he.Unit;
import te.Function1;
import ue.Intrinsics;
import ue.Lambda;

public final class ShowContentStateAction extends Lambda implements Function1 {
    public final CommentsBannerItem owner;
    
    @Override // te.Function1
    public Object invoke(final Object o) {
        final TranslatedException it = (TranslatedException)o;
        Intrinsics.e(it, "it");
        // On failure the banner goes back to content, not to an error state. Its state map holds
        // only content and loading views.
        this.owner.viewStates.setState(ContentState.INSTANCE);
        return Unit.a;
    }
    
    public ShowContentStateAction(final CommentsBannerItem commentsBannerItem) {
        super(1);
        this.owner = commentsBannerItem;
    }
}
