/*
 * Describes each screen of the sign-in flow as a value and turns it into the view model that runs
 * that screen. createStep is the only abstract member, and each subclass chooses which view model
 * to build and which services to pass to it. Steps that carry data (email, SSO URL, companies)
 * compare by value, so two steps built from the same arguments are equal. WelcomeStep and
 * ResumeStep hold no data, offer shared INSTANCE objects and do not override equals, so only those
 * INSTANCE objects compare equal. Several nested steps share a simple name with the top-level view
 * model they build.
 */
package app.auth.flow;

import app.dialog.ApplicationComponent;
import java.util.List;
import login.LoginMethod;
import session.Company;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthStep {

    /**
     * The marker argument is ignored; every subclass shown passes null.
     */
    public AuthStep(DefaultConstructorMarker marker) {
    }

    /**
     * Builds the view model for this step. services supplies app-wide helpers such as error
     * messages, strings, the view component and analytics, authStepServices supplies the shared
     * auth objects, and the navigator is handed to the view model so it can move to further steps.
     */
    public abstract AuthViewModel createStep(
        ApplicationComponent services,
        AuthStepServices authStepServices,
        AuthStepNavigator authStepNavigator
    );

    /**
     * First screen, which asks for the email. Callers use INSTANCE, since separate instances are
     * not equal.
     */
    public static final class WelcomeStep extends AuthStep {
        public static final WelcomeStep INSTANCE = new WelcomeStep();

        public WelcomeStep() {
            super(null);
        }

        @Override
        public AuthViewModel createStep(ApplicationComponent services, AuthStepServices authStepServices, AuthStepNavigator navigator) {
            Intrinsics.checkNotNullParameter(services, "services");
            Intrinsics.checkNotNullParameter(authStepServices, "authStepServices");
            // Only this step and SelectMethodStep pass ssoLoginHelper on to their view models.
            return new EmailLoginStep(
                authStepServices.authInteractor,
                navigator,
                services.getErrorMessages(),
                services.getStringResources(),
                services.getViewComponent(),
                authStepServices.ssoLoginHelper,
                authStepServices.loginFlowCompletion
            );
        }
    }

    /**
     * Method choice for a known email. ssoUrl may be null, because the constructor only
     * null-checks email, and null takes part in equality and hashing as its own value.
     */
    public static final class SelectMethodStep extends AuthStep {

        public final String email;
        public final String ssoUrl;

        /**
         * Mind the parameter order: the first argument is the SSO URL and the second the email.
         */
        public SelectMethodStep(String str, String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            this.ssoUrl = str;
            this.email = email;
        }

        @Override
        public AuthViewModel createStep(ApplicationComponent services, AuthStepServices authStepServices, AuthStepNavigator authStepNavigator) {
            Intrinsics.checkNotNullParameter(services, "services");
            Intrinsics.checkNotNullParameter(authStepServices, "authStepServices");
            // Builds the top-level app.auth.flow.SelectMethodStep view model, not this nested
            // class. The qualified name is needed because the simple name resolves to the nested
            // step inside it.
            return new app.auth.flow.SelectMethodStep(
                this.ssoUrl,
                this.email,
                authStepServices.authInteractor,
                authStepNavigator,
                services.getViewComponent(),
                authStepServices.ssoLoginHelper,
                services.getAnalytics(),
                authStepServices.loginFlowCompletion
            );
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SelectMethodStep)) {
                return false;
            }
            SelectMethodStep selectMethodStep = (SelectMethodStep) obj;
            if (!Intrinsics.areEqual(this.ssoUrl, selectMethodStep.ssoUrl)) {
                return false;
            }
            return Intrinsics.areEqual(this.email, selectMethodStep.email);
        }

        public int hashCode() {
            String str = this.ssoUrl;
            // Equals 31 * hash(ssoUrl) + hash(email), with a null ssoUrl counting as 0. For
            // example, ssoUrl null and email "a" give 0 * 31 + 97 = 97.
            return this.email.hashCode() + ((str == null ? 0 : str.hashCode()) * 31);
        }

        public String toString() {
            // A null ssoUrl prints as ssoURL=null.
            return "SelectMethod(ssoURL=" + ((Object) this.ssoUrl) + ", email=" + this.email + ')';
        }
    }

    /**
     * Password entry for an email already chosen. Equality and hash depend only on email.
     */
    public static final class EnterPasswordStep extends AuthStep {

        public final String email;

        public EnterPasswordStep(String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public AuthViewModel createStep(ApplicationComponent services, AuthStepServices authStepServices, AuthStepNavigator authStepNavigator) {
            Intrinsics.checkNotNullParameter(services, "services");
            Intrinsics.checkNotNullParameter(authStepServices, "authStepServices");
            // PasswordViewModel receives the completion Deferred so its success handler can
            // complete it.
            return new PasswordViewModel(
                authStepServices.authInteractor,
                authStepNavigator,
                authStepServices.loginFlowCompletion,
                services.getErrorMessages(),
                services.getStringResources(),
                services.getAnalytics(),
                this.email
            );
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EnterPasswordStep)) {
                return false;
            }
            return Intrinsics.areEqual(this.email, ((EnterPasswordStep) obj).email);
        }

        public int hashCode() {
            return this.email.hashCode();
        }

        public String toString() {
            return "EnterPassword(email=" + this.email + ")";
        }
    }

    /**
     * Password reset for an email, value-equal by email.
     */
    public static final class ForgotPasswordStep extends AuthStep {

        public final String email;

        public ForgotPasswordStep(String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public AuthViewModel createStep(ApplicationComponent services, AuthStepServices authStepServices, AuthStepNavigator authStepNavigator) {
            Intrinsics.checkNotNullParameter(services, "services");
            Intrinsics.checkNotNullParameter(authStepServices, "authStepServices");
            // The argument order differs from the other steps: the navigator comes first, then the
            // auth use case.
            return new app.auth.flow.ForgotPasswordStep(
                authStepNavigator,
                authStepServices.authInteractor,
                services.getStringResources(),
                this.email
            );
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ForgotPasswordStep)) {
                return false;
            }
            return Intrinsics.areEqual(this.email, ((ForgotPasswordStep) obj).email);
        }

        public int hashCode() {
            return this.email.hashCode();
        }

        public String toString() {
            return "ForgotPassword(email=" + this.email + ")";
        }
    }

    /**
     * Company selection after a login whose errors carried companies. It holds the email, the
     * login method to reuse and the company list, and equality compares all three, the list by its
     * own equals.
     */
    public static final class ChooseCompanyStep extends AuthStep {

        public final LoginMethod authenticationType;
        public final List<Company> companies;

        public final String email;

        /**
         * authenticationType is not null-checked here, but createStep rejects a null one and
         * hashCode dereferences it, so callers must pass a non-null method.
         */
        public ChooseCompanyStep(String email, LoginMethod loginMethod, List<Company> companies) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(companies, "companies");
            this.email = email;
            this.authenticationType = loginMethod;
            this.companies = companies;
        }

        @Override
        public AuthViewModel createStep(ApplicationComponent services, AuthStepServices authStepServices, AuthStepNavigator authStepNavigator) {
            Intrinsics.checkNotNullParameter(services, "services");
            Intrinsics.checkNotNullParameter(authStepServices, "authStepServices");
            // Because the field is checked here, a step built with a null method fails when its
            // view model is created, not when the step is constructed.
            LoginMethod authenticationType = this.authenticationType;
            Intrinsics.checkNotNullParameter(authenticationType, "authenticationType");
            return new app.auth.flow.ChooseCompanyStep(
                authStepServices.loginFlowCompletion,
                authStepServices.authInteractor,
                authStepNavigator,
                services.getStringResources(),
                this.email,
                authenticationType,
                this.companies
            );
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ChooseCompanyStep)) {
                return false;
            }
            ChooseCompanyStep chooseCompanyStep = (ChooseCompanyStep) obj;
            if (!Intrinsics.areEqual(this.email, chooseCompanyStep.email)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.authenticationType, chooseCompanyStep.authenticationType)) {
                return false;
            }
            return Intrinsics.areEqual(this.companies, chooseCompanyStep.companies);
        }

        public int hashCode() {
            // Computed as (31 * hash(email) + hash(authenticationType)) * 31 + hash(companies), so
            // every field must be non-null.
            return this.companies.hashCode() + ((this.authenticationType.hashCode() + (this.email.hashCode() * 31)) * 31);
        }

        public String toString() {
            return "ChooseCompany(email=" + this.email + ", authenticationType=" + this.authenticationType
                    + ", companies=" + this.companies + ")";
        }
    }

    /**
     * Reached from the password screen after an AuthenticationException. It holds no data and
     * offers a shared INSTANCE.
     */
    public static final class ResumeStep extends AuthStep {
        public static final ResumeStep INSTANCE = new ResumeStep();

        public ResumeStep() {
            super(null);
        }

        @Override
        public AuthViewModel createStep(ApplicationComponent services, AuthStepServices authStepServices, AuthStepNavigator authStepNavigator) {
            Intrinsics.checkNotNullParameter(services, "services");
            Intrinsics.checkNotNullParameter(authStepServices, "authStepServices");
            // Builds TwoFactorStep, the only step given the scheduler from AuthStepServices. It
            // receives no navigator.
            return new TwoFactorStep(authStepServices.authInteractor, authStepServices.loginFlowCompletion, services.getErrorMessages(), services.getViewComponent(), authStepServices.taskHandler);
        }
    }

    /**
     * Magic-link sign-in for an email, value-equal by email.
     */
    public static final class MagicLinkStep extends AuthStep {

        public final String email;

        public MagicLinkStep(String email) {
            super(null);
            Intrinsics.checkNotNullParameter(email, "email");
            this.email = email;
        }

        @Override
        public AuthViewModel createStep(ApplicationComponent services, AuthStepServices authStepServices, AuthStepNavigator authStepNavigator) {
            Intrinsics.checkNotNullParameter(services, "services");
            Intrinsics.checkNotNullParameter(authStepServices, "authStepServices");
            // ErrorResultHandler updates the view model built here when an operation fails.
            return new app.auth.flow.MagicLinkStep(
                authStepServices.authInteractor,
                authStepNavigator,
                authStepServices.loginFlowCompletion,
                services.getStringResources(),
                services.getErrorMessages(),
                services.getAnalytics(),
                this.email,
                services.getViewComponent()
            );
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof MagicLinkStep)) {
                return false;
            }
            return Intrinsics.areEqual(this.email, ((MagicLinkStep) obj).email);
        }

        public int hashCode() {
            return this.email.hashCode();
        }

        public String toString() {
            return "MagicLink(email=" + this.email + ")";
        }
    }
}
