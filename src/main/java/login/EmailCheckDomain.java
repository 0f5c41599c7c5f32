package login;

import app.zaltenix.TextBuilderKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Helper to know if a given email is already registered and with a login strategy the user can follow
 *
 * @param emailValid whether the email is valid
 * @param ssoRequired whether SSO login is required
 * @param ssoUrl the SSO URL
 */
public final class EmailCheckDomain {
    /**
     * When false, check() throws UnknownEmailException and the other two fields are not used.
     */
    public final boolean emailValid;
    public final boolean ssoRequired;
    public final String ssoUrl;

    public EmailCheckDomain(boolean emailValid, boolean ssoRequired, String ssoURL) {
        this.emailValid = emailValid;
        this.ssoRequired = ssoRequired;
        this.ssoUrl = ssoURL;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EmailCheckDomain(emailValid=");
        builder.append(this.emailValid);
        builder.append(", ssoRequired=");
        builder.append(this.ssoRequired);
        builder.append(", ssoURL=");
        return TextBuilderKt.appendAndBuild(builder, this.ssoUrl, ')');
    }

    @Override
    public int hashCode() {
        // Hash is (31 * emailValid + ssoRequired) * 31 + ssoUrl hash, each boolean counting as 1
        // or 0. For example, true, false and a null URL give 961; true, true and a null URL give
        // 992.
        boolean z = this.emailValid;
        int i = 0;
        if (z) {
            i = 1;
        }
        int partial = 31 * i;
        boolean z2 = this.ssoRequired;
        // The nested conditional is 1 when ssoRequired is true, else 0.
        int result = (partial + (z2 ? 1 : z2 ? 1 : 0)) * 31;
        String str = this.ssoUrl;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailCheckDomain)) {
            return false;
        }
        EmailCheckDomain emailCheckDomain = (EmailCheckDomain) obj;
        if (this.emailValid != emailCheckDomain.emailValid) {
            return false;
        }
        if (this.ssoRequired != emailCheckDomain.ssoRequired) {
            return false;
        }
        return Intrinsics.areEqual(this.ssoUrl, emailCheckDomain.ssoUrl);
    }
}
