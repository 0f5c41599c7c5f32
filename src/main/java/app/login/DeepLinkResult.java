/*
 * Models each outcome of resolving a deep link as one of nine nested subclasses: SSO login,
 * password login, mail, redirect, dismissed, skipped, ignored, completed and failed. The login,
 * mail and redirect variants compare and hash by their nullable fields, while the other five keep
 * identity equality. Dismissed, Skipped and Ignored each expose a shared INSTANCE. Completed has a
 * shared INSTANCE without a message as well as a constructor that takes one.
 */
package app.login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class DeepLinkResult {

    public DeepLinkResult() {
    }

    /**
     * The marker argument is ignored; every subclass calls this constructor with null.
     */
    public DeepLinkResult(DefaultConstructorMarker marker) {
    }

    /**
     * Result asking for SSO login. The url, the required flag and the email may each be null, and
     * two results are equal when all three match, nulls included.
     */
    public static final class LoginSso extends DeepLinkResult {
        @Nullable
        public final String url;
        @Nullable
        public final Boolean required;
        @Nullable
        public final String email;

        public LoginSso(@Nullable String url, @Nullable Boolean required, @Nullable String email) {
            super(null);
            this.url = url;
            this.required = required;
            this.email = email;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeepLinkResult.LoginSso)) {
                return false;
            } else {
                DeepLinkResult.LoginSso that = (DeepLinkResult.LoginSso)other;
                if (!Intrinsics.areEqual(this.url, that.url)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.required, that.required)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.email, that.email);
                }
            }
        }

        public int hashCode() {
            // Each null field contributes 0. With only required set to TRUE (hash 1231), the
            // result is (0*31+1231)*31+0 = 38161.
            int fieldHash = this.url == null ? 0 : this.url.hashCode();
            int result = fieldHash * 31;
            fieldHash = this.required == null ? 0 : this.required.hashCode();
            result = (result + fieldHash) * 31;
            fieldHash = this.email == null ? 0 : this.email.hashCode();
            return result + fieldHash;
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder();
            // The label prints as LoginSSO, which differs in case from the class name.
            builder.append("LoginSSO(url=").append(this.url).append(", required=").append(this.required)
                    .append(", email=").append(this.email).append(')');
            return builder.toString();
        }
    }

    /**
     * Result asking for password login, optionally with an email; two results are equal when the
     * emails match or are both null.
     */
    public static final class LoginPassword extends DeepLinkResult {
        @Nullable
        public final String email;

        public LoginPassword(@Nullable String email) {
            super(null);
            this.email = email;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeepLinkResult.LoginPassword)) {
                return false;
            } else {
                DeepLinkResult.LoginPassword that = (DeepLinkResult.LoginPassword)other;
                return Intrinsics.areEqual(this.email, that.email);
            }
        }

        public int hashCode() {
            return this.email == null ? 0 : this.email.hashCode();
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("LoginPassword(email=").append(this.email).append(')');
            return builder.toString();
        }
    }

    /**
     * Result carrying an optional email, with the same null-safe equality on it as LoginPassword.
     */
    public static final class Mail extends DeepLinkResult {
        @Nullable
        public final String email;

        public Mail(@Nullable String email) {
            super(null);
            this.email = email;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeepLinkResult.Mail)) {
                return false;
            } else {
                DeepLinkResult.Mail that = (DeepLinkResult.Mail)other;
                return Intrinsics.areEqual(this.email, that.email);
            }
        }

        public int hashCode() {
            return this.email == null ? 0 : this.email.hashCode();
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Mail(email=").append(this.email).append(')');
            return builder.toString();
        }
    }

    /**
     * Result carrying an optional path; a null path hashes to 0.
     */
    public static final class Redirect extends DeepLinkResult {
        @Nullable
        public final String path;

        public Redirect(@Nullable String path) {
            super(null);
            this.path = path;
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DeepLinkResult.Redirect)) {
                return false;
            } else {
                DeepLinkResult.Redirect that = (DeepLinkResult.Redirect)other;
                return Intrinsics.areEqual(this.path, that.path);
            }
        }

        public int hashCode() {
            return this.path == null ? 0 : this.path.hashCode();
        }

        @NotNull
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Redirect(path=").append(this.path).append(')');
            return builder.toString();
        }
    }

    /**
     * Dismissed has no equals override and a public constructor, so a new Dismissed() is not equal
     * to INSTANCE; test with instanceof or use INSTANCE.
     */
    public static final class Dismissed extends DeepLinkResult {
        @NotNull
        public static final DeepLinkResult.Dismissed INSTANCE = new DeepLinkResult.Dismissed();

        public Dismissed() {
            super(null);
        }
    }

    /**
     * Like Dismissed, Skipped relies on identity equality, so only references to INSTANCE compare
     * equal to INSTANCE.
     */
    public static final class Skipped extends DeepLinkResult {
        @NotNull
        public static final Skipped INSTANCE = new Skipped();

        public Skipped() {
            super(null);
        }
    }

    /**
     * Ignored follows the same identity rule as Skipped.
     */
    public static final class Ignored extends DeepLinkResult {
        @NotNull
        public static final Ignored INSTANCE = new Ignored();

        public Ignored() {
            super(null);
        }
    }

    /**
     * Completed also keeps identity equality, so two results with the same message are not equal;
     * INSTANCE carries no message.
     */
    public static final class Completed extends DeepLinkResult {
        @NotNull
        public static final Completed INSTANCE = new Completed();
        /** What the server says was done, shown to the user; null shows nothing. */
        @Nullable
        public final String message;

        /**
         * Leaves message null, the same as INSTANCE and as Completed(null).
         */
        public Completed() {
            super(null);
            this.message = null;
        }

        public Completed(@Nullable String message) {
            super(null);
            this.message = message;
        }
    }

    /** The link could not be resolved; message says why (null shows nothing). */
    public static final class Failed extends DeepLinkResult {
        @Nullable
        public final String message;

        /**
         * Failed has no equals override either, so results compare by identity.
         */
        public Failed(@Nullable String message) {
            super(null);
            this.message = message;
        }
    }

}
