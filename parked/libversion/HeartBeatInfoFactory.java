package libversion;

import java.util.Set;

import y6.d_2;
import y6.f_2;
import y6.z_2;

public final class HeartBeatInfoFactory implements f_2 {
  public static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

  @Override
  public final Object a(d_2 container) {
    Set<LibraryVersion> libraries =
        ((z_2) container).b(LibraryVersion.class);
    // Lazily creates the shared controller on first use.
    HeartBeatController controller = HeartBeatController.instance;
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
