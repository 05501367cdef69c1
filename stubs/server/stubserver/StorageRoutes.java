package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;

/** Storage nodes of the signed-in account. */
final class StorageRoutes {
    static void register(StubServer s) {
        // StorageListModel (int result_code).
        s.route("GET", "/api/storage/list", Auth.REQUIRED, req -> {
            JsonObject out = StubServer.result(1);
            out.add("storages", s.gson.toJsonTree(req.account.storages));
            return out;
        });
    }
}
