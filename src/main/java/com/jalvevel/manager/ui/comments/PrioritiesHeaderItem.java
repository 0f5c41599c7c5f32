/*
 * Builds the header row for a group of engagement drivers. It picks a title from the
 * classification of the first driver and wraps each driver in a CommentItemData, held in an
 * observable list for binding. For diffing, every header reports the same id, so isSameItem
 * decides whether two headers match by comparing their driver lists.
 */
package com.jalvevel.manager.ui.comments;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.comments2.CommentItemData;
import app.dialog.AppDependencies;
import app.dialog.DiffableItem;
import app.engagement.DriverCategory;
import app.engagement.EngagementDriver;

import com.jalvevel.manager.R;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrioritiesHeaderItem implements DiffableItem {
    public List<EngagementDriver> items;
    public final AppDependencies appServiceHelpers;
    public final ObservableField<String> priorityTitle;
    public final ObservableArrayList<CommentItemData> dummyField;

    public PrioritiesHeaderItem(List<EngagementDriver> items, AppDependencies appServiceHelpers) {
        Intrinsics.checkNotNullParameter(appServiceHelpers, "appServiceHelpers");
        this.items = items;
        this.appServiceHelpers = appServiceHelpers;
        // Both fields must be assigned before this call, because loadTitle reads items and
        // appServiceHelpers.
        priorityTitle = new ObservableField<>(loadTitle());
        dummyField = new ObservableArrayList<>();
        priorityTitle.set(loadTitle());
        Iterable<EngagementDriver> iterable = items;
        // The list is pre-sized to the collection size, or to 10 when the iterable is not a
        // Collection. items must be non-null here, since the loop below iterates it without a
        // check.
        Collection<CommentItemData> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for(EngagementDriver engagementDriver : iterable){
            CommentItemData commentItemData = new CommentItemData(engagementDriver, appServiceHelpers);
            arrayList.add(commentItemData);
        }
        dummyField.addAll(arrayList);
    }

    /**
     * Maps the first driver's classification to a code: -1 for an empty list or a null
     * classification, 1 for SUGGESTED_PRIORITY, 2 for PRIORITY and 0 for any other category. Only
     * codes 1 and 2 yield a string. For example, a PRIORITY first driver gives 2 and returns the
     * "your priorities" text, while an empty list returns null.
     */
    public final String loadTitle(){
        EngagementDriver firstItem = CollectionsKt.firstOrNull(items);
        int when;
        if(firstItem == null){
            when = -1;
        }else{
            DriverCategory dc = firstItem.classification;
            if(dc == null){
                when = -1;
            }else{
                switch(dc){
                    case SUGGESTED_PRIORITY:
                        when = 1;
                        break;
                    case PRIORITY:
                        when = 2;
                        break;
                    default:
                        when = 0;
                }
            }
        }
        if(when == 1){
            return appServiceHelpers.getStringResources().getString(R.string.mcp_comments_suggested_priorities);
        }else if(when != 2){
            return null;
        }else{
            return appServiceHelpers.getStringResources().getString(R.string.mcp_comments_your_priorities);
        }
    }

    @Override
    public String getItemId(){
        return PrioritiesHeaderItem.class.getSimpleName();
    }

    @Override
    public boolean isSameItem(Object other){
        Intrinsics.checkNotNullParameter(other, "other");
        PrioritiesHeaderItem item = other instanceof PrioritiesHeaderItem ? (PrioritiesHeaderItem)other : null;
        return item == null ? false : Intrinsics.areEqual(items, item.items);
    }
}
