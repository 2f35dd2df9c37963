/*
 * Stand-in for the app server the app calls at AppService.APP_SERVER_ADDRESS and
 * Apiserver.SERVER_ADDRESS. It keeps its state in memory and computes real answers. Sign-in is a
 * plain stand-in: it issues SMS codes and tokens but sends no SMS; smsCode() tells what it issued.
 * Accounts it creates are registered with the chat SDK stand-in, as the real server registers
 * them with the chat server. Under /moments and /moments_pb it stands for the chat server's moments
 * service: a request the client marked as unlicensed (first byte 2) is refused with status 2, as
 * that service refuses an unlicensed client; others are not served here.
 */
package com.zalvetra.chat.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.wildfirechat.remote.ChatManager;

public class AppServer {
    /** An endpoint: the request's JSON body and the signed-in account (null if none). */
    interface Handler {
        Object handle(JsonObject body, Account account) throws ApiError;
    }

    static class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Account {
        final String userId;
        final String mobile;
        String password;
        String payPassword;
        String resetCode;
        final String inviteCode;
        BigDecimal balance = BigDecimal.ZERO;
        /** Real-name verification: 0 none, 1 under review, 2 verified, -1 refused. */
        int authStatus;
        String realName;
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> received = new ArrayList<>();
        final List<Map<String, Object>> cards = new ArrayList<>();
        final List<Map<String, Object>> alipays = new ArrayList<>();
        final List<Map<String, Object>> addresses = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
        int nextCardId = 1;

        Account(String userId, String mobile, String inviteCode) {
            this.userId = userId;
            this.mobile = mobile;
            this.inviteCode = inviteCode;
        }
    }

    /** A recharge order: 1 waiting for its receipt, 5 under review, 10 credited, -10 refused. */
    static class Recharge {
        final int id;
        final Account account;
        final boolean bank;
        final BigDecimal money;
        final BigDecimal usdtMoney;
        final long createTime = System.currentTimeMillis();
        long voucherTime;
        String voucher;
        String reason;
        int status = 1;

        Recharge(int id, Account account, boolean bank, BigDecimal money, BigDecimal usdtMoney) {
            this.id = id;
            this.account = account;
            this.bank = bank;
            this.money = money;
            this.usdtMoney = usdtMoney;
        }
    }

    /** A news item as the platform's staff published it. */
    static class News {
        final int id;
        final int categoryId;
        final int type;
        final String name;
        final List<String> images = new ArrayList<>();
        final long createTime;

        News(int id, int categoryId, int type, String name, long createTime) {
            this.id = id;
            this.categoryId = categoryId;
            this.type = type;
            this.name = name;
            this.createTime = createTime;
        }
    }

    private final HttpServer http;
    private final RedPackets redPackets;
    private volatile String lastMomentsRequest;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, String> newsCategories = new TreeMap<>(Map.of(1, "科技", 2, "生活"));
    private final List<News> news = new ArrayList<>();
    private final List<Recharge> recharges = new ArrayList<>();
    /** Yuan per USDT, and where the platform receives recharges. */
    private final BigDecimal usdtToCny = new BigDecimal("7.00");
    private final Map<String, String> platform = Map.of("bankCard", "6222000011112222", "bankName", "示例银行",
            "bankAccount", "示例公司", "platformAddress", "TXplatformUsdtAddress0000000000001");
    final Map<String, Account> accountsByMobile = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Uploaded files by the path they are served under. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The platform's configuration, as its staff set it. */
    private final Map<String, String> config = new ConcurrentHashMap<>(Map.of(
            "userAgreement", "<h3>用户协议</h3><p>使用本应用即表示同意本协议。</p>",
            "privacyPolicy", "<h3>隐私政策</h3><p>我们只收集提供服务所需的信息。</p>",
            "aboutContent", "<h3>关于我们</h3><p>聊天与钱包。</p>",
            "cashMinMoney", "10",
            "cashMaxMoney", "50000",
            "androidVersion", "1.3.4",
            "androidDownloadUrl", "https://download.example/zalvetra.apk"));

    public AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        route("/login/checkMobile", (body, account) -> result("isNewMobile", !accountsByMobile.containsKey(str(body, "mobile"))));
        route("/send_code", (body, account) -> {
            String mobile = str(body, "mobile");
            if (!mobile.matches("1[3-9]\\d{9}")) {
                throw new ApiError(400, "手机号格式错误");
            }
            smsCodes.put(mobile, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        route("/sms_login", this::smsLogin);
        route("/reset_pwd", (body, account) -> {
            Account target = accountsByMobile.get(str(body, "mobile"));
            String code = str(body, "resetCode");
            if (target == null || code.isEmpty()
                    || !(code.equals(target.resetCode) || code.equals(smsCodes.get(target.mobile)))) {
                throw new ApiError(401, "验证码错误");
            }
            target.password = newPassword(str(body, "newPassword"), str(body, "newPassword"));
            target.resetCode = null;
            smsCodes.remove(target.mobile);
            return null;
        });
        route("/config", (body, account) -> config);
        route("/change_pwd", (body, account) -> {
            signedIn(account);
            if (account.password == null || !account.password.equals(str(body, "oldPassword"))) {
                throw new ApiError(403, "原密码错误");
            }
            account.password = newPassword(str(body, "newPassword"), str(body, "newPassword"));
            return null;
        });
        route("/user/info", (body, account) -> {
            signedIn(account);
            return Map.of("inviteCode", account.inviteCode, "mobile", account.mobile, "authStatus", account.authStatus,
                    "balance", account.balance.setScale(2, RoundingMode.HALF_UP).toPlainString(), "usdtToCny", usdtToCny);
        });
        route("/transfer", (body, account) -> {
            signedIn(account);
            Account to = accountsByMobile.values().stream().filter(a -> a.userId.equals(str(body, "toUserId")))
                    .findFirst().orElseThrow(() -> new ApiError(404, "收款人不存在"));
            if (to == account) {
                throw new ApiError(400, "不能转账给自己");
            }
            if (account.payPassword == null || !account.payPassword.equals(str(body, "payPassword"))) {
                throw new ApiError(403, "支付密码错误");
            }
            BigDecimal money = amount(str(body, "money"));
            synchronized (this) {
                if (account.balance.compareTo(money) < 0) {
                    throw new ApiError(400, "余额不足");
                }
                String sn = "ZZ" + UUID.randomUUID().toString().substring(0, 8);
                move(account, money.negate(), 2, sn, "转账给" + to.mobile);
                move(to, money, 3, sn, "来自" + account.mobile + "的转账");
                Map<String, Object> row = new HashMap<>();
                row.put("id", to.received.size() + 1);
                row.put("fromUserId", account.userId);
                row.put("toUserId", to.userId);
                row.put("sn", sn);
                row.put("money", money);
                row.put("createTime", System.currentTimeMillis());
                row.put("remark", str(body, "remark"));
                row.put("fromDisplayName", account.mobile);
                row.put("portrait", "");
                to.received.add(0, row);
            }
            return null;
        });
        route("/transfer/received", (body, account) -> {
            signedIn(account);
            return result("data", page(account.received, body));
        });
        route("/bank/list", (body, account) -> result("data", banks()));
        route("/bank/mine", (body, account) -> {
            signedIn(account);
            return result("data", account.cards);
        });
        route("/bank/add", (body, account) -> {
            signedIn(account);
            Map<String, Object> bank = banks().stream().filter(b -> String.valueOf(b.get("id")).equals(str(body, "bankId")))
                    .findFirst().orElseThrow(() -> new ApiError(400, "请选择银行卡类型"));
            if (str(body, "name").isEmpty() || !str(body, "cardNo").matches("\\d{10,19}")) {
                throw new ApiError(400, "请输入正确的银行卡号");
            }
            synchronized (account) {
                account.cards.add(new HashMap<>(Map.of("id", account.nextCardId++, "bankId", bank.get("id"), "card", str(body, "cardNo"),
                        "cardName", str(body, "name"), "bankName", bank.get("name"), "bankImage", bank.get("image"), "bankIco", bank.get("ico"))));
            }
            return null;
        });
        route("/bank/delete", (body, account) -> {
            signedIn(account);
            if (!account.cards.removeIf(c -> String.valueOf(c.get("id")).equals(str(body, "id")))) {
                throw new ApiError(404, "银行卡不存在");
            }
            return null;
        });
        route("/alipay/mine", (body, account) -> {
            signedIn(account);
            return result("data", account.alipays);
        });
        route("/alipay/add", (body, account) -> {
            signedIn(account);
            if (str(body, "realName").isEmpty() || str(body, "alipayAccount").isEmpty()) {
                throw new ApiError(400, "请输入姓名和支付宝号");
            }
            synchronized (account) {
                account.alipays.removeIf(a -> String.valueOf(a.get("id")).equals(str(body, "id")));
                account.alipays.add(new HashMap<>(Map.of("id", str(body, "id").isEmpty() ? account.nextCardId++ : Integer.parseInt(str(body, "id")),
                        "alipayAccount", str(body, "alipayAccount"), "realName", str(body, "realName"), "remark", "")));
            }
            return null;
        });
        route("/usdt/address/list", (body, account) -> {
            signedIn(account);
            return result("data", page(account.addresses, body));
        });
        route("/usdt/address/add", (body, account) -> {
            signedIn(account);
            String address = str(body, "address").trim();
            if (address.isEmpty()) {
                throw new ApiError(400, "请输入USDT地址");
            }
            if (account.addresses.stream().anyMatch(a -> address.equals(a.get("address")))) {
                throw new ApiError(400, "地址已绑定");
            }
            Map<String, Object> row = new HashMap<>(Map.of("id", account.nextCardId++, "type", 1, "address", address, "remark", "",
                    "createTime", System.currentTimeMillis(), "userId", account.userId));
            account.addresses.add(0, row);
            return row;
        });
        route("/usdt/address/delete", (body, account) -> {
            signedIn(account);
            if (!str(body, "smsCode").equals(smsCodes.get(account.mobile))) {
                throw new ApiError(401, "验证码错误");
            }
            smsCodes.remove(account.mobile);
            if (!account.addresses.removeIf(a -> String.valueOf(a.get("id")).equals(str(body, "id")))) {
                throw new ApiError(404, "地址不存在");
            }
            return null;
        });
        route("/withdraw", (body, account) -> {
            signedIn(account);
            if (!str(body, "smsCode").equals(smsCodes.get(account.mobile))) {
                throw new ApiError(401, "验证码错误");
            }
            withdraw(account, body);
            smsCodes.remove(account.mobile);
            return null;
        });
        route("/withdraw/old", (body, account) -> {
            signedIn(account);
            withdraw(account, body);
            return null;
        });
        route("/withdraw/detail", (body, account) -> {
            signedIn(account);
            return account.withdrawals.stream().filter(w -> String.valueOf(w.get("id")).equals(str(body, "id")))
                    .findFirst().orElseThrow(() -> new ApiError(404, "提现记录不存在"));
        });
        route("/wallet/records", (body, account) -> {
            signedIn(account);
            List<Map<String, Object>> rows = new ArrayList<>(account.ledger);
            java.util.Collections.reverse(rows);
            return result("data", page(rows, body));
        });
        route("/withdraw/list", (body, account) -> {
            signedIn(account);
            return result("data", page(account.withdrawals, body));
        });
        route("/user/realname/apply", (body, account) -> {
            signedIn(account);
            for (String key : new String[]{"realName", "idCardNo", "frontUrl", "backUrl"}) {
                if (str(body, key).isEmpty()) {
                    throw new ApiError(400, "实名信息不完整");
                }
            }
            if (account.authStatus == 1 || account.authStatus == 2) {
                throw new ApiError(400, "已提交实名认证");
            }
            account.realName = str(body, "realName");
            account.authStatus = 1;
            return null;
        });
        route("/wallet/info", (body, account) -> {
            signedIn(account);
            Map<String, Object> wallet = new HashMap<>();
            wallet.put("hasPayPassword", account.payPassword != null);
            wallet.put("balance", account.balance.setScale(2, RoundingMode.HALF_UP).toPlainString());
            wallet.put("realName", account.authStatus == 2 ? account.realName : null);
            return wallet;
        });
        route("/userInfo/sendPaypasswordCode", (body, account) -> {
            signedIn(account);
            smsCodes.put(account.mobile, String.format("%06d", random.nextInt(1000000)));
            return null;
        });
        route("/userInfo/setPayPassword", (body, account) -> {
            signedIn(account);
            if (!str(body, "payPassword").matches("\\d{6}")) {
                throw new ApiError(400, "支付密码须为6位数字");
            }
            if (body.has("smsCode")) {
                if (!str(body, "smsCode").equals(smsCodes.get(account.mobile))) {
                    throw new ApiError(401, "验证码错误");
                }
                smsCodes.remove(account.mobile);
            } else if (account.payPassword != null && !account.payPassword.equals(str(body, "oldPayPassword"))) {
                throw new ApiError(403, "原支付密码错误");
            }
            account.payPassword = newPassword(str(body, "payPassword"), str(body, "rePayPassword"));
            return null;
        });
        route("/news/categories", (body, account) -> {
            List<Map<String, Object>> data = new ArrayList<>();
            newsCategories.forEach((id, name) -> data.add(Map.of("id", id, "name", name)));
            return result("data", data);
        });
        route("/news/list", (body, account) -> {
            int category = Integer.parseInt(str(body, "categoryId"));
            int page = Integer.parseInt(str(body, "page"));
            int limit = Integer.parseInt(str(body, "limit"));
            List<Map<String, Object>> data = new ArrayList<>();
            news.stream().filter(n -> category == -1 || n.categoryId == category)
                    .sorted((a, b) -> Long.compare(b.createTime, a.createTime))
                    .skip((long) (page - 1) * limit).limit(limit).forEach(n -> data.add(newsJson(n)));
            return result("data", data);
        });
        route("/news/detail", (body, account) -> news.stream().filter(n -> str(body, "id").equals(String.valueOf(n.id)))
                .findFirst().map(this::newsJson).orElseThrow(() -> new ApiError(404, "资讯不存在")));
        http.createContext("/img/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] image = path.startsWith("/img/upload_") ? uploads.get(path) : PLACEHOLDER_PNG;
            if (image == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(image);
            }
        });
        route("/recharge/bank/create", (body, account) -> createRecharge(account, true, str(body, "money")));
        route("/recharge/usdt/create", (body, account) -> createRecharge(account, false, str(body, "money")));
        route("/recharge/order/create", (body, account) -> {
            Map<String, Object> result = new HashMap<>(createRecharge(account, false, str(body, "money")));
            result.put("platformAddress", platform.get("platformAddress"));
            return result;
        });
        route("/recharge/bank/detail", (body, account) -> {
            Recharge order = recharge(account, body, true);
            Map<String, Object> result = new HashMap<>(platform);
            result.put("id", order.id);
            result.put("usdtToCny", usdtToCny);
            return result;
        });
        route("/recharge/usdt/detail", (body, account) -> {
            Recharge order = recharge(account, body, false);
            Map<String, Object> result = new HashMap<>(Map.of("id", order.id, "platformAddress", platform.get("platformAddress"),
                    "money", order.money.toPlainString(), "status", order.status));
            result.put("voucher", order.voucher);
            result.put("reason", order.reason);
            return result;
        });
        route("/recharge/bank/voucher", (body, account) -> voucher(recharge(account, body, true), str(body, "voucher")));
        route("/recharge/usdt/voucher", (body, account) -> voucher(recharge(account, body, false), str(body, "voucher")));
        route("/recharge/bank/list", (body, account) -> rechargePage(account, true, body));
        route("/recharge/usdt/list", (body, account) -> rechargePage(account, false, body));
        http.createContext("/media/upload/", exchange -> {
            String path = "/img/upload_" + UUID.randomUUID() + ".png";
            uploads.put(path, filePart(exchange.getRequestBody().readAllBytes(), exchange.getRequestHeaders().getFirst("Content-Type")));
            send(exchange, gson.toJson(Map.of("code", 0, "message", "success", "result", Map.of("url", url() + path))));
        });
        route("/chatrRoom/list", (body, account) -> {
            List<Map<String, Object>> rooms = new ArrayList<>();
            String[] titles = {"闲聊", "技术交流"};
            for (int i = 0; i < titles.length; i++) {
                String cid = "chatroom_" + (i + 1);
                if (titles[i].contains(str(body, "keywords"))) {
                    rooms.add(Map.of("id", i + 1, "cid", cid, "title", titles[i], "portrait", "", "state", String.valueOf(chatRoomCount(cid))));
                }
            }
            return result("data", page(rooms, body));
        });
        for (String moments : new String[]{"/moments/", "/moments_pb/"}) {
            http.createContext(moments, exchange -> {
                byte[] request = exchange.getRequestBody().readAllBytes();
                lastMomentsRequest = exchange.getRequestURI().getPath() + " "
                        + new String(request, 1, Math.max(0, request.length - 1), StandardCharsets.UTF_8);
                if (request.length > 0 && request[0] == 2) {
                    byte[] refusal = {2};
                    exchange.sendResponseHeaders(200, refusal.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(refusal);
                    }
                } else {
                    exchange.sendResponseHeaders(501, -1);
                    exchange.close();
                }
            });
        }
        redPackets = new RedPackets(this);
        publishNews();
        http.start();
    }

    /** The last moments request, as the service received it: its path and its data. */
    public String lastMomentsRequest() {
        return lastMomentsRequest;
    }

    /** Time passes for the red packets: all expire and their rest is refunded. Not an app call. */
    public void expireRedPackets() {
        redPackets.expire();
    }

    private Map<String, Object> createRecharge(Account account, boolean bank, String amount) throws ApiError {
        signedIn(account);
        BigDecimal money = amount(amount);
        BigDecimal usdt = bank ? money.divide(usdtToCny, 2, RoundingMode.HALF_UP) : money;
        synchronized (recharges) {
            Recharge order = new Recharge(recharges.size() + 1, account, bank, money, usdt);
            recharges.add(order);
            return Map.of("id", order.id);
        }
    }

    /**
     * A withdrawal of type 1 (bank card), 2 (USDT address) or 3 (Alipay account) to one of the
     * account's own destinations: checked, taken from the balance at once and put under review.
     */
    private void withdraw(Account account, JsonObject body) throws ApiError {
        if (account.authStatus != 2) {
            throw new ApiError(403, "请先进行实名认证");
        }
        if (account.payPassword == null || !account.payPassword.equals(str(body, "payPassword"))) {
            throw new ApiError(403, "支付密码错误");
        }
        String address = str(body, "address");
        // Without a type the destination is whichever of my cards or addresses it names.
        int type = !str(body, "type").isEmpty() ? Integer.parseInt(str(body, "type"))
                : account.cards.stream().anyMatch(c -> address.equals(c.get("card"))) ? 1 : 2;
        List<Map<String, Object>> destinations = type == 1 ? account.cards : type == 2 ? account.addresses : account.alipays;
        String key = type == 1 ? "card" : type == 2 ? "address" : "alipayAccount";
        Map<String, Object> destination = destinations.stream().filter(d -> address.equals(d.get(key))).findFirst()
                .orElseThrow(() -> new ApiError(400, type == 1 ? "请选择提现银行卡" : type == 2 ? "请选择USDT地址" : "请选择支付宝账号"));
        BigDecimal money = amount(str(body, "money"));
        if (money.compareTo(new BigDecimal(config.get("cashMinMoney"))) < 0) {
            throw new ApiError(400, "提现金额不能少于" + config.get("cashMinMoney"));
        }
        if (money.compareTo(new BigDecimal(config.get("cashMaxMoney"))) > 0) {
            throw new ApiError(400, "提现金额不能多于" + config.get("cashMaxMoney"));
        }
        synchronized (account) {
            if (account.balance.compareTo(money) < 0) {
                throw new ApiError(400, "已超出您账户余额");
            }
            String sn = "TX" + (account.withdrawals.size() + 1);
            move(account, money.negate(), 4, sn, type == 1 ? "提现到银行卡" : type == 2 ? "提现到USDT钱包" : "提现到支付宝");
            Map<String, Object> row = new HashMap<>();
            row.put("id", account.withdrawals.size() + 1);
            row.put("userId", account.userId);
            row.put("sn", sn);
            row.put("money", money);
            row.put("paidCnyMoney", type == 2 ? BigDecimal.ZERO : money.multiply(usdtToCny));
            row.put("paidMoney", money);
            row.put("chargeMoney", BigDecimal.ZERO);
            row.put("createTime", System.currentTimeMillis());
            row.put("finishTime", "");
            row.put("status", 5);
            row.put("reason", "");
            row.put("remark", "");
            row.put("address", type == 1 ? destination.get("bankName") + "-" + destination.get("cardName") + "-" + address : address);
            row.put("type", type);
            account.withdrawals.add(0, row);
        }
    }

    /** The page of rows that the request's "page" (from 1) and "limit" name. */
    static List<Map<String, Object>> page(List<Map<String, Object>> rows, JsonObject body) {
        int page = Integer.parseInt(str(body, "page"));
        int limit = Integer.parseInt(str(body, "limit"));
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit)));
    }

    static BigDecimal amount(String text) throws ApiError {
        try {
            BigDecimal money = new BigDecimal(text);
            if (money.signum() > 0) {
                return money;
            }
        } catch (NumberFormatException e) {
            // falls through to the refusal
        }
        throw new ApiError(400, "请输入正确的金额");
    }

    private Recharge recharge(Account account, JsonObject body, boolean bank) throws ApiError {
        signedIn(account);
        int id = body.has("id") ? body.get("id").getAsInt() : 0;
        synchronized (recharges) {
            return recharges.stream().filter(r -> r.id == id && r.account == account && r.bank == bank)
                    .findFirst().orElseThrow(() -> new ApiError(404, "订单不存在"));
        }
    }

    private Object voucher(Recharge order, String voucher) throws ApiError {
        if (order.status != 1) {
            throw new ApiError(400, "订单已提交");
        }
        if (voucher.isEmpty()) {
            throw new ApiError(400, "请上传转账凭证");
        }
        order.voucher = voucher;
        order.voucherTime = System.currentTimeMillis();
        order.status = 5;
        return null;
    }

    private Object rechargePage(Account account, boolean bank, JsonObject body) throws ApiError {
        signedIn(account);
        List<Map<String, Object>> mine = new ArrayList<>();
        synchronized (recharges) {
            for (int i = recharges.size() - 1; i >= 0; i--) {
                Recharge r = recharges.get(i);
                if (r.account == account && r.bank == bank) {
                    Map<String, Object> row = new HashMap<>();
                    row.put("id", r.id);
                    row.put("userId", account.userId);
                    row.put("sn", "CZ" + r.id);
                    row.put("money", bank ? r.money : r.money.toPlainString());
                    row.put("usdtMoney", r.usdtMoney);
                    row.put("createTime", r.createTime);
                    row.put("voucherTime", r.voucherTime);
                    row.put("status", r.status);
                    row.put("reason", r.reason);
                    row.putAll(bank ? Map.of("bankName", platform.get("bankName"), "bankAccount", platform.get("bankAccount"),
                            "bankCard", platform.get("bankCard")) : Map.of("platformAddress", platform.get("platformAddress")));
                    mine.add(row);
                }
            }
        }
        Map<String, Object> result = new HashMap<>();
        int limit = Integer.parseInt(str(body, "limit"));
        result.put("totalPages", (mine.size() + limit - 1) / limit);
        result.put("data", page(mine, body));
        return result;
    }

    /**
     * The platform's staff approve a recharge under review: the user's balance grows by its USDT
     * and a ledger row records it. Not an app call.
     */
    public void approveRecharge(int id) {
        Recharge order = reviewed(id);
        order.status = 10;
        move(order.account, order.usdtMoney, 1, "CZ" + order.id, order.bank ? "人民币充值" : "USDT充值");
    }

    /** Changes a balance by delta and records it in the account's ledger. */
    static void move(Account account, BigDecimal delta, int source, String sn, String remark) {
        synchronized (account) {
            BigDecimal before = account.balance;
            account.balance = before.add(delta);
            Map<String, Object> row = new HashMap<>();
            row.put("id", account.ledger.size() + 1);
            row.put("userId", account.userId);
            row.put("source", source);
            row.put("money", delta);
            row.put("beforeBalance", before);
            row.put("nowBalance", account.balance);
            row.put("sn", sn);
            row.put("createTime", System.currentTimeMillis());
            row.put("remark", remark);
            account.ledger.add(row);
        }
    }

    /** The platform's staff refuse a recharge under review, with a reason. Not an app call. */
    public void refuseRecharge(int id, String reason) {
        Recharge order = reviewed(id);
        order.status = -10;
        order.reason = reason;
    }

    /**
     * The platform's staff pay out or refuse the newest withdrawal under review of a mobile's
     * account; a refused one gives its amount back. Not an app call.
     */
    public void reviewWithdrawal(String mobile, boolean paid, String reason) {
        Account account = accountsByMobile.get(mobile);
        synchronized (account) {
            Map<String, Object> row = account.withdrawals.stream().filter(w -> (int) w.get("status") == 5).findFirst()
                    .orElseThrow(() -> new IllegalStateException(mobile + " has no withdrawal under review"));
            row.put("status", paid ? 10 : -10);
            row.put("finishTime", String.valueOf(System.currentTimeMillis()));
            if (!paid) {
                row.put("reason", reason);
                move(account, (BigDecimal) row.get("money"), 5, (String) row.get("sn"), "提现被驳回");
            }
        }
    }

    /** The platform's staff approve or refuse a real-name application. Not an app call. */
    public void reviewRealName(String mobile, boolean approved) {
        Account account = accountsByMobile.get(mobile);
        if (account.authStatus != 1) {
            throw new IllegalStateException(mobile + " has no application under review");
        }
        account.authStatus = approved ? 2 : -1;
    }

    /** The balance of the account with this mobile, as the platform sees it. */
    public BigDecimal balance(String mobile) {
        return accountsByMobile.get(mobile).balance;
    }

    private Recharge reviewed(int id) {
        synchronized (recharges) {
            Recharge order = recharges.get(id - 1);
            if (order.status != 5) {
                throw new IllegalStateException("order " + id + " is not under review");
            }
            return order;
        }
    }

    /** The banks a card can be of, with the pictures the app shows for them. */
    private List<Map<String, Object>> banks() {
        List<Map<String, Object>> banks = new ArrayList<>();
        String[] names = {"示例银行", "测试银行"};
        for (int i = 0; i < names.length; i++) {
            banks.add(Map.of("id", i + 1, "name", names[i], "image", url() + "/img/bank" + (i + 1) + ".png", "ico", url() + "/img/bank_ico" + (i + 1) + ".png"));
        }
        return banks;
    }

    /** The content of the "file" part of a multipart/form-data body. */
    private static byte[] filePart(byte[] body, String contentType) {
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("name=\"file\"")) + 4;
        return Arrays.copyOfRange(body, start, text.indexOf(boundary, start));
    }

    /** A grey square, the picture of every news image. */
    private static final byte[] PLACEHOLDER_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFElEQVR42mPYQCJgGNUwqmH4agAAsmgQHxNmo0IAAAAASUVORK5CYII=");

    /** The news the platform starts with: articles with 0, 1 or 3 pictures, and videos. */
    private void publishNews() {
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 20; i++) {
            int type = i % 4 == 0 ? 2 : 1;
            News item = new News(i, 1 + i % 2, type, (type == 1 ? "文章 " : "视频 ") + i, now - i * 60_000L);
            int pictures = type == 2 ? 1 : new int[]{0, 1, 3}[i % 3];
            for (int p = 0; p < pictures; p++) {
                item.images.add(url() + "/img/" + i + "_" + p + ".png");
            }
            news.add(item);
        }
    }

    private Map<String, Object> newsJson(News n) {
        Map<String, Object> json = new HashMap<>();
        json.put("id", String.valueOf(n.id));
        json.put("name", n.name);
        json.put("type", n.type);
        json.put("videoUrl", n.type == 2 ? url() + "/video/" + n.id + ".mp4" : "");
        json.put("content", "<h3>" + n.name + "</h3><p>" + newsCategories.get(n.categoryId) + "</p>");
        json.put("createTime", n.createTime);
        json.put("imagesUrl", gson.toJson(n.images));
        return json;
    }

    static void signedIn(Account account) throws ApiError {
        if (account == null) {
            throw new ApiError(401, "未登录");
        }
    }

    private static String newPassword(String password, String again) throws ApiError {
        if (password.isEmpty()) {
            throw new ApiError(400, "密码不能为空");
        }
        if (!password.equals(again)) {
            throw new ApiError(400, "两次输入的密码不一致");
        }
        return password;
    }

    /** Starts on a free port of this machine. */
    public static AppServer start() throws IOException {
        return new AppServer(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code last issued to a mobile, as its owner would read it on the phone. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    private Object smsLogin(JsonObject body, Account session) throws ApiError {
        String mobile = str(body, "mobile");
        String code = smsCodes.get(mobile);
        if (code == null || !code.equals(str(body, "code"))) {
            throw new ApiError(401, "验证码错误");
        }
        smsCodes.remove(mobile);
        Account account = accountsByMobile.get(mobile);
        boolean register = account == null;
        if (register) {
            account = new Account(UUID.randomUUID().toString().replace("-", "").substring(0, 10), mobile,
                    String.format("%06d", random.nextInt(1000000)));
            accountsByMobile.put(mobile, account);
        }
        account.resetCode = UUID.randomUUID().toString();
        Map<String, Object> result = new HashMap<>();
        result.put("userId", account.userId);
        result.put("token", imToken(account));
        result.put("register", register);
        result.put("resetCode", account.resetCode);
        String authToken = UUID.randomUUID().toString();
        sessions.put(authToken, account);
        result.put("authToken", authToken);
        return result;
    }

    /** How many are in a chat room, as the chat server tells (0 when run alone). */
    private static int chatRoomCount(String cid) {
        try {
            return ChatManager.Instance().getChatRoomMemberCount(cid);
        } catch (IllegalStateException | NoClassDefFoundError e) {
            return 0;
        }
    }

    /** The chat token of an account: the chat SDK stand-in's when the app runs in this process. */
    private String imToken(Account account) {
        try {
            return ChatManager.Instance().createUser(account.userId, account.mobile, account.mobile);
        } catch (IllegalStateException | NoClassDefFoundError e) {
            return UUID.randomUUID().toString();
        }
    }

    void route(String path, Handler handler) {
        http.createContext(path, exchange -> {
            Map<String, Object> reply = new HashMap<>();
            try (InputStream in = exchange.getRequestBody()) {
                String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                Account account = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("authToken")));
                Object result = handler.handle(body, account);
                if (result instanceof Map && ((Map<?, ?>) result).containsKey("authToken")) {
                    exchange.getResponseHeaders().add("authToken", (String) ((Map<?, ?>) result).remove("authToken"));
                }
                reply.put("code", 0);
                reply.put("message", "success");
                reply.put("result", result);
            } catch (ApiError e) {
                reply.put("code", e.code);
                reply.put("message", e.getMessage());
            } catch (RuntimeException e) {
                reply.put("code", 500);
                reply.put("message", String.valueOf(e.getMessage()));
            }
            send(exchange, gson.toJson(reply));
        });
    }

    private static void send(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String str(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    static Map<String, Object> result(String key, Object value) {
        Map<String, Object> result = new HashMap<>();
        result.put(key, value);
        return result;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 8888);
        System.out.println("app server stand-in at " + server.url());
    }
}
