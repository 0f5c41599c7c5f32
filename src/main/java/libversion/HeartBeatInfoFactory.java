/*
 * Component factory that collects the LibraryVersion entries registered in the container's set. It
 * pairs them with one shared HeartBeatController in a new HeartBeatInfoImpl.
 */
package libversion;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class HeartBeatInfoFactory implements ComponentFactory {
  public static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

  @Override
  public final Object create(ComponentContainer container) {
    Set<LibraryVersion> libraries =
        container.setOf(LibraryVersion.class);
    // Lazily creates the shared controller on first use.
    HeartBeatController controller = HeartBeatController.instance;
    // Double-checked locking: the second read inside the synchronized block stops two threads that
    // both saw null from each creating and storing a controller.
    if (controller == null) {
      synchronized (HeartBeatController.class) {
        controller = HeartBeatController.instance;
        if (controller == null) {
          controller = new HeartBeatController();
          HeartBeatController.instance = controller;
        }
      }
    }
    return new HeartBeatInfoImpl(libraries, controller);
  }
}
