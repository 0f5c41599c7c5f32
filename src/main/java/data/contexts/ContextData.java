/*
 * Holds one context record as the source delivers it, with value equality, hashing and a text form
 * over all eight fields. The repository reads its public fields when it maps each record into a
 * ContextDomain.
 */
package data.contexts;

import java.util.List;


import app.zaltenix.TextBuilderKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Just a data class without behaviour. It holds a context as delivered by the {@link ContextsSource}.
 */
public final class ContextData {
    public final String contextId;
    public final String contextName;
    /**
     * Each string becomes one Right, in the same order, when the repository maps this record.
     */
    public final List<String> rights;
    /**
     * The repository maps "company" and "segment" to their own level types by exact,
     * case-sensitive match; any other value, null included, becomes LevelType.other.
     */
    public final String level;
    public final String abbreviation;
    /**
     * Boxed, so it may be null; equals and hashCode treat null as an ordinary value.
     */
    public final Boolean direct;
    public final String logo;
    /**
     * Only the exact value "employee" maps to AttributeType.employee; everything else, null
     * included, becomes other.
     */
    public final String attributeType;

    public ContextData(String id, String name, List<String> rights, String level, String abbreviation, Boolean direct, String logo, String attributeType) {
        this.contextId = id;
        this.contextName = name;
        this.rights = rights;
        this.level = level;
        this.abbreviation = abbreviation;
        this.direct = direct;
        this.logo = logo;
        this.attributeType = attributeType;
    }

    /**
     * Compares field by field with Intrinsics.areEqual, which counts two nulls as equal, and
     * returns false at the first field that differs.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContextData)) {
            return false;
        }
        ContextData contextData = (ContextData) other;
        if (!Intrinsics.areEqual(this.contextId, contextData.contextId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contextName, contextData.contextName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rights, contextData.rights)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.level, contextData.level)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.abbreviation, contextData.abbreviation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.direct, contextData.direct)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logo, contextData.logo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attributeType, contextData.attributeType)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the field hashes in declaration order: add a field's hash (0 for null), then multiply
     * by 31; the last field is added without a final multiply. With a contextId hash of 1 and
     * every other field null, the result is 31 to the seventh power, wrapped to int, since int
     * overflow simply wraps.
     */
    public final int hashCode() {
        int hash = this.contextId.hashCode() * 31;
        hash = (hash + (this.contextName == null ? 0 : this.contextName.hashCode())) * 31;
        hash = (hash + (this.rights == null ? 0 : this.rights.hashCode())) * 31;
        hash = (hash + (this.level == null ? 0 : this.level.hashCode())) * 31;
        int r0 = (hash + (this.abbreviation == null ? 0 : this.abbreviation.hashCode())) * 31;
        Boolean bool = this.direct;
        int r1 = (r0 + (bool != null ? bool.hashCode() : 0)) * 31;
        String str2 = this.logo;
        int r02 = (r1 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.attributeType;
        if (str3 != null) {
            return r02 + str3.hashCode();
        }
        return r02 + 0;
    }

    /**
     * Labels the first two fields "id" and "name" rather than their field names. The last field
     * and the closing parenthesis go to appendAndBuild, whose result is the returned text.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("ContextData(id=");
        sb.append(this.contextId);
        sb.append(", name=");
        sb.append(this.contextName);
        sb.append(", rights=");
        sb.append(this.rights);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", abbreviation=");
        sb.append(this.abbreviation);
        sb.append(", direct=");
        sb.append(this.direct);
        sb.append(", logo=");
        sb.append((Object) this.logo);
        sb.append(", attributeType=");
        return TextBuilderKt.appendAndBuild(sb, this.attributeType, ')');
    }
}
