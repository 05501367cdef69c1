package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import stubserver.StubServer.Auth;

/** Channels: the ones the signed-in account manages for others. */
final class ChannelRoutes {
    static void register(StubServer s) {
        State st = s.state;

        // ManagedModel: one entry per channel the account is a manager of, with its permissions.
        s.route("GET", "/api/user/managed_channel", Auth.REQUIRED, req -> {
            JsonArray body = new JsonArray();
            for (State.Manager m : st.managers) {
                State.Channel channel = st.channels.get(m.channel_id);
                if (!m.account_id.equals(req.account.account_id) || channel == null) continue;
                State.Account owner = st.accounts.get(channel.account_id);
                JsonObject e = new JsonObject();
                e.addProperty("channel_id", Integer.parseInt(channel.channel_id));
                e.addProperty("channel_name", channel.channel_name);
                e.addProperty("email", req.account.email);
                for (Map.Entry<String, String> p : m.permissions.entrySet()) e.addProperty(p.getKey(), p.getValue());
                e.addProperty("manager_account_name", req.account.name);
                e.addProperty("thumb_img", owner == null ? "" : owner.thumb_img);
                e.addProperty("thumb_bucket_url", owner == null ? "" : owner.thumb_bucket_url);
                e.addProperty("status", m.status);
                e.addProperty("type", m.type);
                body.add(e);
            }
            JsonObject out = StubServer.result("1");
            out.add("body", body);
            return out;
        });
    }
}
