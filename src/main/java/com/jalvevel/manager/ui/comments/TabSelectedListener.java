/*
 * Moves the tabs selection to the list presenter whose filter configuration matches a chosen
 * filter type, and makes the tabs visible.
 */
package com.jalvevel.manager.ui.comments;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.comment2.CommentsFilterType;

public final class TabSelectedListener extends Lambda implements Function1 {
    public final CommentsTabsPresenter tabsPresenter;

    @Override
    public Object invoke(Object value) {
        CommentsFilterType tab = (CommentsFilterType)value;
        Intrinsics.checkNotNullParameter(tab, "tab");

        // Nothing happens until a tabs configuration response has been stored in lastResponse.
        if(this.tabsPresenter.lastResponse != null) {
            ArrayList tabs = this.tabsPresenter.tabs;

            Iterator index = tabs.iterator();
            boolean found;
            int idx = 0;
            // Linear search for the first matching index. For example, with tabs filtered ALL then
            // NEW, choosing NEW gives 1, and a filter with no matching tab gives -1.
            while(true) {
                if(!index.hasNext()) {
                    idx = -1;
                    break;
                }

                Object element = index.next();
                found = Intrinsics.areEqual(((CommentsListPresenter)element).filterConfiguration, tab.filterConfiguration);

                if(found) {
                    break;
                }

                ++idx;
            }

            ObservableInt paramInt = this.tabsPresenter.selectedTabPosition;
            Intrinsics.checkNotNullParameter(paramInt, "<this>");
            paramInt.set(idx);

            // notifyChange fires even when the index is unchanged, so bound views refresh when the
            // same choice is made again.
            paramInt.notifyChange();
            ObservableField paramBoolean = this.tabsPresenter.tabsVisible;
            Boolean flag = Boolean.TRUE;
            Intrinsics.checkNotNullParameter(paramBoolean, "<this>");
            paramBoolean.set(flag);

            // Likewise forces a notification, since tabsVisible may already be true.
            paramBoolean.notifyChange();
        }

        return Unit.INSTANCE;
    }

    public TabSelectedListener(CommentsTabsPresenter contentPresenter) {
        super(1);
        this.tabsPresenter = contentPresenter;
    }
}
