package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Auth;
import stubserver.StubServer.Request;

/**
 * Wallets of the signed-in account: hot wallets (CFX, CFXT), live items and personal (cold)
 * wallets (CFXT, KLAY), the markets between them and the transaction history. The chain is not
 * rebuilt: balances are wei text moved exactly (BigInteger), with the fees the rules give.
 */
final class WalletRoutes {
    static final BigInteger WEI = BigInteger.TEN.pow(18);
    /** Gas of a personal wallet transfer, in KLAY wei (0.0025 KLAY). */
    static final String COLD_GAS = "2500000000000000";

    static void register(StubServer s) {
        State st = s.state;
        long now = System.currentTimeMillis() / 1000;
        market(st, "CFX_CFX", "CFX", "CFX", now, "1", "100000", WEI.divide(BigInteger.TEN).toString());
        market(st, "CFX_CFXT", "CFX", "CFXT", now, "10", "100000", "1");
        market(st, "CFXT_CFXT", "CFXT", "CFXT", now, "10", "100000", "2");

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

        // A personal wallet is for adults (19+): "-804" otherwise.
        s.route("GET", "/api/user/is_adult", Auth.REQUIRED, req -> StubServer.result(adult(req.account) ? "1" : "-804"));

        s.route("GET", "/api/user/agency", Auth.REQUIRED, req -> {
            JsonObject out = StubServer.result("1");
            out.addProperty("is_agency", req.account.agency_info_id != 0);
            return out;
        });

        // wallet_market: the market and its trading period.
        s.route("GET", "/api/wallet/market", Auth.REQUIRED, req -> {
            State.Market m = st.markets.get(req.param("market_id"));
            if (m == null) return StubServer.error("-103", "NOT_FOUND");
            JsonObject out = StubServer.result("1");
            out.add("market", s.gson.toJsonTree(m));
            return out;
        });

        // wallet_market_rule (CFX_CFX, CFX_CFXT) and hot_wallet_gas (CFXT_CFXT): the rule while the
        // market trades, else why not (-700 wallet locked, -710 closed, -719 before, -714 after).
        s.route("GET", "/api/wallet/rule", Auth.REQUIRED, req -> rule(s, req, false));
        s.route("GET", "/api/wallet/withdraw/gas", Auth.REQUIRED, req -> rule(s, req, true));

        // hot_wallet_token_transfer: CFX_CFX sends CFX to an address (amount plus fee leave the
        // wallet); CFX_CFXT converts CFX to CFXT less the fee percent.
        s.route("POST", "/api/wallet/transfer", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            String marketId = req.param("market_id");
            Object refused = check(s, req, marketId);
            if (refused != null) return refused;
            BigInteger qty = new BigInteger(req.param("quantity"));
            State.Market m = st.markets.get(marketId);
            State.Wallet cfx = hot(a, "CFX");
            if (marketId.equals("CFX_CFX")) {
                String to = req.param("to_addr");
                if (!address(to) || to.equalsIgnoreCase(cfx.address)) return StubServer.error("-701", "INVALID_TO_ADDRESS");
                BigInteger fee = new BigInteger(m.fee);
                if (!pay(cfx, qty.add(fee))) return StubServer.error("-703", "INSUFFICIENT_BALANCE");
                State.Wallet target = hotByAddress(st, to);
                String hash = State.hex(32);
                tx(st, a.account_id, false, "CFX", "withdraw", "withdraw", cfx.address, to, qty, fee, marketId, hash);
                if (target != null) {
                    target.balance = new BigInteger(target.balance).add(qty).toString();
                    tx(st, owner(st, target), false, "CFX", "deposit", "deposit", cfx.address, to, qty, BigInteger.ZERO, marketId, hash);
                }
            } else if (marketId.equals("CFX_CFXT")) {
                BigInteger fee = percent(qty, m.fee);
                State.Wallet cfxt = hot(a, "CFXT");
                if (!pay(cfx, qty)) return StubServer.error("-703", "INSUFFICIENT_BALANCE");
                cfxt.balance = new BigInteger(cfxt.balance).add(qty.subtract(fee)).toString();
                String hash = State.hex(32);
                tx(st, a.account_id, false, "CFX", "exchange", "withdraw", cfx.address, cfxt.address, qty, BigInteger.ZERO, marketId, hash);
                tx(st, a.account_id, false, "CFXT", "exchange", "deposit", cfx.address, cfxt.address, qty.subtract(fee), fee, marketId, hash);
            } else {
                return StubServer.error("-103", "NOT_FOUND");
            }
            return StubServer.result("1");
        });

        // hot_wallet_transfer: CFXT_CFXT moves hot CFXT to the personal wallet, less the fee percent.
        s.route("POST", "/api/wallet/withdraw", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            Object refused = check(s, req, "CFXT_CFXT");
            if (refused != null) return refused;
            if (a.coldWallets.isEmpty()) return StubServer.error("-721", "NOT_CREATED_COLD_WALLET");
            BigInteger qty = new BigInteger(req.param("quantity"));
            BigInteger fee = percent(qty, st.markets.get("CFXT_CFXT").fee);
            State.Wallet cfxt = hot(a, "CFXT");
            State.ColdWallet cold = a.coldWallets.get(0);
            if (!pay(cfxt, qty)) return StubServer.error("-703", "INSUFFICIENT_BALANCE");
            cold.balance.cfxt = new BigInteger(cold.balance.cfxt).add(qty.subtract(fee)).toString();
            String hash = State.hex(32);
            tx(st, a.account_id, false, "CFXT", "exchange", "withdraw", cfxt.address, cold.address, qty, BigInteger.ZERO, "CFXT_CFXT", hash);
            tx(st, a.account_id, true, "CFXT", "deposit", "deposit", cfxt.address, cold.address, qty.subtract(fee), fee, "CFXT_CFXT", hash);
            return StubServer.result("1");
        });

        // cold_wallet_gas (ColdGasModel): the KLAY gas of a personal wallet transfer.
        s.route("GET", "/api/wallet/cold/gas", Auth.REQUIRED, req -> {
            JsonObject out = StubServer.result("1");
            out.addProperty("fee", COLD_GAS);
            return out;
        });

        // create_cold_wallet: a new personal wallet; the reply carries its private key once.
        s.route("POST", "/api/wallet/cold/create", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            Object refused = checkPin(a, req);
            if (refused != null) return refused;
            if (!adult(a)) return StubServer.error("-804", "NOT_ADULT");
            if (!a.coldWallets.isEmpty()) return StubServer.error("-104", "ALREADY_EXIST");
            State.ColdWallet w = new State.ColdWallet();
            w.wallet_type = "klaytn";
            w.privateKey = "0x" + State.hex(32);
            w.address = addressOf(w.privateKey);
            w.status = 1;
            a.coldWallets.add(w);
            return walletReply(w);
        });

        // import_cold_wallet: the wallet of a private key (0x and 64 hex digits, else -100); a key
        // the server already knows brings that wallet with its balances.
        s.route("POST", "/api/wallet/cold/import", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            Object refused = checkPin(a, req);
            if (refused != null) return refused;
            String key = req.param("private_key") == null ? "" : req.param("private_key").trim();
            if (!key.startsWith("0x")) key = "0x" + key;
            if (!key.matches("0x[0-9a-fA-F]{64}")) return StubServer.error("-100", "INVALID_PRIVATE_KEY");
            if (!a.coldWallets.isEmpty()) return StubServer.error("-104", "ALREADY_EXIST");
            State.ColdWallet w = coldByKey(st, key.toLowerCase());
            if (w == null) {
                w = new State.ColdWallet();
                w.wallet_type = "klaytn";
                w.privateKey = key.toLowerCase();
                w.address = addressOf(w.privateKey);
                w.status = 1;
            }
            a.coldWallets.add(w);
            return StubServer.result("1");
        });

        // cold_wallet_update: an old personal wallet (status 0) is replaced by a new one with a new
        // key; its balances move over.
        s.route("POST", "/api/wallet/cold/update", Auth.REQUIRED, req -> {
            State.Account a = req.account;
            Object refused = checkPin(a, req);
            if (refused != null) return refused;
            if (a.coldWallets.isEmpty()) return StubServer.error("-103", "NOT_FOUND");
            State.ColdWallet old = a.coldWallets.get(0);
            if (old.status != 0) return StubServer.error("-104", "ALREADY_UPDATED");
            State.ColdWallet w = new State.ColdWallet();
            w.wallet_type = old.wallet_type;
            w.privateKey = "0x" + State.hex(32);
            w.address = addressOf(w.privateKey);
            w.status = 1;
            w.balance = old.balance;
            old.balance = new State.ColdWallet.Balance();
            a.coldWallets.set(0, w);
            return walletReply(w);
        });

        // cold_wallet_token_transfer (CFXT) and cold_wallet_transfer (KLAY) from the personal
        // wallet to an address; the gas is paid in KLAY.
        s.route("POST", "/api/wallet/cold/token/transfer", Auth.REQUIRED, req -> coldTransfer(st, req, "CFXT"));
        s.route("POST", "/api/wallet/cold/transfer", Auth.REQUIRED, req -> coldTransfer(st, req, "KLAY"));

        // History: hot_transaction_list and cold_transaction_list filter by coin, direction
        // (tx_type "deposit"/"withdraw") and days (yyyy-MM-dd, both included), newest first.
        s.route("GET", "/api/wallet/transaction/list", Auth.REQUIRED, req -> txList(s, req, false));
        s.route("GET", "/api/wallet/cold/transaction/list", Auth.REQUIRED, req -> txList(s, req, true));

        // hot_transaction_mining_list (NewTransactionListModel): viewing rewards credited to CFX.
        s.route("GET", "/api/wallet/transaction/mining/list", Auth.REQUIRED, req -> {
            JsonArray list = new JsonArray();
            int seq = 0;
            for (State.WalletTx t : page(filter(st, req, false, "CFX", null, "mining"), req)) {
                JsonObject o = new JsonObject();
                o.addProperty("seq", ++seq);
                o.addProperty("txid", t.tx_hash);
                o.addProperty("from_address", t.from_address);
                o.addProperty("to_address", t.to_address);
                o.addProperty("used_fee", t.used_fee);
                o.addProperty("quantity", t.quantity);
                o.addProperty("to_account_id", t.account_id);
                o.addProperty("mining_type", t.market_id);
                o.addProperty("block_number", Integer.parseInt(t.block_number));
                o.addProperty("created", t.created);
                o.addProperty("updated", t.updated);
                list.add(o);
            }
            JsonObject out = StubServer.result("1");
            out.add("transactions", list);
            return out;
        });

        // hot_transaction_other_list (WalletOtherListModel): rewards of one type summed by day.
        s.route("GET", "/api/wallet/transaction/mining/other/list", Auth.REQUIRED, req -> {
            Map<String, BigInteger> days = new LinkedHashMap<>();
            for (State.WalletTx t : filter(st, req, false, "CFX", "deposit", req.param("reward_type")))
                days.merge(day(t.created), new BigInteger(t.quantity), BigInteger::add);
            JsonArray list = new JsonArray();
            for (Map.Entry<String, BigInteger> d : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("balance", d.getValue().toString());
                o.addProperty("date", d.getKey());
                list.add(o);
            }
            JsonObject out = StubServer.result("1");
            out.add("rewards", list);
            return out;
        });
    }

    private static void market(State st, String id, String from, String to, long now, String min, String max, String fee) {
        if (st.markets.containsKey(id)) return;
        State.Market m = new State.Market();
        m.market_id = id;
        m.from = from;
        m.to = to;
        m.start_at = String.valueOf(now - 86400);
        m.finish_at = String.valueOf(now + 365 * 86400L);
        m.min_amount = new BigInteger(min).multiply(WEI).toString();
        m.max_amount = new BigInteger(max).multiply(WEI).toString();
        m.fee = fee;
        st.markets.put(id, m);
    }

    /** Why the market does not trade now for the account, or null. */
    private static String closed(State.Account a, State.Market m) {
        long now = System.currentTimeMillis() / 1000;
        State.Wallet from = hot(a, m.from);
        if (from != null && from.lock != 0) return "-700";
        if (!"open".equals(m.market_status)) return "-710";
        if (now < Long.parseLong(m.start_at)) return "-719";
        if (now > Long.parseLong(m.finish_at)) return "-714";
        return null;
    }

    private static Object rule(StubServer s, Request req, boolean toCold) {
        State.Market m = s.state.markets.get(req.param("market_id"));
        if (m == null) return StubServer.error("-103", "NOT_FOUND");
        String code = closed(req.account, m);
        if (code == null && toCold && req.account.coldWallets.isEmpty()) code = "-721";
        if (code != null) return StubServer.error(code, "MARKET_NOT_AVAILABLE");
        JsonObject rule = new JsonObject();
        rule.addProperty("market_id", m.market_id);
        rule.addProperty("min_amount", m.min_amount);
        rule.addProperty("max_amount", m.max_amount);
        rule.addProperty("min_remain_amount", "0");
        rule.addProperty("fee", m.fee);
        rule.addProperty("possible_count", 1);
        rule.addProperty("rule_status", 1);
        JsonObject out = StubServer.result("1");
        out.add("rule", rule);
        return out;
    }

    /** The checks a hot transfer passes: PIN, market open, quantity within the rule. */
    private static Object check(StubServer s, Request req, String marketId) {
        Object refused = checkPin(req.account, req);
        if (refused != null) return refused;
        State.Market m = s.state.markets.get(marketId);
        if (m == null) return StubServer.error("-103", "NOT_FOUND");
        String code = closed(req.account, m);
        if (code != null) return StubServer.error(code, "MARKET_NOT_AVAILABLE");
        BigInteger qty = quantity(req.param("quantity"));
        if (qty == null) return StubServer.error("-101", "INVALID_QUANTITY");
        if (qty.compareTo(new BigInteger(m.min_amount)) < 0) return StubServer.error("-716", "LESS_THAN_MIN_AMOUNT");
        if (qty.compareTo(new BigInteger(m.max_amount)) > 0) return StubServer.error("-717", "MORE_THAN_MAX_AMOUNT");
        return null;
    }

    /**
     * The wallet password (PIN) and, when set, the OTP sent with a wallet call, counted as the
     * security routes count them: -800 locked, -801 wrong PIN, -805 wrong OTP (the wallet screens'
     * code for it), -806 OTP locked.
     */
    private static Object checkPin(State.Account a, Request req) {
        String code = SecurityRoutes.checkPin(a, req.param("pin_code"));
        if (code.equals("1") && a.otp) code = SecurityRoutes.checkOtp(a, req.param("otp_code"));
        if (code.equals("-206")) code = "-805";
        return code.equals("1") ? null : StubServer.error(code, "SECURITY_CHECK_FAILED");
    }

    private static Object coldTransfer(State st, Request req, String coin) {
        State.Account a = req.account;
        Object refused = checkPin(a, req);
        if (refused != null) return refused;
        if (a.coldWallets.isEmpty()) return StubServer.error("-721", "NOT_CREATED_COLD_WALLET");
        State.ColdWallet w = a.coldWallets.get(0);
        String to = req.param("to_addr");
        if (!address(to) || to.equalsIgnoreCase(w.address)) return StubServer.error("-701", "INVALID_TO_ADDRESS");
        BigInteger qty = quantity(req.param("quantity"));
        if (qty == null) return StubServer.error("-101", "INVALID_QUANTITY");
        // One fixed gas amount is charged whether KLAY or the CFXT token moves. On the chain, a
        // fee is the gas used times the gas price, and a token contract call uses more gas than a
        // plain KLAY transfer.
        BigInteger gas = new BigInteger(COLD_GAS), klay = new BigInteger(w.balance.klay), cfxt = new BigInteger(w.balance.cfxt);
        BigInteger klayOut = coin.equals("KLAY") ? qty.add(gas) : gas;
        if (klay.compareTo(klayOut) < 0 || (coin.equals("CFXT") && cfxt.compareTo(qty) < 0))
            return StubServer.error("-703", "INSUFFICIENT_BALANCE");
        w.balance.klay = klay.subtract(klayOut).toString();
        if (coin.equals("CFXT")) w.balance.cfxt = cfxt.subtract(qty).toString();
        String hash = State.hex(32);
        tx(st, a.account_id, true, coin, "withdraw", "withdraw", w.address, to, qty, gas, "", hash);
        // The receiving personal wallet, or (CFXT only) a hot CFXT wallet, holding the address.
        for (State.Account other : st.accounts.values()) {
            for (State.ColdWallet c : other.coldWallets) {
                if (!c.address.equalsIgnoreCase(to)) continue;
                if (coin.equals("KLAY")) c.balance.klay = new BigInteger(c.balance.klay).add(qty).toString();
                else c.balance.cfxt = new BigInteger(c.balance.cfxt).add(qty).toString();
                tx(st, other.account_id, true, coin, "deposit", "deposit", w.address, to, qty, BigInteger.ZERO, "", hash);
                return StubServer.result("1");
            }
        }
        State.Wallet hot = coin.equals("CFXT") ? hotByAddress(st, to) : null;
        if (hot != null && hot.coin_id.equals("CFXT")) {
            hot.balance = new BigInteger(hot.balance).add(qty).toString();
            tx(st, owner(st, hot), false, coin, "deposit", "deposit", w.address, to, qty, BigInteger.ZERO, "", hash);
        }
        return StubServer.result("1");
    }

    private static Object txList(StubServer s, Request req, boolean cold) {
        JsonObject out = StubServer.result("1");
        out.add("transactions", s.gson.toJsonTree(page(filter(s.state, req, cold, req.param("coin_id"), req.param("tx_type"), null), req)));
        return out;
    }

    /** The account's transactions of one wallet, newest first, by coin, direction, kind and days. */
    private static List<State.WalletTx> filter(State st, Request req, boolean cold, String coin, String direction, String kind) {
        String from = req.param("start_date"), to = req.param("end_date");
        List<State.WalletTx> out = new ArrayList<>();
        for (int i = st.walletTxs.size() - 1; i >= 0; i--) {
            State.WalletTx t = st.walletTxs.get(i);
            if (!t.account_id.equals(req.account.account_id) || t.cold != cold) continue;
            if (coin != null && !coin.equals(t.coin_id)) continue;
            if (direction != null && !direction.equals(t.direction)) continue;
            if (kind != null ? !kind.equals(t.tx_type) : t.tx_type.equals("mining")) continue;
            String day = day(t.created);
            if (from != null && !from.isEmpty() && day.compareTo(from) < 0) continue;
            if (to != null && !to.isEmpty() && day.compareTo(to) > 0) continue;
            out.add(t);
        }
        return out;
    }

    private static List<State.WalletTx> page(List<State.WalletTx> list, Request req) {
        int start = Math.max(0, req.intParam("start", 0)), size = req.intParam("page_size", 20);
        return list.subList(Math.min(start, list.size()), Math.min(start + size, list.size()));
    }

    private static void tx(State st, String accountId, boolean cold, String coin, String kind, String direction,
                           String from, String to, BigInteger qty, BigInteger fee, String marketId, String hash) {
        State.WalletTx t = new State.WalletTx();
        t.tx_hash = "0x" + hash;
        t.account_id = accountId;
        t.cold = cold;
        t.coin_id = coin;
        t.tx_type = kind;
        t.direction = direction;
        t.from_address = from;
        t.to_address = to;
        t.quantity = qty.toString();
        t.used_fee = fee.toString();
        t.market_id = marketId;
        t.created = t.updated = String.valueOf(System.currentTimeMillis() / 1000);
        t.block_number = String.valueOf(st.walletTxs.size() + 1);
        st.walletTxs.add(t);
    }

    /** Takes the amount from the wallet when it holds that much. */
    private static boolean pay(State.Wallet w, BigInteger amount) {
        BigInteger balance = new BigInteger(w.balance);
        if (balance.compareTo(amount) < 0) return false;
        w.balance = balance.subtract(amount).toString();
        return true;
    }

    /** amount * percent / 100, cut to whole wei. */
    static BigInteger percent(BigInteger amount, String percent) {
        return new BigDecimal(amount).multiply(new BigDecimal(percent)).divide(BigDecimal.valueOf(100)).setScale(0, RoundingMode.DOWN).toBigInteger();
    }

    /** A positive whole number of wei, or null. */
    private static BigInteger quantity(String text) {
        try {
            BigInteger q = new BigInteger(text.trim());
            return q.signum() > 0 ? q : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean address(String a) {
        return a != null && a.matches("0x[0-9a-fA-F]{40}");
    }

    static State.Wallet hot(State.Account a, String coin) {
        for (State.Wallet w : a.wallets) if (w.coin_id.equals(coin)) return w;
        return null;
    }

    private static State.Wallet hotByAddress(State st, String address) {
        for (State.Account a : st.accounts.values())
            for (State.Wallet w : a.wallets) if (w.address.equalsIgnoreCase(address)) return w;
        return null;
    }

    private static String owner(State st, State.Wallet w) {
        for (State.Account a : st.accounts.values()) if (a.wallets.contains(w)) return a.account_id;
        return null;
    }

    private static State.ColdWallet coldByKey(State st, String key) {
        for (State.Account a : st.accounts.values())
            for (State.ColdWallet w : a.coldWallets) if (key.equals(w.privateKey)) return w;
        return null;
    }

    /**
     * The address of a key. Stand-in for the chain's key derivation: the first 20 bytes of the
     * key's SHA-256, so the same key always gives the same address.
     */
    static String addressOf(String key) {
        try {
            // On a chain of the KLAY kind, an address is the last 20 bytes of the Keccak-256 hash
            // of the secp256k1 public key belonging to the private key. Here the key text itself
            // is hashed with SHA-256 and the first 20 bytes are kept, so the address given for a
            // key differs from the one a real wallet derives from that same key.
            byte[] h = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.US_ASCII));
            StringBuilder sb = new StringBuilder("0x");
            for (int i = 0; i < 20; i++) sb.append(String.format("%02x", h[i]));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject walletReply(State.ColdWallet w) {
        JsonObject wallet = new JsonObject();
        wallet.addProperty("type", w.wallet_type);
        wallet.addProperty("address", w.address);
        wallet.addProperty("private_key", w.privateKey);
        JsonObject out = StubServer.result("1");
        out.add("wallet", wallet);
        return out;
    }

    /** 19 or older by the birthday (yyyyMMdd); no birthday counts as not adult. */
    static boolean adult(State.Account a) {
        try {
            LocalDate born = LocalDate.parse(a.birthday.replace("-", ""), DateTimeFormatter.BASIC_ISO_DATE);
            return !born.plusYears(19).isAfter(LocalDate.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The local day (yyyy-MM-dd) of epoch seconds, as the screens send their date range. */
    private static String day(String seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(seconds) * 1000));
    }
}
