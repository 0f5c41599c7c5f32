/*
 * Holds the list of resources returned by one fetch, with equality, hashing and text built from
 * that list alone; the resources repository caches one instance per cache key.
 */
package improve2;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ImproveResourcesData {

    /**
     * Equality uses the list's own equals, so both element order and duplicates count.
     */
    public final List<ImproveResource2> resources;

    public ImproveResourcesData(List<ImproveResource2> resources) {
        this.resources = resources;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof ImproveResourcesData)) return false;
        ImproveResourcesData that = (ImproveResourcesData) other;
        if(!Intrinsics.areEqual(this.resources, that.resources)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return resources.hashCode();
    }

    @Override
    public String toString() {
        return "ImproveResourcesData(resources="+resources+')';
    }
}
