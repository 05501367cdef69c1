package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Auth;

/**
 * Storage nodes of the signed-in account: the list with each node's income, the agreement mail's
 * confirmation (email_confirm to waiting), the deposit staked from the personal wallet (waiting to
 * activated) and the videos the guide recommends (those published to storage nodes).
 */
final class StorageRoutes {
    static void register(StubServer s) {
        State st = s.state;

        // StorageListModel (int result_code); earn is the sum of the node's daily income.
        s.route("GET", "/api/storage/list", Auth.REQUIRED, req -> {
            JsonObject out = StubServer.result(1);
            for (State.Storage x : req.account.storages) {
                BigInteger earn = BigInteger.ZERO;
                for (String wei : x.income.values()) earn = earn.add(new BigInteger(wei));
                x.earn = earn.toString();
            }
            out.add("storages", s.gson.toJsonTree(req.account.storages));
            return out;
        });

        // storage_transaction_list_manager: StorageManagerListModel, the node's income by day, newest first.
        s.route("GET", "/api/storage/daily/income", Auth.REQUIRED, req -> {
            State.Storage x = own(req.account, req.param("storage_id"));
            if (x == null) return StubServer.error(-103, "NOT_FOUND");
            List<Map.Entry<String, String>> days = new ArrayList<>(x.income.entrySet());
            java.util.Collections.reverse(days);
            int start = Math.max(0, req.intParam("start", 0)), size = Math.max(1, req.intParam("page_size", 10));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, String> d : days.subList(Math.min(start, days.size()), Math.min(start + size, days.size()))) {
                JsonObject row = new JsonObject();
                row.addProperty("date", d.getKey());
                row.addProperty("balance", d.getValue());
                list.add(row);
            }
            JsonObject out = StubServer.result(1);
            out.add("list", list);
            return out;
        });

        // storage_email_check: the link of the agreement mail. "1" confirmed, "-317" no such link (used or wrong).
        s.route("POST", "/api/storage/confirm_email", Auth.OPTIONAL, req -> {
            State.Account a = st.accountByEmail(String.valueOf(req.param("email")));
            String token = req.param("email_token");
            if (a != null && token != null)
                for (State.Storage x : a.storages)
                    if ("email_confirm".equals(x.status) && token.equals(x.email_token)) {
                        x.status = "waiting";
                        x.email_token = null;
                        return StubServer.result("1");
                    }
            return StubServer.error("-317", "EMAIL_NOT_VERIFIED");
        });

        // storage_video_get: ContentListModel of the ready videos published to storage nodes, newest first.
        s.route("GET", "/api/content/list_for_storage", Auth.OPTIONAL, req -> {
            List<State.Content> list = new ArrayList<>();
            for (State.Content c : st.contents.values())
                if ("Y".equals(c.convert_status) && "Y".equals(c.storage_publish_status)) list.add(0, c);
            return s.contentList(list, 0, 10);
        });

        // get_storage_staking (type storage): StakingModel, the deposit still to stake and its KLAY gas, in wei.
        s.route("GET", "/api/wallet/cold/staking", Auth.REQUIRED, req -> {
            State.Storage x = "storage".equals(req.param("type")) ? unstaked(req.account) : null;
            if (x == null) return StubServer.error("-103", "STORAGE_NOT_FOUND");
            JsonObject storage = new JsonObject();
            storage.addProperty("amount", x.deposit);
            storage.addProperty("fee", WalletRoutes.COLD_GAS);
            JsonObject out = StubServer.result("1");
            out.add("storage", storage);
            return out;
        });

        // cold_wallet_staking_storage: stakes the deposit from the personal wallet (CFXT, gas in KLAY).
        // The wallet codes: -800/-801 PIN, -805/-806 OTP, -721 no personal wallet, -703 balance, -103 nothing to stake.
        s.route("POST", "/api/wallet/cold/staking/storage", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String code = SecurityRoutes.checkPin(a, req.param("pin_code"));
            if (code.equals("1") && a.otp) code = SecurityRoutes.checkOtp(a, req.param("otp_code"));
            if (code.equals("-206")) code = "-805";
            if (!code.equals("1")) return StubServer.error(code, "SECURITY_CHECK_FAILED");
            State.Storage x = unstaked(a);
            if (x == null) return StubServer.error("-103", "STORAGE_NOT_FOUND");
            if (a.coldWallets.isEmpty()) return StubServer.error("-721", "NOT_CREATED_COLD_WALLET");
            State.ColdWallet w = a.coldWallets.get(0);
            BigInteger amount = new BigInteger(x.deposit), gas = new BigInteger(WalletRoutes.COLD_GAS);
            BigInteger cfxt = new BigInteger(w.balance.cfxt), klay = new BigInteger(w.balance.klay);
            if (cfxt.compareTo(amount) < 0 || klay.compareTo(gas) < 0) return StubServer.error("-703", "INSUFFICIENT_BALANCE");
            w.balance.cfxt = cfxt.subtract(amount).toString();
            w.balance.klay = klay.subtract(gas).toString();
            x.paid = x.deposit;
            x.status = "activated";
            State.WalletTx t = new State.WalletTx();
            t.tx_hash = "0x" + State.hex(32);
            t.account_id = a.account_id;
            t.cold = true;
            t.coin_id = "CFXT";
            t.tx_type = t.direction = "withdraw";
            t.from_address = w.address;
            t.to_address = "storage";
            t.quantity = x.deposit;
            t.used_fee = WalletRoutes.COLD_GAS;
            t.market_id = "storage";
            t.created = t.updated = String.valueOf(System.currentTimeMillis() / 1000);
            t.block_number = String.valueOf(st.walletTxs.size() + 1);
            st.walletTxs.add(t);
            return StubServer.result("1");
        });
    }

    private static State.Storage own(State.Account a, String storageId) {
        for (State.Storage x : a.storages) if (x.storage_id != null && x.storage_id.equals(storageId)) return x;
        return null;
    }

    /** The node whose agreement is confirmed and whose deposit is not staked yet. */
    private static State.Storage unstaked(State.Account a) {
        for (State.Storage x : a.storages)
            if ("waiting".equals(x.status) && x.deposit != null && !x.deposit.equals(x.paid)) return x;
        return null;
    }
}
