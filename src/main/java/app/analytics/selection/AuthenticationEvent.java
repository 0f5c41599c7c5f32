/*
 * Models authentication analytics events as TrackingEvent values. The abstract base fixes the
 * category to "authentication" and stores the event name. LoginEvent supplies the name "login" and
 * builds its parameter map once in the constructor from the login method and the two-factor flag.
 * Equality, hashing and the text form of a login event depend only on those two inputs, so the
 * prebuilt map never takes part in comparison.
 */
package app.analytics.selection;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

import tracking.TrackingEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AuthenticationEvent implements TrackingEvent
{
    public final String name;
    public final String category;
    
    /**
     * The marker argument is ignored, and every instance gets the same category whatever its name.
     */
    public AuthenticationEvent(final String name, final DefaultConstructorMarker marker) {
        this.name = name;
        this.category = "authentication";
    }
    
    @Override
    public String getCategory() {
        return this.category;
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    public static final class LoginEvent extends AuthenticationEvent
    {
        public final LoginMethod method;
        public final boolean twoFactor;
        public final Map<String, Object> params;
        
        public LoginEvent(final LoginMethod method, final boolean twoFactor) {
            super("login", null);
            Intrinsics.checkNotNullParameter(method, "method");
            this.method = method;
            this.twoFactor = twoFactor;
            // The map holds the method's value field, not the enum constant's name; for example
            // PASSWORD with twoFactor true yields method "usernamePassword" and twoFactor true.
            this.params = MapsKt.mapOf(new Pair<String, String>("method", method.value), new Pair<String, Boolean>("twoFactor", twoFactor));
        }
        
        @Override
        public Map<String, Object> getParams() {
            return this.params;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof LoginEvent)) {
                return false;
            }
            final LoginEvent loginEvent = (LoginEvent) other;
            // Enum constants are unique, so an identity comparison is the equality check.
            if (this.method != loginEvent.method) {
                return false;
            }
            return this.twoFactor == loginEvent.twoFactor;
        }
        
        @Override
        public int hashCode() {
            // Folds the method hash with the flag counted as 1 or 0, so two events that differ
            // only in twoFactor have hashes one apart.
            return this.method.hashCode() * 31 + (this.twoFactor ? 1 : 0);
        }
        
        @Override
        public String toString() {
            return "LoginEvent(method=" + this.method + ", twoFactor=" + this.twoFactor + ")";
        }
        
        public static enum LoginMethod
        {
            
            PASSWORD("usernamePassword"), 
            SSO("sso"), 
            CODE("emailCode");
            
            public final String value;
            
            private LoginMethod(final String value) {
                this.value = value;
            }
        }
    }
}
