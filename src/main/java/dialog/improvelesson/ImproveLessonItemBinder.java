/*
 * Maps each dialog item to its layout for the binding adapter. Title, subtitle and description
 * items each get their own layout, and every item is bound under the same variable id. The binder
 * holds no state, so the single shared INSTANCE serves every list.
 */
package dialog.improvelesson;

import com.jalvevel.manager.R;

import app.dialog.DiffableItem;

import app.items.DescriptionItem;
import app.items.SubtitleItem;
import app.items.TitleItem;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public final class ImproveLessonItemBinder implements OnItemBind {
    public static final ImproveLessonItemBinder INSTANCE = new ImproveLessonItemBinder();

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, Object item) {
        // The cast requires the adapter to supply only DiffableItem objects; any other type throws
        // ClassCastException here.
        DiffableItem entity = (DiffableItem) item;

        Integer layoutId;
        if(entity instanceof TitleItem) {
            layoutId = Integer.valueOf(R.layout.dialog_improve_lesson_item_title);
        } else if(entity instanceof SubtitleItem) {
            layoutId = Integer.valueOf(R.layout.dialog_improve_lesson_item_subtitle);
        } else if(entity instanceof DescriptionItem) {
            layoutId = Integer.valueOf(R.layout.dialog_improve_lesson_item_description);
        } else {
            layoutId = null;
        }

        int id = (int) layoutId;

        // data binding variable id the item is bound to
        itemBinding.variableId(13);
        itemBinding.layoutRes(id);
    }
}
