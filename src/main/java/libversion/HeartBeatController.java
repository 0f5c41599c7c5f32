package libversion;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** The shared holder of library versions registered outside the component container. */
public class HeartBeatController {
  public static volatile HeartBeatController instance;

  private final Set<LibraryVersion> heartBeats = new HashSet<>();

  public synchronized Set<LibraryVersion> getHeartBeats() {
    return Collections.unmodifiableSet(new HashSet<>(heartBeats));
  }
}
