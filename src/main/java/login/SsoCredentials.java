/*
 * Immutable argument for AuthenticationRepository.loginWithSso that combines the stored email, the
 * workspace and the SAML response; LoginJob builds it from an Sso login method.
 */
package login;

import app.common.ContextId;
import kotlin.jvm.internal.Intrinsics;

/**
 * All the required information to request a login with given email workspace<companyId> and samlResponse
 *
 * @param email the given email
 * @param companyId defines the workspace which user wants to log into
 * @param samlResponse the given SAMLResponse
 */
public final class SsoCredentials {
    public final String email;
    public final ContextId companyId;
    public final SamlResponse samlResponse;

    public SsoCredentials(String email, ContextId companyId, SamlResponse samlResponse) {
        // companyId and samlResponse must not be null; email may be null, and equals and hashCode
        // handle that case.
        Intrinsics.checkNotNullParameter(companyId, "companyId");
        Intrinsics.checkNotNullParameter(samlResponse, "samlResponse");
        this.email = email;
        this.companyId = companyId;
        this.samlResponse = samlResponse;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SSOCredentials(email=");
        builder.append(this.email);
        builder.append(", companyId=");
        builder.append(this.companyId);
        builder.append(", samlResponse=");
        builder.append(this.samlResponse);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Computes (email hash times 31 plus companyId hash) times 31 plus samlResponse hash, with
        // a null email counting as 0. With a null email, a company hash of 2 and a SAML hash of 5,
        // this gives 67; with an email hash of 1, it gives 1028.
        return this.samlResponse.hashCode() + (((this.companyId.hashCode() + ((this.email == null ? 0 : this.email.hashCode()) * 31)) * 31));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SsoCredentials)) {
            return false;
        }
        SsoCredentials ssoCredentials = (SsoCredentials) obj;
        if (!Intrinsics.areEqual(this.email, ssoCredentials.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.companyId, ssoCredentials.companyId)) {
            return false;
        }
        return Intrinsics.areEqual(this.samlResponse, ssoCredentials.samlResponse);
    }
}
