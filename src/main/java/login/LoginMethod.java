/*
 * Closed set of login inputs: a password, a magic link code, or an SSO workspace with its SAML
 * response. Each subclass is an immutable value that rejects null fields and compares, hashes and
 * prints by them. LoginJob tells them apart with instanceof and reads the fields of whichever one
 * it gets.
 */
package login;

import app.common.ContextId;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Type of login the repository will be handling
 */
public abstract class LoginMethod {

    /**
     * The DefaultConstructorMarker parameter is ignored, and every subclass passes null for it.
     */
    public LoginMethod(DefaultConstructorMarker marker) {
    }

    /**
     * Describes a Login with Password
     *
     * @param password the user typed password
     */
    public static final class Password extends LoginMethod {
        public final String password;

        /**
         * Rejects a null password, so hashCode and equals can use the field without null checks.
         */
        public Password(String password) {
            super(null);
            Intrinsics.checkNotNullParameter(password, "password");
            this.password = password;
        }

        @Override
        public String toString() {
            return "Password(password=" + this.password + ')';
        }

        @Override
        public int hashCode() {
            return this.password.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Password)) {
                return false;
            }
            return Intrinsics.areEqual(this.password, ((Password) obj).password);
        }
    }

    /**
     * Describes a Magic Link login strategy
     *
     * @param code the given magic link code
     */
    public static final class Code extends LoginMethod {
        public final String code;

        /**
         * Rejects a null code, which hashCode relies on when it calls code.hashCode().
         */
        public Code(String code) {
            super(null);
            Intrinsics.checkNotNullParameter(code, "code");
            this.code = code;
        }

        @Override
        public String toString() {
            return "Code(code=" + this.code + ')';
        }

        @Override
        public int hashCode() {
            return this.code.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Code)) {
                return false;
            }
            return Intrinsics.areEqual(this.code, ((Code) obj).code);
        }
    }

    /**
     * Describes an SSO login strategy
     *
     * @param companyId the selected workspace which user wants to log into
     * @param samlResponse the SAML response
     */
    public static final class Sso extends LoginMethod {
        public final ContextId companyId;

        public final SamlResponse samlResponse;

        /**
         * Both arguments are rejected when null, so hashCode and equals can use them without
         * checks.
         */
        public Sso(ContextId companyId, SamlResponse samlResponse) {
            super(null);
            Intrinsics.checkNotNullParameter(companyId, "companyId");
            Intrinsics.checkNotNullParameter(samlResponse, "samlResponse");
            this.companyId = companyId;
            this.samlResponse = samlResponse;
        }

        @Override
        public String toString() {
            // The printed label is SSO, which differs from the class name Sso.
            return new StringBuilder("SSO(companyId=").append(this.companyId).append(", samlResponse=").append(this.samlResponse).append(')').toString();
        }

        @Override
        public int hashCode() {
            // Computes companyId's hash times 31 plus samlResponse's hash; if those hashes are 2
            // and 5, the result is 67.
            return this.samlResponse.hashCode() + (this.companyId.hashCode() * 31);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Sso)) {
                return false;
            }
            Sso sso = (Sso) obj;
            if (!Intrinsics.areEqual(this.companyId, sso.companyId)) {
                return false;
            }
            return Intrinsics.areEqual(this.samlResponse, sso.samlResponse);
        }
    }
}
