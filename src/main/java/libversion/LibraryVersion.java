package libversion;

/** A library's name and version, as reported in the user agent. */
public abstract class LibraryVersion {

  public abstract String getLibraryName();

  public abstract String getVersion();
}
