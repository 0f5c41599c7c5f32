/*
 * Value holder for device name, OS version and language. A bit mask decides whether each field
 * comes from the running device or from the caller. Two instances are equal when all three fields
 * are equal, compared null-safely.
 */
package app.dialog;

import android.os.Build;

import app.device.DeviceInfoSource;

import java.util.Locale;
import java.util.Objects;

public final class DeviceInfo implements DeviceInfoSource {

    public final String deviceName;

    public final String osVersion;

    public final String language;

    public DeviceInfo() {
        // Mask 7 sets all three bits, so every field comes from the device.
        this(null, null, null, 7);
    }

    // Each set bit of defaults replaces the matching argument with the value of the running device.
    public DeviceInfo(String deviceName, String osVersion, String language, int defaults) {
        // Example: defaults 2 sets only the OS bit, so deviceName and language keep the arguments
        // while osVersion becomes Build.VERSION.RELEASE. Bit 1 joins manufacturer and model with a
        // space.
        this.deviceName = (defaults & 1) != 0 ? Build.MANUFACTURER + " " + Build.MODEL : deviceName;
        this.osVersion = (defaults & 2) != 0 ? Build.VERSION.RELEASE : osVersion;
        this.language = (defaults & 4) != 0 ? Locale.getDefault().getLanguage() : language;
    }

    @Override
    public String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public String getOsVersion() {
        return this.osVersion;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) other;
        return Objects.equals(this.deviceName, deviceInfo.deviceName) && Objects.equals(this.osVersion, deviceInfo.osVersion) && Objects.equals(this.language, deviceInfo.language);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with multiplier 31 over the same fields that equals
        // compares.
        return (((this.deviceName.hashCode() * 31) + this.osVersion.hashCode()) * 31) + this.language.hashCode();
    }

    @Override
    public String toString() {
        return "MainDeviceInfo(deviceName=" + this.deviceName + ", osVersion=" + this.osVersion + ", language=" + this.language + ')';
    }
}
