package libversion;

import android.content.Context;

import y6.b_2;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionComponent {

  public interface VersionExtractor<T> {
    String extract(T t);
  }

  public static Component<?> create(String libraryName, String version) {
    LibraryVersion libraryVersion = new AutoValueLibraryVersion(libraryName, version);
    Component.b_2 builder = Component.builder(LibraryVersion.class);
    builder.d = 1;
    builder.e = new b_2(libraryVersion);
    return builder.b();
  }

  public static Component<?> createWithExtractor(
      String libraryName, VersionExtractor<Context> extractor) {
    Component.b_2 builder = Component.builder(LibraryVersion.class);
    builder.d = 1;
    builder.a(new Dependency(Context.class, 1, 0));
    builder.e = new ExtractedVersionFactory(libraryName, extractor);
    return builder.b();
  }
}
