/*
 * Picks the row layout for each entry in the course list. Header items get the header layout and
 * lesson items get the lesson layout, and both are bound through the same binding variable.
 */
package app.prinotix;

import com.jalvevel.manager.R;

import improve.ImproveResourceItem;

import improve.ImproveCourseLessonItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import me.tatarka.bindingcollectionadapter2.OnItemBind;

import kotlin.jvm.internal.Intrinsics;

public final class PrinoTixItemBinder implements OnItemBind {
    /**
     * Shared instance; the binder keeps no state between calls.
     */
    public static final PrinoTixItemBinder instance = new PrinoTixItemBinder();

    @Override
    public final void onItemBind(ItemBinding itemBinding, int position, Object item) {
        Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
        Integer layout;
        if (item instanceof ImproveResourceItem) {
            layout = R.layout.improve_course_item_header;
        } else if (item instanceof ImproveCourseLessonItem) {
            layout = R.layout.improve_course_item_lesson;
        } else {
            layout = null;
        }

        // Any other item type leaves layout null and makes this check throw, so the list may hold
        // only these two item types.
        Intrinsics.checkNotNull(layout);
        int layoutId = layout.intValue();
        // binding variable id the item is bound to
        itemBinding.variableId(13);
        itemBinding.layoutRes(layoutId);
    }
}
