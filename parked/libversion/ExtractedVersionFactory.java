package libversion;

import android.content.Context;

import y6.d_2;
import y6.f_2;
import y6.z_2;

/**
 * Helper class for building a {@link LibraryVersion} using a
 * {@link LibraryVersionComponent.VersionExtractor}.
 */
public final class ExtractedVersionFactory implements f_2 {

  public final String libraryName;
  public final LibraryVersionComponent.VersionExtractor<Context> extractor;

  public ExtractedVersionFactory(
      String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }

  @Override
  public final Object a(d_2 container) {
    Context context = ((z_2) container).a(Context.class);
    String versionString = extractor.extract(context);
    return new AutoValueLibraryVersion(libraryName, versionString);
  }
}
