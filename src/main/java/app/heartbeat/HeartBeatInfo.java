package app.heartbeat;

/** Tells which heartbeats are due today for a library: 1 none, 2 the library's, 3 the global one, 4 both. */
public interface HeartBeatInfo {
    int getHeartBeatCode(String name);
}
