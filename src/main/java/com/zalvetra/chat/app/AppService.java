package com.zalvetra.chat.app;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.wildfirechat.remote.GeneralCallback;

import com.zalvetra.chat.app.login.model.LoginResult;
import com.zalvetra.chat.app.model.AddbankResult;
import com.zalvetra.chat.app.model.AddresslistResult;
import com.zalvetra.chat.app.model.CreatorderResult;
import com.zalvetra.chat.app.model.MoneypackageResult;
import com.zalvetra.chat.app.model.PaysuccessResult;
import com.zalvetra.chat.app.model.PeizhiResylt;

/**
 * The app server's calls. Every reply arrives on the main thread.
 */
public class AppService {
    /**
     * The app server; BaseApp points it elsewhere when a setting names another.
     */
    public static String APP_SERVER_ADDRESS = "http://203.0.113.1:8888";
    /**
     * The real name of the signed-in user, "" until the wallet reports one.
     */
    public static String getRealName = "";
    public static String cashMinMoney;
    public static String cashMaxMoney;

    private static final AppService Instance = new AppService();

    private AppService() {
    }

    public static AppService Instance() {
        return Instance;
    }

    public interface SendCodeCallback {
        void onUiSuccess();

        void onUiFailure(int code, String msg);
    }

    public interface LoginCallback {
        void onUiSuccess(LoginResult loginResult);

        void onUiFailure(int code, String msg);
    }

    public interface GetUserCallback {
        void onUiSuccess(String result);

        void onUiFailure(int code, String msg);
    }

    /**
     * Whether a mobile number has no account yet: the raw reply, {"result":{"isNewMobile":..}}.
     */
    public void yzphone(String mobile, SimpleCallback<String> callback) {
        post("/login/checkMobile", callback, "mobile", mobile);
    }

    public void requestAuthCode(String mobile, SendCodeCallback callback) {
        post("/send_code", new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                callback.onUiSuccess();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        }, "mobile", mobile);
    }

    public void smsLogin(String mobile, String code, String inviteCode, LoginCallback callback) {
        post("/sms_login", new SimpleCallback<LoginResult>() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                callback.onUiSuccess(loginResult);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        }, "mobile", mobile, "code", code, "inviteCode", inviteCode);
    }

    /**
     * Sets the login password with the SMS code, or with the reset code a login handed out.
     */
    public void resetPassword(String mobile, String resetCode, String newPassword, SimpleCallback<StatusResult> callback) {
        post("/reset_pwd", callback, "mobile", mobile, "resetCode", resetCode, "newPassword", newPassword);
    }

    /**
     * Changes the signed-in user's login password with the old one.
     */
    public void changePassword(String oldPassword, String newPassword, SimpleCallback<StatusResult> callback) {
        post("/change_pwd", callback, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    /**
     * The signed-in user's wallet.
     */
    public void qianbao(SimpleCallback<MoneypackageResult> callback) {
        post("/wallet/info", callback);
    }

    /**
     * The server's configuration: agreement texts, withdrawal limits, versions.
     */
    public void peizhi(SimpleCallback<PeizhiResylt> callback) {
        post("/config", callback);
    }

    /**
     * The news categories: the raw reply, {"result":{"data":[{id, name}]}}.
     */
    public void getfllist(SimpleCallback<String> callback) {
        post("/news/categories", callback);
    }

    /**
     * A page (from 1) of a category's news, newest first; category "-1" is all of them.
     */
    public void getzxlist(String categoryId, String page, String pageSize, SimpleCallback<String> callback) {
        post("/news/list", callback, "categoryId", categoryId, "page", page, "limit", pageSize);
    }

    /**
     * The signed-in user as the app server knows them: the raw reply, {"result":{inviteCode,
     * mobile, authStatus, balance, usdtToCny}}.
     */
    public void getUserInfo(GetUserCallback callback) {
        post("/user/info", new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                StatusResult status = new Gson().fromJson(result, StatusResult.class);
                if (status.getCode() == 0) {
                    callback.onUiSuccess(result);
                } else {
                    callback.onUiFailure(status.getCode(), status.getMessage());
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    /**
     * Opens a bank recharge order of an amount in 元: the raw reply, {"result":{"id":..}}.
     */
    public void uploadCz(String money, SimpleCallback<String> callback) {
        post("/recharge/bank/create", callback, "money", money);
    }

    /**
     * Opens a USDT recharge order: the raw reply, {"result":{"id":..}}.
     */
    public void addchongzhis(String money, SimpleCallback<String> callback) {
        post("/recharge/usdt/create", callback, "money", money);
    }

    /**
     * A bank recharge order with the platform's receiving card.
     */
    public void CzDetail(int id, SimpleCallback<String> callback) {
        post("/recharge/bank/detail", callback, "id", id);
    }

    /**
     * A USDT recharge order with the platform's address.
     */
    public void CzUsdt(int id, SimpleCallback<String> callback) {
        post("/recharge/usdt/detail", callback, "id", id);
    }

    /**
     * Hands in the transfer receipt of a bank recharge order, which then waits for review.
     */
    public void PingZheng(int id, String voucher, SimpleCallback<String> callback) {
        post("/recharge/bank/voucher", callback, "id", id, "voucher", voucher);
    }

    public void UsdtPingZheng(int id, String voucher, SimpleCallback<String> callback) {
        post("/recharge/usdt/voucher", callback, "id", id, "voucher", voucher);
    }

    /**
     * A page of my bank recharge orders, newest first: {"result":{"totalPages":..,"data":[..]}}.
     */
    public void CZlist(int page, int limit, SimpleCallback<String> callback) {
        post("/recharge/bank/list", callback, "page", page, "limit", limit);
    }

    public void UsdtCzlist(int page, int limit, SimpleCallback<String> callback) {
        post("/recharge/usdt/list", callback, "page", page, "limit", limit);
    }

    /**
     * Posts the given names and values to a path of the app server.
     */
    private static <T> void post(String path, SimpleCallback<T> callback, Object... namesAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        OKHttpHelper.post(APP_SERVER_ADDRESS + path, params, callback);
    }

    /**
     * Applies for real-name verification with the ID card's two sides: the raw reply.
     */
    public void ApplyRZ(String realName, String idCardNo, String frontUrl, String backUrl, SimpleCallback<String> callback) {
        post("/user/realname/apply", callback,
                "realName", realName, "idCardNo", idCardNo, "frontUrl", frontUrl, "backUrl", backUrl);
    }

    /**
     * The older recharge path: opens a USDT recharge order and names the platform's address.
     */
    public void addchongzhi(String money, SimpleCallback<CreatorderResult> callback) {
        post("/recharge/order/create", callback, "money", money);
    }

    /**
     * The older recharge path: hands in the receipt of an order.
     */
    public void postorder(String id, String voucher, GeneralCallback callback) {
        post("/recharge/usdt/voucher", new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                callback.onSuccess();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onFail(code);
            }
        }, "id", Integer.parseInt(id), "voucher", voucher);
    }

    /**
     * The older recharge path: a page of my orders (the USDT ones), newest first.
     */
    public void czlist(String page, String limit, SimpleCallback<String> callback) {
        post("/recharge/usdt/list", callback, "page", page, "limit", limit);
    }

    /**
     * The older recharge path: an order with its receipt, state and reason.
     */
    public void czmsg(String id, SimpleCallback<PaysuccessResult> callback) {
        post("/recharge/usdt/detail", callback, "id", Integer.parseInt(id));
    }

    /**
     * Pays a user from my balance with my pay password: the raw reply.
     */
    public void zhuanzhang(String toUserId, String money, String remark, String payPassword, SimpleCallback<String> callback) {
        post("/transfer", callback, "toUserId", toUserId, "money", money, "remark", remark, "payPassword", payPassword);
    }

    /**
     * A page of the transfers I received, newest first: {"result":{"data":[..]}}.
     */
    public void soukuanlist(String page, String limit, SimpleCallback<String> callback) {
        post("/transfer/received", callback, "page", page, "limit", limit);
    }

    /**
     * The banks a card can be of: {"result":{"data":[{id, name, image, ico}]}}.
     */
    public void banklist(SimpleCallback<String> callback) {
        post("/bank/list", callback);
    }

    /**
     * My bank cards: {"result":{"data":[{id, bankId, card, bankName, bankImage, bankIco}]}}.
     */
    public void getMybank(SimpleCallback<String> callback) {
        post("/bank/mine", callback);
    }

    /**
     * Adds a card (id "") of a bank in the holder's name.
     */
    public void addBank(String id, String bankId, String name, String cardNo, SimpleCallback<AddbankResult> callback) {
        post("/bank/add", callback, "id", id, "bankId", bankId, "name", name, "cardNo", cardNo);
    }

    /**
     * Removes one of my cards; a refusal reaches onUiFailure.
     */
    public void delBank(String id, SimpleCallback<String> callback) {
        post("/bank/delete", new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                callback.onUiSuccess("");
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        }, "id", id);
    }

    /**
     * My Alipay accounts: {"result":{"data":[{id, alipayAccount, realName, remark}]}}.
     */
    public void getMyzfb(SimpleCallback<String> callback) {
        post("/alipay/mine", callback);
    }

    /**
     * Binds an Alipay account (id "") or changes one.
     */
    public void addzfb(String id, String realName, String alipayAccount, SimpleCallback<AddbankResult> callback) {
        post("/alipay/add", callback, "id", id, "realName", realName, "alipayAccount", alipayAccount);
    }

    /**
     * Sends an SMS code to a phone, as requestAuthCode does.
     */
    public void sendCode(String phone, SendCodeCallback callback) {
        requestAuthCode(phone, callback);
    }

    /**
     * A page of my USDT addresses: {"result":{"data":[{id, type, address, remark, createTime, userId}]}}.
     */
    public void getUaddress(String page, String limit, SimpleCallback<String> callback) {
        post("/usdt/address/list", callback, "page", page, "limit", limit);
    }

    public void addUaddress(String address, SimpleCallback<AddresslistResult> callback) {
        post("/usdt/address/add", callback, "address", address);
    }

    /**
     * Removes one of my USDT addresses with the SMS code sent to my phone: the raw reply.
     */
    public void delUsdt(String id, String smsCode, SimpleCallback<String> callback) {
        post("/usdt/address/delete", callback, "id", id, "smsCode", smsCode);
    }

    /**
     * Asks to withdraw an amount of my balance to one of my bank cards, with the SMS code sent to my
     * phone and my pay password.
     */
    public void newbanktixian(String authPhone, String type, String money, String bankName, String cardName, String cardNo,
                              String payPassword, String phone, String smsCode, SimpleCallback<StatusResult> callback) {
        post("/withdraw", callback,
                "type", type, "money", money, "bankName", bankName, "cardName", cardName, "address", cardNo, "payPassword", payPassword, "phone", phone, "smsCode", smsCode);
    }

    /**
     * A page of my withdrawals, newest first: {"result":{"data":[..]}}.
     */
    public void txlist(String page, String limit, SimpleCallback<String> callback) {
        post("/withdraw/list", callback, "page", page, "limit", limit);
    }

    /**
     * Asks to withdraw an amount of my balance to one of my USDT addresses, with the SMS code sent
     * to my phone and my pay password.
     */
    public void newusdttixian(String phone, String type, String smsCode, String payPassword, String money, String address,
                              SimpleCallback<StatusResult> callback) {
        post("/withdraw", callback,
                "phone", phone, "type", type, "smsCode", smsCode, "payPassword", payPassword, "money", money, "address", address);
    }

    /**
     * A page of my wallet's ledger, newest first: {"result":{"data":[..]}}.
     */
    public void mingxi(String page, String limit, SimpleCallback<String> callback) {
        post("/wallet/records", callback, "page", page, "limit", limit);
    }

    /**
     * The older withdrawal path: to one of my bank cards or USDT addresses with my pay password.
     */
    public void tixian(String money, String address, String payPassword, SimpleCallback<StatusResult> callback) {
        post("/withdraw/old", callback, "money", money, "address", address, "payPassword", payPassword);
    }

    /**
     * The older withdrawal path: to an Alipay account with my pay password.
     */
    public void zfbtixian(String money, String realName, String alipayAccount, String payPassword, SimpleCallback<StatusResult> callback) {
        post("/withdraw/old", callback,
                "type", "3", "money", money, "realName", realName, "address", alipayAccount, "payPassword", payPassword);
    }

    /**
     * One of my withdrawals: the raw reply.
     */
    public void txmsg(String id, SimpleCallback<String> callback) {
        post("/withdraw/detail", callback, "id", id);
    }
}
