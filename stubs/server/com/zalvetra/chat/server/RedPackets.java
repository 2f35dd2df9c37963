/*
 * The app server stand-in's red packets: sending one debits the sender and puts the packet's
 * message into the chat (through the chat SDK stand-in, as the real server does through the chat
 * server); a group packet is split at random into shares of at least 0.01; each grab credits the
 * grabber once. A packet expires (expire()) and its rest goes back to the sender.
 */
package com.zalvetra.chat.server;

import static com.zalvetra.chat.server.AppServer.amount;
import static com.zalvetra.chat.server.AppServer.move;
import static com.zalvetra.chat.server.AppServer.signedIn;
import static com.zalvetra.chat.server.AppServer.str;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import cn.wildfirechat.message.RedpackageMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

class RedPackets {
    static class Packet {
        final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        final AppServer.Account sender;
        final boolean group;
        final String target;
        final BigDecimal total;
        final String remark;
        final long createTime = System.currentTimeMillis();
        final List<BigDecimal> shares = new ArrayList<>();
        final List<Map<String, Object>> grabs = new ArrayList<>();
        boolean expired;

        Packet(AppServer.Account sender, boolean group, String target, BigDecimal total, String remark) {
            this.sender = sender;
            this.group = group;
            this.target = target;
            this.total = total;
            this.remark = remark;
        }
    }

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Packet> packets = new ConcurrentHashMap<>();

    RedPackets(AppServer server) {
        this.server = server;
        server.route("/redPacketSingle/add", (body, account) -> add(body, account, false));
        server.route("/redPacketGroup/add", (body, account) -> add(body, account, true));
        server.route("/redPacketSingle/info", (body, account) -> info(packet(body, account, "redPacketSingleId"), account));
        server.route("/redPacketGroup/info", (body, account) -> info(packet(body, account, "redPacketGroupId"), account));
        server.route("/redPacketSingle/split", (body, account) -> {
            Packet packet = packet(body, account, "redPacketSingleId");
            synchronized (packet) {
                if (!packet.target.equals(account.userId)) {
                    throw new AppServer.ApiError(403, "不能领取");
                }
                if (packet.grabs.isEmpty() && packet.expired) {
                    throw new AppServer.ApiError(400, "红包已过期");
                }
                grab(packet, account);
            }
            return info(packet, account);
        });
        server.route("/redPacketGroup/split", (body, account) -> {
            Packet packet = packet(body, account, "redPacketGroupId");
            synchronized (packet) {
                grab(packet, account);
            }
            return info(packet, account);
        });
        server.route("/redPacketGroupLog/list", (body, account) -> {
            Packet packet = packet(body, account, "redPacketGroupId");
            synchronized (packet) {
                return AppServer.result("data", AppServer.page(packet.grabs, body));
            }
        });
    }

    private Object add(JsonObject body, AppServer.Account account, boolean group) throws AppServer.ApiError {
        signedIn(account);
        if (account.payPassword == null || !account.payPassword.equals(str(body, "payPassword"))) {
            throw new AppServer.ApiError(403, "支付密码错误");
        }
        BigDecimal total = amount(str(body, "totalMoney"));
        int num = 1;
        if (group) {
            try {
                num = Integer.parseInt(str(body, "num"));
            } catch (NumberFormatException e) {
                num = 0;
            }
            if (num < 1) {
                throw new AppServer.ApiError(400, "请输入正确的红包数量");
            }
        }
        long cents = total.movePointRight(2).longValueExact();
        if (cents < num) {
            throw new AppServer.ApiError(400, "单个红包金额不能少于0.01");
        }
        Packet packet = new Packet(account, group, str(body, group ? "groupId" : "toUserId"), total, str(body, "remark"));
        if (group && !memberOf(account, packet.target)) {
            throw new AppServer.ApiError(403, "你不是该群成员");
        }
        synchronized (server) {
            if (account.balance.compareTo(total) < 0) {
                throw new AppServer.ApiError(400, "余额不足");
            }
            move(account, total.negate(), 6, "HB" + packet.id, "发红包");
        }
        long[] cuts = new long[num + 1];
        for (int i = 1; i < num; i++) {
            cuts[i] = (long) (random.nextDouble() * (cents - num + 1));
        }
        cuts[num] = cents - num;
        Arrays.sort(cuts, 1, num);
        for (int i = 0; i < num; i++) {
            packet.shares.add(BigDecimal.valueOf(cuts[i + 1] - cuts[i] + 1, 2));
        }
        packets.put(packet.id, packet);
        deliver(packet, num, str(body, "cover"));
        return null;
    }

    /** Whether the user is a member of the group, as the chat server tells (anyone, when run alone). */
    private static boolean memberOf(AppServer.Account account, String groupId) {
        try {
            return ChatManager.Instance().getGroupMembers(groupId).contains(account.userId);
        } catch (IllegalStateException | NoClassDefFoundError e) {
            return true;
        }
    }

    /** Puts the packet's message into its chat, sent by its sender. */
    private static void deliver(Packet packet, int num, String cover) {
        RedpackageMessageContent content = new RedpackageMessageContent();
        try {
            JSONObject extra = new JSONObject().put("id", packet.id).put("type", packet.group ? 1 : 0)
                    .put("remark", packet.remark).put("cover", cover).put("totalMoney", packet.total.doubleValue()).put("isOver", 0);
            if (packet.group) {
                extra.put("groupId", packet.target).put("num", num);
            }
            content.extra = extra.toString();
            ChatManager.Instance().deliver(packet.sender.userId, new Conversation(packet.group
                    ? Conversation.ConversationType.Group : Conversation.ConversationType.Single, packet.target), content);
        } catch (JSONException | IllegalStateException | NoClassDefFoundError e) {
            // run alone, there is no chat to put it into
        }
    }

    private Packet packet(JsonObject body, AppServer.Account account, String key) throws AppServer.ApiError {
        signedIn(account);
        Packet packet = packets.get(str(body, key));
        if (packet == null) {
            throw new AppServer.ApiError(404, "红包不存在");
        }
        return packet;
    }

    private static Map<String, Object> grabOf(Packet packet, AppServer.Account account) {
        return packet.grabs.stream().filter(g -> g.get("splitUserId").equals(account.userId)).findFirst().orElse(null);
    }

    /** Takes the next share for the account, once, while the packet is neither expired nor empty. */
    private static void grab(Packet packet, AppServer.Account account) {
        if (grabOf(packet, account) != null || packet.expired || packet.grabs.size() == packet.shares.size()) {
            return;
        }
        BigDecimal money = packet.shares.get(packet.grabs.size());
        Map<String, Object> grab = new HashMap<>();
        grab.put("splitUserId", account.userId);
        grab.put("userDisplayName", account.mobile);
        grab.put("userPortrait", "");
        grab.put("money", money);
        grab.put("createTime", System.currentTimeMillis());
        packet.grabs.add(grab);
        move(account, money, 7, "HB" + packet.id, "领取红包");
    }

    /**
     * The packet as the account sees it. Status: 1 the account has grabbed, else 3 expired, else 2
     * all taken, else 0.
     */
    private Map<String, Object> info(Packet packet, AppServer.Account account) {
        synchronized (packet) {
            Map<String, Object> grab = grabOf(packet, account);
            int status = grab != null ? 1 : packet.expired ? 3 : packet.grabs.size() == packet.shares.size() ? 2 : 0;
            Map<String, Object> info = new HashMap<>();
            info.put("status", packet.group ? status : packet.grabs.isEmpty() ? (packet.expired ? 3 : 0) : 1);
            info.put("remark", packet.remark);
            info.put("num", packet.shares.size());
            info.put("totalMoney", packet.total);
            info.put("sendDisplayName", packet.sender.mobile);
            info.put("sendPortrait", "");
            info.put("myRedPacketMoney", grab == null ? BigDecimal.ZERO : grab.get("money"));
            info.put("splitNum", packet.grabs.size());
            AppServer.Account to = packet.group ? null : server.accountsByMobile.values().stream()
                    .filter(a -> a.userId.equals(packet.target)).findFirst().orElse(null);
            info.put("toDisplayName", to == null ? packet.target : to.mobile);
            info.put("toPortrait", "");
            info.put("createTime", packet.grabs.isEmpty() ? packet.createTime : packet.grabs.get(0).get("createTime"));
            return info;
        }
    }

    /** Time passes: every packet expires, and what was not grabbed goes back to its sender. */
    void expire() {
        for (Packet packet : packets.values()) {
            synchronized (packet) {
                if (!packet.expired) {
                    packet.expired = true;
                    BigDecimal rest = packet.shares.subList(packet.grabs.size(), packet.shares.size()).stream()
                            .reduce(BigDecimal.ZERO, BigDecimal::add);
                    if (rest.signum() > 0) {
                        move(packet.sender, rest, 8, "HB" + packet.id, "红包过期退回");
                    }
                }
            }
        }
    }
}
