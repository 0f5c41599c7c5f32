/*
 * Holds the app's version code and name as an immutable AppVersion value. It equals another
 * exactly when both fields match.
 */
package app.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.AppVersion;

import kotlin.jvm.internal.Intrinsics;

public final class MainAppVersion implements AppVersion {
    public final int versionCode;
    @NotNull
    public final String versionName;

    public MainAppVersion(int versionCode, @NotNull String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainAppVersion)) {
            return false;
        }
        MainAppVersion mainAppVersion = (MainAppVersion) obj;
        if (getVersionCode() != mainAppVersion.getVersionCode()) {
            return false;
        }
        if (!Intrinsics.areEqual(getVersionName(), mainAppVersion.getVersionName())) {
            return false;
        }
        return true;
    }

    @Override
    public int getVersionCode() {
        return this.versionCode;
    }

    @Override
    @NotNull
    public String getVersionName() {
        return this.versionName;
    }

    @Override
    public int hashCode() {
        // Adds the name's hash to the code times 31. For example, code 3 with a name hashing to
        // 100 gives 193. Equal objects share both fields, so they share this hash.
        return getVersionName().hashCode() + (getVersionCode() * 31);
    }

    @Override
    @NotNull
    public String toString() {
        return "MainAppVersion(versionCode=" + getVersionCode() + ", versionName=" + getVersionName() + ')';
    }
}
