/*
 * Success callback for a page fetch. It turns each returned Comment into a DashboardCommentItem
 * and hands the list to the caller's callback, along with the next Page built from the response
 * cursor. It then picks the view state from the state seen before and whether any comments came
 * back.
 */
package solbetec;

import app.dashboard.DashboardCommentItem;

import app.dialog.DiffableItem;
import app.dialog.LoadingState;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import personal.comments.Comment;
import personal.comments.InteractorGetResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.common.Page;

import app.dialog.ActionEvent;
import app.dialog.EmptyState;
import app.dialog.StateHolder;

public final class ResultHandler extends Lambda implements Function1 {
    public final Function2<List<? extends DiffableItem>, Page, Unit> onComplete;
    public final SolbeTecPresenter presenter;

    @Override
    public Object invoke(Object o) {
        InteractorGetResponse response = (InteractorGetResponse) o;
        Intrinsics.checkNotNullParameter(response, "it");
        Function2 callback = onComplete;
        SolbeTecPresenter presenter1 = presenter;

        Objects.requireNonNull(presenter1);
        ArrayList list = new ArrayList<>();

        Iterator<Comment> iterator = response.comments.iterator();   int i = 0;
        Page nextPage;
        while (true) {
            boolean hasNext = iterator.hasNext();
            nextPage = null;
            if(!hasNext) {
                break;
            }

            Object o2 = iterator.next();
            int i1 = i + 1;
            // The index only turns negative after int overflow, which is reported as an error
            // rather than producing wrong indexes.
            if(i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            } else {
                DiffableItem diffableItem;
                Comment comment = (Comment)o2;
                // The second argument is true only for the first item, and only while the state is
                // not LoadingState. For example, the first page arrives under DismissRequest and
                // flags its first comment, while later pages arrive under LoadingState and flag
                // none.
                diffableItem = new DashboardCommentItem(comment, i == 0 && !Intrinsics.areEqual(presenter1.stateMachine.state.get(), LoadingState.INSTANCE), true, presenter1.serviceHelpers);
                list.add(diffableItem);
                i = i1;
            }
        }

        String cursor = response.nextPageCursor;
        // Without a cursor the callback receives null as the next page, the same value fetchPage
        // uses to request the first page.
        callback.invoke(list, cursor != null ? new Page(cursor) : nextPage);
        StateHolder stateHolder = presenter.stateMachine;
        Object currentState = stateHolder.state.get();
        ActionEvent loadingState = LoadingState.INSTANCE;
        // Outside LoadingState, an empty response shows the empty view. Otherwise the state
        // becomes LoadingState, which maps to the content view, so an empty later page leaves the
        // list visible.
        stateHolder.setState(!Intrinsics.areEqual(currentState, loadingState) && !!response.comments.isEmpty() ? EmptyState.INSTANCE : loadingState);
        return Unit.INSTANCE;
    }

    public ResultHandler(Function2<? super List<? extends DiffableItem>, ? super Page, Unit> onComplete, SolbeTecPresenter presenter) {
        super(1);
        this.onComplete = (Function2<List<? extends DiffableItem>, Page, Unit>)onComplete;
        this.presenter = presenter;
    }
}
