package login;

import app.zaltenix.TextBuilderKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * All the required information to request a login with given email and password
 *
 * @param email the given email
 * @param password the given password
 * @param companyId defines the workspace in case the user has access to more than one
 */
public final class BasicCredentials {
    public final String email;
    public final String password;

    public final String companyId;

    /**
     * Only password is null-checked here. email and companyId are stored as given.
     */
    public BasicCredentials(String email, String password, String str) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.email = email;
        this.password = password;
        this.companyId = str;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BasicCredentials(email=");
        builder.append(this.email);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", companyId=");
        return TextBuilderKt.appendAndBuild(builder, this.companyId, ')');
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null companyId adds 0 to the hash, which stays consistent with equals treating two
        // null companyIds as equal.
        int combineHash = ((this.email == null ? 0 : this.email.hashCode()) * 31 + this.password.hashCode()) * 31;
        String str2 = this.companyId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return combineHash + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BasicCredentials)) {
            return false;
        }
        BasicCredentials basicCredentials = (BasicCredentials) obj;
        // areEqual accepts nulls on either side, so a null email or companyId compares without
        // throwing.
        if (!Intrinsics.areEqual(this.email, basicCredentials.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, basicCredentials.password)) {
            return false;
        }
        return Intrinsics.areEqual(this.companyId, basicCredentials.companyId);
    }
}
