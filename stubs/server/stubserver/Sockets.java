package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

/**
 * Socket.IO side of the stand-in (netty-socketio): takes the app's connections, binds each to an
 * account by its register event, and sends events to an account's clients. String payloads go out
 * as they are, anything else as gson JSON text (the app reads os[0].toString()).
 */
class Sockets {
    private final StubServer server;
    private SocketIOServer io;

    Sockets(StubServer server) {
        this.server = server;
    }

    void start(int port) {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        io = new SocketIOServer(config);
        io.addEventListener("register", String.class, (client, token, ack) -> register(client, token));
        io.start();
    }

    void stop() {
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

    private Object payload(Object data) {
        return data instanceof String ? data : server.gson.toJson(data);
    }

    private static String room(String accountId) {
        return "account:" + accountId;
    }
}
