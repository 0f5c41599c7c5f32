/*
 * Base type for rows in the filter list; each row supplies its layout, a type code and a test for
 * whether two rows are the same item.
 */
package app.filter2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FilterItem2 {
  public FilterItem2() {
  }

  public FilterItem2(DefaultConstructorMarker marker) {
  }

  public abstract int getLayoutId();

  public abstract int getType();

  public abstract boolean isSameItem(FilterItem2 item);
}
