/*
 * Error callback for CommentsBannerItem.setPriority that puts the banner's state holder back to
 * content, undoing the loading state set before the save; the exception is only null-checked and
 * otherwise ignored.
 */
package app.comments.driver2;

import app.dialog.ContentState;
import task.TranslatedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowContentStateAction extends Lambda implements Function1 {
    public final CommentsBannerItem owner;
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(final Object o) {
        final TranslatedException it = (TranslatedException)o;
        Intrinsics.checkNotNullParameter(it, "it");
        this.owner.viewStates.setState(ContentState.INSTANCE);
        return Unit.INSTANCE;
    }
    
    public ShowContentStateAction(final CommentsBannerItem commentsBannerItem) {
        super(1);
        this.owner = commentsBannerItem;
    }
}
