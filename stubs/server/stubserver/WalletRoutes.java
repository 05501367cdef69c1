package stubserver;

import com.google.gson.JsonObject;

import stubserver.StubServer.Auth;

/** Wallets of the signed-in account: hot wallets, live items and personal (cold) wallets. */
final class WalletRoutes {
    static void register(StubServer s) {
        // wallet_info and wallet_get: the account's hot wallets (HotWalletInfoModel).
        s.route("GET", "/api/wallet", Auth.REQUIRED, req -> {
            JsonObject out = StubServer.result("1");
            out.add("wallets", s.gson.toJsonTree(req.account.wallets));
            return out;
        });

        // Live items held of one p_type (LiveWallet); none held yet reads as zero.
        s.route("GET", "/api/live/wallet", Auth.REQUIRED, req -> {
            String type = req.param("p_type");
            State.LiveItem item = req.account.liveItems.get(type);
            if (item == null) {
                item = new State.LiveItem();
                item.p_type = type;
            }
            JsonObject out = StubServer.result("1");
            out.add("body", s.gson.toJsonTree(item));
            return out;
        });

        s.route("GET", "/api/wallet/cold", Auth.REQUIRED, req -> {
            JsonObject out = StubServer.result("1");
            out.add("wallets", s.gson.toJsonTree(req.account.coldWallets));
            return out;
        });
    }
}
