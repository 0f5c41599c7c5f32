/*
 * Holds one immutable result of DriverDetailsRequestFactory.createRequest. ManageDriverInteractor
 * copies every field except categories into a PriorityActionRequest.
 */
package driverdetails;

import app.common.ContextId;
import app.filter.Category;
import java.util.List;

/**
 * One driver of the selected context, with the company's score mode and all categories.
 */
public final class DriverDetailsRequest {
    public final ContextId contextId;
    public final String categoryId;
    public final String legacyDriver;
    public final String legacySubdriver;
    /**
     * Passed unchanged to every priority action.
     */
    public final boolean isAverage;
    /**
     * Kept as given; ManageDriverInteractor never reads it.
     */
    public final List<Category> categories;

    public DriverDetailsRequest(ContextId contextId, String categoryId, String legacyDriver, String legacySubdriver, boolean isAverage, List<Category> categories) {
        this.contextId = contextId;
        this.categoryId = categoryId;
        this.legacyDriver = legacyDriver;
        this.legacySubdriver = legacySubdriver;
        this.isAverage = isAverage;
        this.categories = categories;
    }
}
