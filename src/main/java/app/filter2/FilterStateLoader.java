/*
 * Deferred request that sends the given Filter to the section builder's interactor through
 * filterSelected and returns its result; nothing is sent until it is invoked.
 */
package app.filter2;

import app.filter.Filter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilterStateLoader extends Lambda implements Function0 {
    public final FilterSectionBuilder sectionBuilder;
    public final Filter state;

    public FilterStateLoader(FilterSectionBuilder sectionBuilder, Filter state) {
        super(0);
        this.sectionBuilder = sectionBuilder;
        this.state = state;
    }

    @Override
    public Object invoke() {
        return this.sectionBuilder.filterInteractor.filterSelected(this.state);
    }
}
