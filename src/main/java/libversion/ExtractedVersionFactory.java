/*
 * Component factory that builds a LibraryVersion whose version string is computed from the
 * container's Context by the supplied extractor at creation time.
 */
package libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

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
  public final Object create(ComponentContainer container) {
    // Context must be available from the container, which is why createWithExtractor declares it
    // as a required dependency.
    Context context = container.get(Context.class);
    // If the extractor returns null, the AutoValueLibraryVersion constructor throws
    // NullPointerException.
    String versionString = extractor.extract(context);
    return new AutoValueLibraryVersion(libraryName, versionString);
  }
}
