/*
 * Represents one tutorial, an article or a video by TutorialType, as a value object. It carries an
 * id, category, title, description, screenshot, source, URL and author, and is compared and hashed
 * over all nine fields in constructor order. Seven string fields are null-checked on construction,
 * but category and type are not. Instances are what ImproveRepository.fetchTutorials delivers and
 * what ResourcesResponse holds in its allArticles and allVideos lists.
 */
package improve3;

import app.filter.Category;
import kotlin.jvm.internal.Intrinsics;
import app.zaltenix.TextBuilderKt;

public final class ImproveTutorialDomain {
  public final Category category;

  public final TutorialType type;

  public final String source;

  public final String screenshotSrc;

  public final String title;

  public final String description;

  public final String id;

  public final String url;

  public final String author;

  /**
   * The parameter order (id, category, title, description, type, screenshotSrc, source, url,
   * author), not the field declarations above, fixes the order used by equals, hashCode and
   * toString.
   */
  public ImproveTutorialDomain(String id, Category category, String title, String description,
                               TutorialType type, String screenshotSrc, String source, String url, String author) {
    Intrinsics.checkNotNullParameter(id, "id");
    Intrinsics.checkNotNullParameter(title, "title");
    Intrinsics.checkNotNullParameter(description, "description");
    Intrinsics.checkNotNullParameter(screenshotSrc, "screenshotSrc");
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(url, "url");
    Intrinsics.checkNotNullParameter(author, "author");
    this.id = id;
    this.category = category;
    this.title = title;
    this.description = description;
    this.type = type;
    this.screenshotSrc = screenshotSrc;
    this.source = source;
    this.url = url;
    this.author = author;
  }

  public boolean equals(Object other) {
    if (this == other)
      return true;
    if (!(other instanceof ImproveTutorialDomain))
      return false;
    ImproveTutorialDomain otherImproveTutorialDomain = (ImproveTutorialDomain) other;
    if (!Intrinsics.areEqual(this.id, otherImproveTutorialDomain.id))
      return false;
    // Category is compared through its own equals via areEqual, which tolerates null on either
    // side.
    if (!Intrinsics.areEqual(this.category, otherImproveTutorialDomain.category))
      return false;
    if (!Intrinsics.areEqual(this.title, otherImproveTutorialDomain.title))
      return false;
    if (!Intrinsics.areEqual(this.description, otherImproveTutorialDomain.description))
      return false;
    // TutorialType is an enum, so a reference comparison decides equality.
    if (this.type != otherImproveTutorialDomain.type)
      return false;
    if (!Intrinsics.areEqual(this.screenshotSrc, otherImproveTutorialDomain.screenshotSrc))
      return false;
    if (!Intrinsics.areEqual(this.source, otherImproveTutorialDomain.source))
      return false;
    if (!Intrinsics.areEqual(this.url, otherImproveTutorialDomain.url))
      return false;
    return Intrinsics.areEqual(this.author, otherImproveTutorialDomain.author);
  }

  /**
   * Each step multiplies the running sum by 31 before adding the next field's hash, except author,
   * which is added last on its own. The TutorialType hash is identity-based, so the result is
   * stable only within one process.
   */
  public int hashCode() {
    int hashValue = this.id.hashCode() * 31;
    hashValue = (this.category.hashCode() + hashValue) * 31;
    hashValue = (hashValue + this.title.hashCode()) * 31;
    hashValue = (hashValue + this.description.hashCode()) * 31;
    hashValue = (this.type.hashCode() + hashValue) * 31;
    hashValue = (hashValue + this.screenshotSrc.hashCode()) * 31;
    hashValue = (hashValue + this.source.hashCode()) * 31;
    hashValue = (hashValue + this.url.hashCode()) * 31;
    hashValue = this.author.hashCode() + hashValue;
    return hashValue;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("ImproveTutorialDomain(id=");
    sb.append(this.id);
    sb.append(", ");
    sb.append("category=");
    sb.append(this.category);
    sb.append(", ");
    sb.append("title=");
    sb.append(this.title);
    sb.append(", ");
    sb.append("description=");
    sb.append(this.description);
    sb.append(", ");
    sb.append("type=");
    sb.append(this.type);
    sb.append(", ");
    sb.append("screenshotSrc=");
    sb.append(this.screenshotSrc);
    sb.append(", ");
    sb.append("source=");
    sb.append(this.source);
    sb.append(", ");
    sb.append("url=");
    sb.append(this.url);
    sb.append(", ");
    sb.append("author=");
    // TextBuilderKt.appendAndBuild is given the builder, the author and the closing parenthesis,
    // and its result is the returned text.
    return TextBuilderKt.appendAndBuild(sb, this.author, ')');
  }
}
