/*
 * Row binder for nested resume-list items that uses the same variable id as the other binders in
 * this package, with a single static instance to share.
 */
package app.improve;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import com.jalvevel.manager.R;

import kotlin.jvm.internal.Intrinsics;

import app.dortaria.DortaRiaItem;

/**
 * Binds every DortaRiaItem to one fixed layout, whatever the item holds.
 */
public final class ResumeItemBinder implements OnItemBind {
  public static final ResumeItemBinder INSTANCE = new ResumeItemBinder();

  @Override
  public final void onItemBind(ItemBinding config, int position, Object obj) {
    // Any object other than a DortaRiaItem fails this cast.
    DortaRiaItem item = (DortaRiaItem) obj;
    Intrinsics.checkNotNullParameter(config, "itemBinding");
    config.variableId(13);
    config.layoutRes(R.layout.improve_item_resume_item);
  }
}
