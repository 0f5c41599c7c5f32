/*
 * Publishes a user-agent string made of the registered library versions, which are formatted once
 * at construction. It follows them with whatever versions the controller reports at call time.
 * Both parts are formatted by the same static join helper.
 */
package libversion;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.platforminfo.UserAgentPublisher;

/** A HeartBeatInfo which reads from a set of {@link LibraryVersion} components. */
public class HeartBeatInfoImpl implements UserAgentPublisher {

  public final HeartBeatController controller;
  public final String libraries;

  public HeartBeatInfoImpl(Set<LibraryVersion> libraryVersions, HeartBeatController controller) {
    this.libraries = buildStringFromInstanceValues(libraryVersions);
    this.controller = controller;
  }

  /**
   * Joins entries as name/version separated by single spaces, in the set's iteration order. For
   * example, {a 1.0, b 2.0} gives "a/1.0 b/2.0", and an empty set gives an empty string.
   */
  public static String buildStringFromInstanceValues(Set<LibraryVersion> libraryVersionSet) {
    StringBuilder heartBeatsString = new StringBuilder();
    Iterator<LibraryVersion> it = libraryVersionSet.iterator();
    while (it.hasNext()) {
      LibraryVersion libraryVersion = it.next();
      heartBeatsString.append(libraryVersion.getLibraryName());
      heartBeatsString.append('/');
      heartBeatsString.append(libraryVersion.getVersion());
      // The space is appended only when another entry follows, so the result has no trailing
      // space.
      if (it.hasNext()) {
        heartBeatsString.append(' ');
      }
    }
    return heartBeatsString.toString();
  }

  @Override
  public String getUserAgent() {
    Set<LibraryVersion> collectedHeartBeats = controller.getHeartBeats();
    // With nothing collected, only the fixed string is returned, so no dangling separator is
    // added.
    if (collectedHeartBeats.isEmpty()) {
      return libraries;
    }
    // getHeartBeats is called a second time here, so the set that gets formatted is not
    // necessarily the one checked for emptiness.
    String internalString = buildStringFromInstanceValues(controller.getHeartBeats());
    return libraries + " " + internalString;
  }

}
