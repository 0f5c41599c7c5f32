/*
 * Immutable pair of dialog title and detail text with value equality. Two instances are equal when
 * both strings match, and hashCode and toString are built from the same two fields.
 */
package app.driverinfo;

import kotlin.jvm.internal.Intrinsics;

public final class DriverInfoViewModel {
    public final String detail;
    public final String title;

    public DriverInfoViewModel(String title, String detail) {
        // Both strings are required, which lets hashCode call hashCode on them without null
        // checks.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(detail, "detail");
        this.title = title;
        this.detail = detail;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverInfoViewModel)) {
            return false;
        }
        DriverInfoViewModel driverInfoViewModel = (DriverInfoViewModel) obj;
        if (!Intrinsics.areEqual(this.title, driverInfoViewModel.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, driverInfoViewModel.detail);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Computes 31 * title hash + detail hash with int wraparound, consistent with equals; for
        // example, title hash 1 and detail hash 2 give 33.
        return this.detail.hashCode() + (this.title.hashCode() * 31);
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DriverInfoViewModel(title=");
        sb.append(this.title);
        sb.append(", detail=");
        sb.append(this.detail);
        sb.append(")");
        return sb.toString();
    }
}
