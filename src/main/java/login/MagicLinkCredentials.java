package login;

import app.zaltenix.TextBuilderKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * All the required information to request a login with magic link code
 *
 * @param email the given email
 * @param code the given magic link code
 * @param companyId defines the workspace in case the user has access to more than one
 */
public final class MagicLinkCredentials {
    /**
     * LoginJob fills email from the interactor's stored email and code from LoginMethod.Code.
     */
    public final String code;
    public final String email;
    public final String companyId;

    public MagicLinkCredentials(String email, String code, String str) {
        // Only code is null-checked here. email and companyId are stored as given.
        Intrinsics.checkNotNullParameter(code, "code");
        this.email = email;
        this.code = code;
        this.companyId = str;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MagicLinkCredentials(email=");
        builder.append(this.email);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", companyId=");
        return TextBuilderKt.appendAndBuild(builder, this.companyId, ')');
    }

    @Override
    public int hashCode() {
        int i = 0;
        // A null companyId adds 0 to the hash, matching equals, where two null companyIds are
        // equal.
        int combineHash = ((this.email == null ? 0 : this.email.hashCode()) * 31 + this.code.hashCode()) * 31;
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
        if (!(obj instanceof MagicLinkCredentials)) {
            return false;
        }
        MagicLinkCredentials magicLinkCredentials = (MagicLinkCredentials) obj;
        // areEqual accepts nulls, so a null email or companyId compares without throwing.
        if (!Intrinsics.areEqual(this.email, magicLinkCredentials.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, magicLinkCredentials.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.companyId, magicLinkCredentials.companyId);
    }
}
