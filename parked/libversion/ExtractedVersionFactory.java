package libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.RestrictedComponentContainer;

/**
 * Helper class for building a {@link LibraryVersion} using a
 * {@link LibraryVersionComponent.VersionExtractor}.
 */
public final class ExtractedVersionFactory implements ComponentFactory {

  public final String libraryName;
  public final LibraryVersionComponent.VersionExtractor<Context> extractor;

  public ExtractedVersionFactory(
      String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
    this.libraryName = libraryName;
    this.extractor = extractor;
  }

  @Override
  public final Object a(ComponentContainer container) {
    Context context = ((RestrictedComponentContainer) container).a(Context.class);
    String versionString = extractor.extract(context);
    return new AutoValueLibraryVersion(libraryName, versionString);
  }
}
