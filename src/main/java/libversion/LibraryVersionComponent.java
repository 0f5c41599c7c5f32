/*
 * Builds container components that each add one LibraryVersion to the set bound for
 * LibraryVersion. The version is either fixed up front or extracted from the Context when the
 * component is created.
 */
package libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

  /**
   * Computes a version string from a source object; createWithExtractor uses it with Context.
   */
  public interface VersionExtractor<T> {
    String extract(T t);
  }

  public static Component<?> create(String libraryName, String version) {
    LibraryVersion libraryVersion = new AutoValueLibraryVersion(libraryName, version);
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    // The value is built eagerly, so null arguments fail here, and each lookup returns this same
    // captured instance.
    builder.factory(c -> libraryVersion);
    return builder.build();
  }

  public static Component<?> createWithExtractor(
      String libraryName, VersionExtractor<Context> extractor) {
    Component.Builder builder = Component.intoSetBuilder(LibraryVersion.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(new ExtractedVersionFactory(libraryName, extractor));
    return builder.build();
  }
}
