package libversion;

import android.content.Context;

import y6.b_2;
import y6.c_2;
import y6.n_2;

public class LibraryVersionComponent {

  public interface VersionExtractor<T> {
    String extract(T t);
  }

  public static c_2<?> create(String libraryName, String version) {
    LibraryVersion libraryVersion = new AutoValueLibraryVersion(libraryName, version);
    c_2.b_2 builder = c_2.a(LibraryVersion.class);
    builder.d = 1;
    builder.e = new b_2(libraryVersion);
    return builder.b();
  }

  public static c_2<?> createWithExtractor(
      String libraryName, VersionExtractor<Context> extractor) {
    c_2.b_2 builder = c_2.a(LibraryVersion.class);
    builder.d = 1;
    builder.a(new n_2(Context.class, 1, 0));
    builder.e = new ExtractedVersionFactory(libraryName, extractor);
    return builder.b();
  }
}
