/*
 * Models the actions a presenter can be asked to carry out as subclasses of one abstract base. The
 * actions that carry data (WebBrowser, WebBrowserExternal, SendEmail) define equality, hash codes
 * and readable strings over their fields, so two actions built from equal values compare equal.
 * The actions without fields (NoOp, NotificationSettings, Dismiss) each expose a shared INSTANCE
 * and keep Object's identity equality. Every subclass constructor passes null to the base
 * constructor that takes a marker.
 */
package app.presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class IntentAction {
    public IntentAction() {}

    /**
     * Accepts the DefaultConstructorMarker and ignores it; every subclass here passes null, so it
     * acts the same as the no-argument constructor.
     */
    public IntentAction(DefaultConstructorMarker marker) {}

    /**
     * Action to open url, optionally with intent flags; equality covers all three fields, and
     * intentFlags may be null.
     */
    public static final class WebBrowser extends IntentAction {
        public final String url;
        public final Integer intentFlags;
        public final boolean enableCustomTabs;

        /**
         * Only the value 4 of defaultsMask is tested: when it is set, enableCustomTabs is forced
         * to true and the argument is ignored, so mask 5 with false gives true, while mask 1 with
         * false keeps false.
         */
        public WebBrowser(String url, Integer intentFlags, boolean enableCustomTabs, int defaultsMask) {
            super(null);
            // Bit 4 of the mask selects the default value for enableCustomTabs
            boolean customTabs = (defaultsMask & 4) != 0 ? true : enableCustomTabs;
            this.url = url;
            this.intentFlags = intentFlags;
            this.enableCustomTabs = customTabs;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntentAction.WebBrowser)) {
                return false;
            }
            IntentAction.WebBrowser other = (IntentAction.WebBrowser) o;
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(intentFlags, other.intentFlags)) {
                return false;
            }
            return enableCustomTabs == other.enableCustomTabs;
        }

        @Override
        public int hashCode() {
            // url must be non-null because its hashCode is called directly; a null intentFlags
            // contributes 0, so url hash h with null flags and custom tabs on gives (h*31 + 0)*31
            // + 1.
            int result = url.hashCode() * 31;
            Integer flags = intentFlags;
            int withFlags = (result + (flags == null ? 0 : flags.hashCode())) * 31;
            return withFlags + (enableCustomTabs ? 1 : 0);
        }

        @Override
        public String toString() {
            return new StringBuilder("WebBrowser(url=").append(url).append(", intentFlags=")
                    .append(intentFlags).append(", enableCustomTabs=").append(enableCustomTabs).append(')').toString();
        }
    }

    /**
     * Like WebBrowser but without a custom-tabs field, so equality and hashing cover only url and
     * intentFlags.
     */
    public static final class WebBrowserExternal extends IntentAction {
        public final String url;
        public final Integer intentFlags;

        public WebBrowserExternal(String url, Integer intentFlags, int defaultsMask) {
            super(null);
            this.url = url;
            this.intentFlags = intentFlags;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntentAction.WebBrowserExternal)) {
                return false;
            }
            IntentAction.WebBrowserExternal other = (IntentAction.WebBrowserExternal) o;
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(intentFlags, other.intentFlags)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The result is the url hash times 31 plus the flags hash, or plus 0 when flags are
            // null; url must be non-null.
            int result = url.hashCode() * 31;
            Integer flags = intentFlags;
            return result + (flags == null ? 0 : flags.hashCode());
        }

        @Override
        public String toString() {
            return new StringBuilder("WebBrowserExternal(url=").append(url).append(", intentFlags=")
                    .append(intentFlags).append(')').toString();
        }
    }

    /**
     * Declares no equals, so comparisons use identity and a newly built NoOp never equals
     * INSTANCE; compare against INSTANCE.
     */
    public static final class NoOp extends IntentAction {
        public static final IntentAction.NoOp INSTANCE = new IntentAction.NoOp();

        public NoOp() {
            super(null);
        }
    }

    /**
     * Opens the system's notification settings of the app. Compares by identity, so use INSTANCE.
     */
    public static final class NotificationSettings extends IntentAction {
        public static final IntentAction.NotificationSettings INSTANCE = new IntentAction.NotificationSettings();

        public NotificationSettings() {
            super(null);
        }
    }

    /**
     * Has no fields and uses identity equality like NoOp, so only INSTANCE equals INSTANCE.
     */
    public static final class Dismiss extends IntentAction {
        public static final IntentAction.Dismiss INSTANCE = new IntentAction.Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    /**
     * Email action whose equality and hash cover address, subject and message, in that order.
     */
    public static final class SendEmail extends IntentAction {
        public final String emailAddress;
        public final String subject;
        public final String message;

        public SendEmail(String emailAddress, String subject, String message) {
            super(null);
            this.emailAddress = emailAddress;
            this.subject = subject;
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof IntentAction.SendEmail)) {
                return false;
            }
            IntentAction.SendEmail other = (IntentAction.SendEmail) o;
            if (!Intrinsics.areEqual(emailAddress, other.emailAddress)) {
                return false;
            }
            if (!Intrinsics.areEqual(subject, other.subject)) {
                return false;
            }
            if (!Intrinsics.areEqual(message, other.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // All three strings must be non-null since each hashCode is called directly; the
            // result is (address*31 + subject)*31 + message.
            int result = emailAddress.hashCode() * 31;
            int withSubject = (subject.hashCode() + result) * 31;
            return message.hashCode() + withSubject;
        }

        @Override
        public String toString() {
            return new StringBuilder("SendEmail(emailAddress=").append(emailAddress).append(", subject=")
                    .append(subject).append(", message=").append(message).append(')').toString();
        }
    }
}
