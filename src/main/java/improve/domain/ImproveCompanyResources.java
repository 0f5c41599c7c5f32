/*
 * Pairs a company name with its mapped resource list as an immutable value. equals, hashCode and
 * toString are all built from both fields, so two instances with the same name and an equal list
 * compare equal.
 */
package improve.domain;

import kotlin.jvm.internal.Intrinsics;

import resource.ImproveResource;

import app.comments3.ListJoinKt;

import java.util.List;

public final class ImproveCompanyResources {
    public final String name;
    public final List<ImproveResource> resources;

    public ImproveCompanyResources(String name, List<ImproveResource> resources) {
        this.name = name;
        this.resources = resources;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ImproveCompanyResources)) {
            return false;
        } else {
            ImproveCompanyResources improveCompanyResources = (ImproveCompanyResources) obj;
            if (!Intrinsics.areEqual(this.name, improveCompanyResources.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.resources, improveCompanyResources.resources);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines both hashes, e.g. a name hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
        return (this.name.hashCode() * 31) + this.resources.hashCode();
    }

    @Override
    public String toString() {
        // The text is built by ListJoinKt.join from the prefix, the resource list and a closing
        // parenthesis.
        return ListJoinKt.join(new StringBuilder("ImproveCompanyResources(name=").append(this.name).append(", ").append("resources="), this.resources, ')');
    }
}
