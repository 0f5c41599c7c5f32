/*
 * Toggle callback for section headers: it records the toggled header on the builder and sends a
 * no-selection action to onSelection.
 */
package app.filter2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionCallback extends Lambda implements Function1 {
  public SelectionCallback(FilterSectionBuilder builder) {
    super(1);
    this.builder = builder;
  }

  public final FilterSectionBuilder builder;

  @Override
  public Object invoke(Object item) {
    ExpandableFilterSection section = (ExpandableFilterSection) item;

    FilterSectionBuilder owner = builder;
    // addSectionItems reads this on the next build to decide which section stays open.
    owner.selectedItem = section;

    Function0 countAction = new InteractorCountAction(owner);
    owner.onSelection.invoke(countAction);
    return Unit.INSTANCE;
  }
}
