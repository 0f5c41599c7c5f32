/*
 * Immutable value holder for one company resource: an id, title, description, optional type, link
 * and optional image. The constructor rejects null for id, title, description and link, but
 * accepts null for type and image. equals, hashCode and toString all cover the six fields in
 * declaration order, so two instances with the same values compare equal and hash alike.
 */
package improve3;

import kotlin.jvm.internal.Intrinsics;

public final class CompanyResourceDomain {
    public final String id;
    public final String title;
    public final String description;
    /**
     * May be null. A null type adds 0 to the hash and prints as "null" in toString.
     */
    public final CompanyResourceType type;
    public final String link;
    /**
     * May be null. It is hashed and compared like type, with a null image adding 0 to the hash.
     */
    public final String image;

    public CompanyResourceDomain(String id, String title, String description, CompanyResourceType type, String link, String image) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(link, "link");
        this.id = id;
        this.title = title;
        this.description = description;
        this.type = type;
        this.link = link;
        this.image = image;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompanyResourceDomain)) {
            return false;
        }
        CompanyResourceDomain that = (CompanyResourceDomain) other;
        if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, that.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        // Enum constants are singletons, so a reference comparison matches equals here and also
        // treats two null types as equal.
        if (this.type != that.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.link, that.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.image, that.image)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        var result = this.id.hashCode();
        // A 31-multiplier fold in field order. id, title, description and link are hashed
        // directly, which relies on the constructor having rejected nulls for them. Only type and
        // image need a null guard.
        var temp = ((((result) * 31 + this.title.hashCode()) * 31 + this.description.hashCode()) * 31 + (this.type == null ? 0 : this.type.hashCode())) * 31 + this.link.hashCode();
        return temp * 31 + (this.image != null ? this.image.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompanyResourceDomain(id=");
        sb.append((Object) this.id);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", description=");
        sb.append((Object) this.description);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", link=");
        sb.append((Object) this.link);
        sb.append(", image=");
        sb.append((Object) this.image);
        sb.append(')');
        return sb.toString();
    }
}
