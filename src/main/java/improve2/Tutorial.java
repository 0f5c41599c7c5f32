/*
 * Immutable value for one tutorial payload: an id, title and description, an optional driver and
 * resource type, and screenshot, source, url and author fields. The resources repository filters
 * on resourceType, maps the driver to a category, and copies the rest into the tutorial domain
 * object. Equality, hashing and text cover all nine fields.
 */
package improve2;

import kotlin.jvm.internal.Intrinsics;

public final class Tutorial {

    public final String id;

    public final String title;

    public final String description;

    /**
     * May be null; the repository then finds no category and leaves the tutorial out of its
     * results.
     */
    public final String driver;

    public final ResourceType resourceType;

    public final String screenshotSrc;

    public final String source;

    public final String url;

    public final String author;

    public Tutorial(String id, String title, String description, String driver, ResourceType resourceType, String screenshotSrc, String source, String url, String author) {
        // id, driver and resourceType are not checked; the six text fields must be non-null, or an
        // exception naming the parameter is thrown.
        Intrinsics.checkNotNullParameter(title,"title");
        Intrinsics.checkNotNullParameter(description,"description");
        Intrinsics.checkNotNullParameter(screenshotSrc,"screenshotSrc");
        Intrinsics.checkNotNullParameter(source,"source");
        Intrinsics.checkNotNullParameter(url,"url");
        Intrinsics.checkNotNullParameter(author,"author");
        this.id = id;
        this.title = title;
        this.description = description;
        this.driver = driver;
        this.resourceType = resourceType;
        this.screenshotSrc = screenshotSrc;
        this.source = source;
        this.url = url;
        this.author = author;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(!(other instanceof Tutorial)) return false;
        Tutorial that = (Tutorial) other;
        if(!Intrinsics.areEqual(this.id, that.id)) return false;
        if(!Intrinsics.areEqual(this.title, that.title)) return false;
        if(!Intrinsics.areEqual(this.description, that.description)) return false;
        if(!Intrinsics.areEqual(this.driver, that.driver)) return false;
        // Enum constants compare by identity, so != is enough here.
        if(this.resourceType != that.resourceType) return false;
        if(!Intrinsics.areEqual(this.screenshotSrc, that.screenshotSrc)) return false;
        if(!Intrinsics.areEqual(this.source, that.source)) return false;
        if(!Intrinsics.areEqual(this.url, that.url)) return false;
        if(!Intrinsics.areEqual(this.author, that.author)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null id or driver contributes 0; each step multiplies by 31 and may overflow int
        // without error.
        var hash = ((id != null) ? id.hashCode() : 0) * 31;
        hash = (hash + title.hashCode()) * 31;
        hash = (hash + description.hashCode()) * 31;
        var valDriver = this.driver;
        hash = (hash + ((valDriver != null) ? valDriver.hashCode() : 0)) * 31;
        hash = (hash + resourceType.hashCode()) * 31;
        hash = (hash + screenshotSrc.hashCode()) * 31;
        hash = (hash + source.hashCode()) * 31;
        hash = (hash + url.hashCode()) * 31;
        return hash + author.hashCode();
    }

    @Override
    public String toString() {
        // Prints every field in declaration order, with null fields shown as "null".
        return "Tutorial(id="+id+", title="+title+", description="+description+", driver="+driver+", resourceType="+resourceType+", screenshotSrc="+screenshotSrc+", source="+source+", url="+url+", author="+author+')';
    }
}
