/*
 * Defines the comment-screen analytics events as TrackingEvent values that share the "comments"
 * category. The base class returns null parameters. Nine parameterless selection events keep that
 * null, and each of them exposes one shared INSTANCE. SubmitAcknowledgeEvent, SelectContextEvent
 * and PerformAcknowledgeEvent carry data: each builds its parameter map once in the constructor
 * and compares, hashes and prints only the values it was built from.
 */
package app.analytics.selection;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

import app.comment2.AcknowledgementType;

import tracking.TrackingEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class CommentEvent implements TrackingEvent
{
    public final String name;
    public final String category;
    
    /**
     * The marker argument is ignored; the category is fixed, and subclasses differ only in the
     * name they pass.
     */
    public CommentEvent(final String name, final DefaultConstructorMarker marker) {
        this.name = name;
        this.category = "comments";
    }
    
    @Override
    public String getCategory() {
        return this.category;
    }
    
    @Override
    public String getName() {
        return this.name;
    }
    
    /**
     * Null, not an empty map, means no parameters. The three data-carrying subclasses override
     * this with their own map, so a caller must handle both a map and null.
     */
    @Override
    public Map<String, ?> getParams() {
        return null;
    }
    
    public static final class SelectFilterEvent extends CommentEvent
    {
        /**
         * One shared instance is enough because the event holds nothing beyond its fixed name. The
         * public constructor still allows separate instances, and those compare by identity
         * because equals is not overridden.
         */
        public static final SelectFilterEvent INSTANCE = new SelectFilterEvent();
        
        public SelectFilterEvent() {
            super("selected_filter", null);
        }
    }
    
    public static final class SelectAcknowledgeEvent extends CommentEvent
    {
        public static final SelectAcknowledgeEvent INSTANCE = new SelectAcknowledgeEvent();
        
        public SelectAcknowledgeEvent() {
            super("selected_acknowledge", null);
        }
    }
    
    public static final class SelectCancelAcknowledgementEvent extends CommentEvent
    {
        public static final SelectCancelAcknowledgementEvent INSTANCE = new SelectCancelAcknowledgementEvent();
        
        public SelectCancelAcknowledgementEvent() {
            super("selected_cancel_acknowledgement", null);
        }
    }
    
    public static final class SelectAcknowledgementsEvent extends CommentEvent
    {
        public static final SelectAcknowledgementsEvent INSTANCE = new SelectAcknowledgementsEvent();
        
        public SelectAcknowledgementsEvent() {
            super("selected_acknowledgements", null);
        }
    }
    
    public static final class SelectConversationEvent extends CommentEvent
    {
        public static final SelectConversationEvent INSTANCE = new SelectConversationEvent();
        
        public SelectConversationEvent() {
            super("selected_conversation", null);
        }
    }
    
    public static final class SelectSensitiveCommentsEvent extends CommentEvent
    {
        public static final SelectSensitiveCommentsEvent INSTANCE = new SelectSensitiveCommentsEvent();
        
        public SelectSensitiveCommentsEvent() {
            super("selected_sensitive_comments", null);
        }
    }
    
    public static final class SelectAllCommentsEvent extends CommentEvent
    {
        public static final SelectAllCommentsEvent INSTANCE = new SelectAllCommentsEvent();
        
        public SelectAllCommentsEvent() {
            super("selected_all_comments", null);
        }
    }
    
    public static final class SelectNewCommentsEvent extends CommentEvent
    {
        public static final SelectNewCommentsEvent INSTANCE = new SelectNewCommentsEvent();
        
        public SelectNewCommentsEvent() {
            super("selected_new_comments", null);
        }
    }
    
    public static final class SelectMoreEvent extends CommentEvent
    {
        public static final SelectMoreEvent INSTANCE = new SelectMoreEvent();
        
        public SelectMoreEvent() {
            super("selected_more", null);
        }
    }
    
    public static final class SubmitAcknowledgeEvent extends CommentEvent
    {
        public final boolean hide;
        public final Map<String, Boolean> params;
        
        public SubmitAcknowledgeEvent(final boolean hide) {
            // Analytics receives this name, while toString prints the label "SubmitAcknowledge"
            // instead.
            super("selected_submit_acknowledgement", null);
            this.hide = hide;
            // Single-entry map; for example hide false gives {hide=false}.
            this.params = MapsKt.mapOf(new Pair<String, Boolean>("hide", hide));
        }
        
        @Override
        public Map<String, Boolean> getParams() {
            return this.params;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubmitAcknowledgeEvent)) {
                return false;
            }
            return this.hide == ((SubmitAcknowledgeEvent) other).hide;
        }
        
        @Override
        public int hashCode() {
            // Only two hash values are possible, 1 when hiding and 0 otherwise, which agrees with
            // equals comparing just the flag.
            return this.hide ? 1 : 0;
        }
        
        @Override
        public String toString() {
            return "SubmitAcknowledge(hide=" + this.hide + ")";
        }
    }
    
    public static final class SelectContextEvent extends CommentEvent
    {
        public final String context;
        public final ContextType type;
        public final Map<String, String> params;
        
        /**
         * A null context throws here before any field is set.
         */
        public SelectContextEvent(final String context, final ContextType type) {
            super("selected_context", null);
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.type = type;
            // The map stores the type's value field; for example context "x" with DIRECT gives
            // {context=x, type=direct}.
            this.params = MapsKt.mapOf(new Pair<String, String>("context", context), new Pair<String, String>("type", type.value));
        }
        
        @Override
        public Map<String, String> getParams() {
            return this.params;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SelectContextEvent)) {
                return false;
            }
            final SelectContextEvent selectContextEvent = (SelectContextEvent) other;
            if (!Intrinsics.areEqual(this.context, selectContextEvent.context)) {
                return false;
            }
            // Types compare by identity because enum constants are unique.
            return this.type == selectContextEvent.type;
        }
        
        @Override
        public int hashCode() {
            // Combines the context and type hashes with multiplier 31, in the same order that
            // equals compares them.
            return this.context.hashCode() * 31 + this.type.hashCode();
        }
        
        @Override
        public String toString() {
            return "SelectContext(context=" + this.context + ", type=" + this.type + ")";
        }
        
        public static enum ContextType
        {
            
            DIRECT("direct"), 
            ALL_REPORTS("all_reports"), 
            OTHER("other");
            
            public final String value;
            
            private ContextType(final String value) {
                this.value = value;
            }
        }
    }
    
    public static final class PerformAcknowledgeEvent extends CommentEvent
    {
        public final AcknowledgementType type;
        public final Map<String, String> params;
        
        public PerformAcknowledgeEvent(final AcknowledgementType type) {
            super("perform_acknowledge", null);
            this.type = type;
            // Records the acknowledgement type by its enum constant name, unlike
            // SelectContextEvent, which sends its enum's separate value field.
            this.params = MapsKt.mapOf(new Pair<String, String>("type", type.name()));
        }
        
        @Override
        public Map<String, String> getParams() {
            return this.params;
        }
        
        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PerformAcknowledgeEvent)) {
                return false;
            }
            // Enum constants are unique, so identity decides equality.
            return this.type == ((PerformAcknowledgeEvent) other).type;
        }
        
        @Override
        public int hashCode() {
            return this.type.hashCode();
        }
        
        @Override
        public String toString() {
            return "PerformAcknowledge(type=" + this.type + ")";
        }
    }
}
