/*
 * Wraps the driver list returned by ImproveDriverInteractor. Equality and hashing follow the list,
 * and a null list hashes to 0.
 */
package app.improve.driver2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DriversResponse {
    public final List<DriverInfo> drivers;

    public DriversResponse(List<DriverInfo> drivers) {
        this.drivers = drivers;
    }

    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof DriversResponse) && Intrinsics.areEqual(this.drivers, ((DriversResponse) other).drivers);
        }
        return true;
    }

    public int hashCode() {
        List<DriverInfo> list = this.drivers;
        return list == null ? 0 : list.hashCode();
    }

    public String toString() {
        // Prints under the label InteractorGetResponse instead of the class name.
        return "InteractorGetResponse(drivers=" + this.drivers + ")";
    }
}
