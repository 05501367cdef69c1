package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Socket.IO side of the stand-in (netty-socketio): takes the app's connections, binds each to an
 * account by its register event, and sends events to an account's clients. String payloads go out
 * as they are, anything else as gson JSON text (the app reads os[0].toString()).
 */
class Sockets {
    private final StubServer server;
    private SocketIOServer io;

    /** The socket side of each started server, for area routes that send to a live's room. */
    static final Map<StubServer, Sockets> OF = new ConcurrentHashMap<>();

    Sockets(StubServer server) {
        this.server = server;
        OF.put(server, this);
    }

    void start(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // The next test JVM binds the port again while the last one's connections are in TIME_WAIT.
        config.getSocketConfig().setReuseAddress(true);
        io = new SocketIOServer(config);
        io.addEventListener("register", String.class, (client, token, ack) -> register(client, token));
        // A live's viewers and its streamer join its room ({platform, streaming_id}) and leave it.
        io.addEventListener("live_in", Map.class, (client, data, ack) -> client.joinRoom(liveRoom(String.valueOf(data.get("streaming_id")))));
        io.addEventListener("live_out", Map.class, (client, data, ack) -> client.leaveRoom(liveRoom(String.valueOf(data.get("streaming_id")))));
        for (String event : ContentRoutes.PLAY_EVENTS)
            io.addEventListener(event, java.util.Map.class, (client, data, ack) -> ContentRoutes.playEvent(server, event, data));
        io.start();
    }

    void stop() {
        OF.remove(server);
        if (io != null) io.stop();
    }

    /** Binds the client to the account of a valid access token; "guest" or a bad token unbinds it. */
    private void register(SocketIOClient client, String token) {
        String previous = accountOf(client);
        if (previous != null) client.leaveRoom(room(previous));
        client.del("account_id");
        if (token == null || token.isEmpty() || token.equals("guest")) return;
        synchronized (server.state) {
            try {
                String accountId = server.sessionFor(token, "access").account_id;
                client.set("account_id", accountId);
                client.joinRoom(room(accountId));
            } catch (Jwt.Invalid ignored) {
                // stays a guest connection
            }
        }
    }

    /** The account a client registered with, or null for a guest. */
    static String accountOf(SocketIOClient client) {
        return client.has("account_id") ? client.get("account_id") : null;
    }

    void emitToAccount(String accountId, String event, Object data) {
        io.getRoomOperations(room(accountId)).sendEvent(event, payload(data));
    }

    void emitToAll(String event, Object data) {
        io.getBroadcastOperations().sendEvent(event, payload(data));
    }

    /** Whether a client is registered with the account now. */
    boolean online(String accountId) {
        return !io.getRoomOperations(room(accountId)).getClients().isEmpty();
    }

    /** Sends an event to every client in a live's room. */
    void emitToLive(String streamingId, String event, Object data) {
        io.getRoomOperations(liveRoom(streamingId)).sendEvent(event, payload(data));
    }

    /** The clients in a live's room (guests have no account). */
    Collection<SocketIOClient> liveClients(String streamingId) {
        return io.getRoomOperations(liveRoom(streamingId)).getClients();
    }

    /** Takes the account's clients out of a live's room (a ban). */
    void leaveLive(String streamingId, String accountId) {
        for (SocketIOClient c : liveClients(streamingId))
            if (accountId.equals(accountOf(c))) c.leaveRoom(liveRoom(streamingId));
    }

    private Object payload(Object data) {
        return data instanceof String ? data : server.gson.toJson(data);
    }

    private static String liveRoom(String streamingId) {
        return "live:" + streamingId;
    }

    private static String room(String accountId) {
        return "account:" + accountId;
    }
}
