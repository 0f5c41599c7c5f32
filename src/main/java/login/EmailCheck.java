/*
 * Immutable result of a successful email check, telling whether the account must log in through
 * SSO and at which URL; equality, hashing and text form cover both fields.
 */
package login;

import app.zaltenix.TextBuilderKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper to know if a given email is already registered and with a login strategy the user can follow
 */
public final class EmailCheck {
    public final boolean ssoRequired;
    public final String ssoUrl;

    public EmailCheck(boolean ssoRequired, String ssoURL) {
        this.ssoRequired = ssoRequired;
        this.ssoUrl = ssoURL;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EmailCheck(ssoRequired=");
        builder.append(this.ssoRequired);
        builder.append(", ssoURL=");
        return TextBuilderKt.appendAndBuild(builder, this.ssoUrl, ')');
    }

    @Override
    public int hashCode() {
        boolean z = this.ssoRequired;
        int i = 0;
        if (z) {
            i = 1;
        }
        // ssoRequired counts as 1 or 0 and is multiplied by 31 before the URL hash is added, with
        // a null URL adding 0; for example, true with a null URL gives 31 and false with a null
        // URL gives 0.
        int result = i * 31;
        String str = this.ssoUrl;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailCheck)) {
            return false;
        }
        EmailCheck emailCheck = (EmailCheck) obj;
        if (this.ssoRequired != emailCheck.ssoRequired) {
            return false;
        }
        return Intrinsics.areEqual(this.ssoUrl, emailCheck.ssoUrl);
    }
}
