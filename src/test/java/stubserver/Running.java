package stubserver;

/**
 * The one server stand-in of a test JVM, on the ports that the app's settings name. The test
 * runner leaves this package to the system class loader, so every test class shares it.
 */
public final class Running {
    private static StubServer server;

    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = new StubServer();
            server.start(18080, 18081);
        }
        return server;
    }

    /** Whether a socket is in the live's room, where the live's chat and events go. */
    public static boolean inLive(String streamingId) {
        return !Sockets.OF.get(server).liveClients(streamingId).isEmpty();
    }
}
