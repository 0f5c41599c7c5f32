/*
 * Holds the decoded data of one comment and its nested objects: acknowledgements, the question,
 * the category with its optional parent, and the optional conversation with its message count.
 * Each class pairs immutable public fields with a static FIELDS array describing its response
 * fields, and the mapper classes read those arrays by index, so array order, field kinds and
 * constructor parameters must stay in step with them. equals, hashCode and toString cover every
 * field. Only fields flagged optional in FIELDS are null-guarded in hashCode.
 */
package comment2;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

import java.util.List;

import com.apollographql.apollo.api.ResponseField;

import qd.AcknowledgementType;
import qd.CommentType;
import qd.CustomType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommentFragment {
    public static final CommentFragment COMPANION = null;

    public final String typename;

    /**
     * Required per FIELDS; equals compares it by reference.
     */
    public final CommentType type;

    public final String id;

    /**
     * Held as Object because it comes from the DATE custom type; equality uses that object's own
     * equals, and hashCode assumes it is non-null.
     */
    public final Object createdAt;

    /**
     * A boxed Integer because FIELDS marks scale optional; hashCode maps null to 0.
     */
    public final Integer scale;

    public final String text;

    /**
     * Required list of the nested Acknowledgement values; hashCode dereferences it.
     */
    public final List<Acknowledgement> acknowledgements;

    public final Question question;

    public final Category category;

    /**
     * The one optional object on the comment, so it may be null.
     */
    public final Conversation conversation;

    // Response fields, in the order the mappers read them
    public static final ResponseField[] FIELDS = {
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forEnum("type", "type", null, false, null),
            ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
            ResponseField.forCustomType("createdAt", "createdAt", null, false, CustomType.DATE, null),
            ResponseField.forInt("scale", "scale", null, true, null),
            ResponseField.forString("text", "text", null, false, null),
            ResponseField.forList("acknowledgements", "acknowledgements", null, false, null),
            ResponseField.forObject("question", "question", null, false, null),
            ResponseField.forObject("category", "category", null, false, null),
            ResponseField.forObject("conversation", "conversation", null, true, null) };

    /**
     * Immutable value for one acknowledgement, decoded by AcknowledgementMapper; all three fields
     * are required, and hashCode dereferences each of them.
     */
    public static final class Acknowledgement {
        public static final Acknowledgement COMPANION = null;

        public final String typename;

        public final String id;

        public final AcknowledgementType type;

        /**
         * AcknowledgementMapper reads index 0 as __typename, 1 as id and 2 as type; index 1 must
         * stay a custom-type field, because the mapper casts it to ResponseField.CustomTypeField.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forEnum("type", "type", null, false, null) };

        public Acknowledgement(String typename, String id, AcknowledgementType type) {
            this.typename = typename;
            this.id = id;
            this.type = type;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Acknowledgement)) {
                return false;
            }
            Acknowledgement other = (Acknowledgement) o;
            if (!Intrinsics.areEqual(typename, other.typename)) {
                return false;
            }
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            // Compared by reference, which fits the mapper assigning one of the objects returned
            // by AcknowledgementType.values() or UNKNOWN__.
            return type == other.type;
        }

        @Override
        public int hashCode() {
            // Combines the hashes with multiplier 31: if typename, id and type hashed to 1, 2 and
            // 3, the result would be (1*31 + 2)*31 + 3 = 1026; int overflow simply wraps.
            int result = typename.hashCode() * 31;
            result = (id.hashCode() + result) * 31;
            return type.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Acknowledgement(__typename=" + this.typename + ", id=" + this.id + ", type=" + this.type + ')';
        }
    }

    /**
     * Immutable value for the nested question object, decoded by QuestionMapper; every field is
     * required and dereferenced by hashCode.
     */
    public static final class Question {
        public static final Question COMPANION = null;

        public final String typename;

        public final String text;

        public final String id;

        /**
         * Here id comes last: QuestionMapper reads index 1 as text and index 2 through a
         * CustomTypeField cast, so swapping these entries would break that cast.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("text", "text", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null) };

        public Question(String typename, String text, String id) {
            this.typename = typename;
            this.text = text;
            this.id = id;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Question)) {
                return false;
            }
            Question other = (Question) o;
            if (!Intrinsics.areEqual(typename, other.typename)) {
                return false;
            }
            if (!Intrinsics.areEqual(text, other.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = typename.hashCode() * 31;
            result = (text.hashCode() + result) * 31;
            return id.hashCode() + result;
        }

        @Override
        public String toString() {
            return "Question(__typename=" + this.typename + ", text=" + this.text + ", id=" + this.id + ')';
        }
    }

    /**
     * Immutable value for the optional conversation object, decoded by ConversationMapper;
     * conversationMessages is its only nullable field.
     */
    public static final class Conversation {
        public static final Conversation COMPANION = null;

        public final String typename;

        public final String id;

        public final ConversationMessages conversationMessages;

        /**
         * conversationMessages is flagged optional (true), which is why hashCode substitutes 0 for
         * it when it is null.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forObject("conversationMessages", "conversationMessages", null, true, null) };

        public Conversation(String typename, String id, ConversationMessages conversationMessages) {
            this.typename = typename;
            this.id = id;
            this.conversationMessages = conversationMessages;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Conversation)) {
                return false;
            }
            Conversation other = (Conversation) o;
            if (!Intrinsics.areEqual(typename, other.typename)) {
                return false;
            }
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(conversationMessages, other.conversationMessages)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = typename.hashCode() * 31;
            result = (id.hashCode() + result) * 31;
            return result + (conversationMessages == null ? 0 : conversationMessages.hashCode());
        }

        @Override
        public String toString() {
            return "Conversation(__typename=" + this.typename + ", id=" + this.id + ", conversationMessages=" + this.conversationMessages + ')';
        }
    }

    /**
     * Holds the required message count of a conversation, decoded by ConversationMessagesMapper;
     * unlike its sibling classes it has a real Companion instance and builds FIELDS in a static
     * initializer.
     */
    public static final class ConversationMessages {
        public static final Companion COMPANION = new Companion(null);

        public static final ResponseField[] FIELDS;

        public final String typename;

        /**
         * A primitive int: the mapper null-checks the Integer it reads before unboxing it, so a
         * missing count fails decoding instead of becoming 0.
         */
        public final int totalCount;

        static {
            // Each slot is built with the ResponseField constructor: type, response name, field
            // name, an empty argument map, optional set to false and an empty condition list, so
            // both fields are required and unconditional.
            ResponseField[] fields = new ResponseField[2];
            // These checks run on string literals, so they cannot fail.
            Intrinsics.checkParameterIsNotNull("__typename", "responseName");
            Intrinsics.checkParameterIsNotNull("__typename", "fieldName");
            fields[0] = new ResponseField(ResponseField.Type.STRING, "__typename", "__typename", MapsKt.emptyMap(), false, EmptyList.INSTANCE);
            Intrinsics.checkParameterIsNotNull("totalCount", "responseName");
            Intrinsics.checkParameterIsNotNull("totalCount", "fieldName");
            fields[1] = new ResponseField(ResponseField.Type.INT, "totalCount", "totalCount", MapsKt.emptyMap(), false, EmptyList.INSTANCE);
            // The array is assigned only after both slots are set, so any reader sees it complete
            // once class initialization finishes.
            FIELDS = fields;
        }

        public ConversationMessages(String typename, int totalCount) {
            this.typename = typename;
            this.totalCount = totalCount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ConversationMessages)) {
                return false;
            }
            ConversationMessages other = (ConversationMessages) o;
            if (!Intrinsics.areEqual(typename, other.typename)) {
                return false;
            }
            return totalCount == other.totalCount;
        }

        @Override
        public int hashCode() {
            // Example: a typename of "A" (hash 65) with totalCount 3 gives 65*31 + 3 = 2018.
            return typename.hashCode() * 31 + totalCount;
        }

        @Override
        public String toString() {
            return "ConversationMessages(__typename=" + this.typename + ", totalCount=" + this.totalCount + ')';
        }

        public static final class Companion {
            /**
             * The only caller, the COMPANION initializer above, passes null for the marker.
             */
            public Companion(DefaultConstructorMarker marker) {}
        }
    }

    /**
     * Immutable value for a category and its optional parent, decoded by CategoryMapper;
     * categoryName and parentCategory may be null.
     */
    public static final class Category {
        public static final Category COMPANION = null;

        public final String typename;

        public final String id;

        public final String categoryName;

        public final ParentCategory parentCategory;

        /**
         * Index 1 must stay a custom-type field for the mapper's cast, and index 3 an object
         * field, since CategoryMapper reads it with readObject and ParentCategoryMapper.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("categoryName", "categoryName", null, true, null),
                ResponseField.forObject("parentCategory", "parentCategory", null, true, null) };

        public Category(String typename, String id, String categoryName, ParentCategory parentCategory) {
            this.typename = typename;
            this.id = id;
            this.categoryName = categoryName;
            this.parentCategory = parentCategory;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Category)) {
                return false;
            }
            Category other = (Category) o;
            if (!Intrinsics.areEqual(typename, other.typename)) {
                return false;
            }
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(categoryName, other.categoryName)) {
                return false;
            }
            if (!Intrinsics.areEqual(parentCategory, other.parentCategory)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = typename.hashCode() * 31;
            result = (id.hashCode() + result) * 31;
            // Both nullable fields add 0 when null: with hashes 1 and 2 for typename and id and
            // both others null, the result is ((1*31 + 2)*31 + 0)*31 + 0 = 31713.
            result = (result + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
            return result + (parentCategory != null ? parentCategory.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Category(__typename=" + this.typename + ", id=" + this.id + ", categoryName=" + this.categoryName + ", parentCategory=" + this.parentCategory + ')';
        }
    }

    /**
     * Same shape as Category without a parent link, so the category chain decoded here stops one
     * level up; decoded by ParentCategoryMapper.
     */
    public static final class ParentCategory {
        public static final ParentCategory COMPANION = null;

        public final String typename;

        public final String id;

        public final String categoryName;

        /**
         * categoryName is optional, and ParentCategoryMapper reads it without a null check.
         */
        public static final ResponseField[] FIELDS = {
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("categoryName", "categoryName", null, true, null) };

        public ParentCategory(String typename, String id, String categoryName) {
            this.typename = typename;
            this.id = id;
            this.categoryName = categoryName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ParentCategory)) {
                return false;
            }
            ParentCategory other = (ParentCategory) o;
            if (!Intrinsics.areEqual(typename, other.typename)) {
                return false;
            }
            if (!Intrinsics.areEqual(id, other.id)) {
                return false;
            }
            if (!Intrinsics.areEqual(categoryName, other.categoryName)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = typename.hashCode() * 31;
            result = (id.hashCode() + result) * 31;
            return result + (categoryName == null ? 0 : categoryName.hashCode());
        }

        @Override
        public String toString() {
            return "ParentCategory(__typename=" + this.typename + ", id=" + this.id + ", categoryName=" + this.categoryName + ')';
        }
    }

    /**
     * Stores the arguments as given, with no checks; the list reference itself is kept, so later
     * changes to that list show through this object.
     */
    public CommentFragment(
            String typename, CommentType type, String id, Object createdAt, Integer scale, String text,
            List<Acknowledgement> acknowledgements, Question question, Category category, Conversation conversation) {
        this.typename = typename;
        this.type = type;
        this.id = id;
        this.createdAt = createdAt;
        this.scale = scale;
        this.text = text;
        this.acknowledgements = acknowledgements;
        this.question = question;
        this.category = category;
        this.conversation = conversation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CommentFragment)) {
            return false;
        }
        CommentFragment other = (CommentFragment) o;
        if (!Intrinsics.areEqual(typename, other.typename)) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(createdAt, other.createdAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(scale, other.scale)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        // List equality compares size and then elements pairwise in order, so the same
        // acknowledgements in a different order make two fragments unequal.
        if (!Intrinsics.areEqual(acknowledgements, other.acknowledgements)) {
            return false;
        }
        if (!Intrinsics.areEqual(question, other.question)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, other.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(conversation, other.conversation)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains every field with multiplier 31; scale and conversation, the optional ones, add 0
        // when null, while a null in any other field throws here.
        int result = typename.hashCode() * 31;
        result = (type.hashCode() + result) * 31;
        result = (id.hashCode() + result) * 31;
        result = (createdAt.hashCode() + result) * 31;
        result = (result + (scale == null ? 0 : scale.hashCode())) * 31;
        result = (text.hashCode() + result) * 31;
        result = (acknowledgements.hashCode() + result) * 31;
        result = (question.hashCode() + result) * 31;
        result = (category.hashCode() + result) * 31;
        return result + (conversation != null ? conversation.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists the fields in declaration order, with nested objects shown through their own
        // toString.
        return "CommentFragment(__typename=" + this.typename + ", type=" + this.type + ", id=" + this.id + ", createdAt=" + this.createdAt + ", scale=" + this.scale + ", text=" + this.text + ", acknowledgements=" + this.acknowledgements + ", question=" + this.question + ", category=" + this.category + ", conversation=" + this.conversation + ')';
    }
}
