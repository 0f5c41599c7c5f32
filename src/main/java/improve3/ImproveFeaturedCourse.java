/*
 * Pairs the featured course resource with the name of the priority driver it belongs to and the
 * expanded flag for the priority section. The interactor fills it and leaves the driver name null
 * when no priority driver name equals the course's category name.
 */
package improve3;

import kotlin.jvm.internal.Intrinsics;

public final class ImproveFeaturedCourse {
    public final ImproveOverviewResource course;
    public final String priorityDriverName;
    /**
     * Captured from the stored setting when the response is built. A later setPriorityExpanded
     * call does not change an existing instance.
     */
    public final boolean isExpanded;

    public ImproveFeaturedCourse(ImproveOverviewResource course, String priorityDriverName, boolean isExpanded) {
        this.course = course;
        this.priorityDriverName = priorityDriverName;
        this.isExpanded = isExpanded;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImproveFeaturedCourse)) {
            return false;
        }
        ImproveFeaturedCourse that = (ImproveFeaturedCourse) other;
        if (!Intrinsics.areEqual(this.course, that.course)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priorityDriverName, that.priorityDriverName)) {
            return false;
        }
        return this.isExpanded == that.isExpanded;
    }

    @Override
    public int hashCode() {
        var result = this.course.hashCode();
        var temp = ((result) * 31 + (this.priorityDriverName == null ? 0 : this.priorityDriverName.hashCode())) * 31;
        // After the 31 fold, the flag adds 1 when true and 0 when false.
        return temp + (this.isExpanded ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ImproveFeaturedCourse(course=");
        sb.append(this.course);
        sb.append(", priorityDriverName=");
        sb.append((Object) this.priorityDriverName);
        sb.append(", isExpanded=");
        sb.append(this.isExpanded);
        sb.append(')');
        return sb.toString();
    }
}
