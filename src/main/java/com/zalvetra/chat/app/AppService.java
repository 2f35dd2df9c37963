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
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/login/checkMobile", params, callback);
    }

    public void requestAuthCode(String mobile, SendCodeCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/send_code", params, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                callback.onUiSuccess();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    public void smsLogin(String mobile, String code, String inviteCode, LoginCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("inviteCode", inviteCode);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/sms_login", params, new SimpleCallback<LoginResult>() {
            @Override
            public void onUiSuccess(LoginResult loginResult) {
                callback.onUiSuccess(loginResult);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    /**
     * Sets the login password with the SMS code, or with the reset code a login handed out.
     */
    public void resetPassword(String mobile, String resetCode, String newPassword, SimpleCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("resetCode", resetCode);
        params.put("newPassword", newPassword);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/reset_pwd", params, callback);
    }

    /**
     * Changes the signed-in user's login password with the old one.
     */
    public void changePassword(String oldPassword, String newPassword, SimpleCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/change_pwd", params, callback);
    }

    /**
     * The signed-in user's wallet.
     */
    public void qianbao(SimpleCallback<MoneypackageResult> callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/wallet/info", null, callback);
    }

    /**
     * The server's configuration: agreement texts, withdrawal limits, versions.
     */
    public void peizhi(SimpleCallback<PeizhiResylt> callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/config", null, callback);
    }

    /**
     * The news categories: the raw reply, {"result":{"data":[{id, name}]}}.
     */
    public void getfllist(SimpleCallback<String> callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/news/categories", null, callback);
    }

    /**
     * A page (from 1) of a category's news, newest first; category "-1" is all of them.
     */
    public void getzxlist(String categoryId, String page, String pageSize, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("limit", pageSize);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/news/list", params, callback);
    }

    /**
     * The signed-in user as the app server knows them: the raw reply, {"result":{inviteCode,
     * mobile, authStatus, balance, usdtToCny}}.
     */
    public void getUserInfo(GetUserCallback callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/user/info", null, new SimpleCallback<String>() {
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
        post("/recharge/bank/create", "money", money, callback);
    }

    /**
     * Opens a USDT recharge order: the raw reply, {"result":{"id":..}}.
     */
    public void addchongzhis(String money, SimpleCallback<String> callback) {
        post("/recharge/usdt/create", "money", money, callback);
    }

    /**
     * A bank recharge order with the platform's receiving card.
     */
    public void CzDetail(int id, SimpleCallback<String> callback) {
        post("/recharge/bank/detail", "id", id, callback);
    }

    /**
     * A USDT recharge order with the platform's address.
     */
    public void CzUsdt(int id, SimpleCallback<String> callback) {
        post("/recharge/usdt/detail", "id", id, callback);
    }

    /**
     * Hands in the transfer receipt of a bank recharge order, which then waits for review.
     */
    public void PingZheng(int id, String voucher, SimpleCallback<String> callback) {
        voucher("/recharge/bank/voucher", id, voucher, callback);
    }

    public void UsdtPingZheng(int id, String voucher, SimpleCallback<String> callback) {
        voucher("/recharge/usdt/voucher", id, voucher, callback);
    }

    /**
     * A page of my bank recharge orders, newest first: {"result":{"totalPages":..,"data":[..]}}.
     */
    public void CZlist(int page, int limit, SimpleCallback<String> callback) {
        page("/recharge/bank/list", page, limit, callback);
    }

    public void UsdtCzlist(int page, int limit, SimpleCallback<String> callback) {
        page("/recharge/usdt/list", page, limit, callback);
    }

    private <T> void post(String path, String key, Object value, SimpleCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        OKHttpHelper.post(APP_SERVER_ADDRESS + path, params, callback);
    }

    private <T> void voucher(String path, int id, String voucher, SimpleCallback<T> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("voucher", voucher);
        OKHttpHelper.post(APP_SERVER_ADDRESS + path, params, callback);
    }

    private void page(String path, int page, int limit, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OKHttpHelper.post(APP_SERVER_ADDRESS + path, params, callback);
    }

    /**
     * Applies for real-name verification with the ID card's two sides: the raw reply.
     */
    public void ApplyRZ(String realName, String idCardNo, String frontUrl, String backUrl, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCardNo", idCardNo);
        params.put("frontUrl", frontUrl);
        params.put("backUrl", backUrl);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/user/realname/apply", params, callback);
    }

    /**
     * The older recharge path: opens a USDT recharge order and names the platform's address.
     */
    public void addchongzhi(String money, SimpleCallback<CreatorderResult> callback) {
        post("/recharge/order/create", "money", money, callback);
    }

    /**
     * The older recharge path: hands in the receipt of an order.
     */
    public void postorder(String id, String voucher, GeneralCallback callback) {
        voucher("/recharge/usdt/voucher", Integer.parseInt(id), voucher, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                callback.onSuccess();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onFail(code);
            }
        });
    }

    /**
     * The older recharge path: a page of my orders (the USDT ones), newest first.
     */
    public void czlist(String page, String limit, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/recharge/usdt/list", params, callback);
    }

    /**
     * The older recharge path: an order with its receipt, state and reason.
     */
    public void czmsg(String id, SimpleCallback<PaysuccessResult> callback) {
        post("/recharge/usdt/detail", "id", Integer.parseInt(id), callback);
    }

    /**
     * Pays a user from my balance with my pay password: the raw reply.
     */
    public void zhuanzhang(String toUserId, String money, String remark, String payPassword, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", toUserId);
        params.put("money", money);
        params.put("remark", remark);
        params.put("payPassword", payPassword);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/transfer", params, callback);
    }

    /**
     * A page of the transfers I received, newest first: {"result":{"data":[..]}}.
     */
    public void soukuanlist(String page, String limit, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/transfer/received", params, callback);
    }

    /**
     * The banks a card can be of: {"result":{"data":[{id, name, image, ico}]}}.
     */
    public void banklist(SimpleCallback<String> callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/bank/list", null, callback);
    }

    /**
     * My bank cards: {"result":{"data":[{id, bankId, card, bankName, bankImage, bankIco}]}}.
     */
    public void getMybank(SimpleCallback<String> callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/bank/mine", null, callback);
    }

    /**
     * Adds a card (id "") of a bank in the holder's name.
     */
    public void addBank(String id, String bankId, String name, String cardNo, SimpleCallback<AddbankResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("bankId", bankId);
        params.put("name", name);
        params.put("cardNo", cardNo);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/bank/add", params, callback);
    }

    /**
     * Removes one of my cards; a refusal reaches onUiFailure.
     */
    public void delBank(String id, SimpleCallback<String> callback) {
        post("/bank/delete", "id", id, new SimpleCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                callback.onUiSuccess("");
            }

            @Override
            public void onUiFailure(int code, String msg) {
                callback.onUiFailure(code, msg);
            }
        });
    }

    /**
     * My Alipay accounts: {"result":{"data":[{id, alipayAccount, realName, remark}]}}.
     */
    public void getMyzfb(SimpleCallback<String> callback) {
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/alipay/mine", null, callback);
    }

    /**
     * Binds an Alipay account (id "") or changes one.
     */
    public void addzfb(String id, String realName, String alipayAccount, SimpleCallback<AddbankResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("realName", realName);
        params.put("alipayAccount", alipayAccount);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/alipay/add", params, callback);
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
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/usdt/address/list", params, callback);
    }

    public void addUaddress(String address, SimpleCallback<AddresslistResult> callback) {
        post("/usdt/address/add", "address", address, callback);
    }

    /**
     * Removes one of my USDT addresses with the SMS code sent to my phone: the raw reply.
     */
    public void delUsdt(String id, String smsCode, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("smsCode", smsCode);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/usdt/address/delete", params, callback);
    }

    /**
     * Asks to withdraw an amount of my balance to one of my bank cards, with the SMS code sent to my
     * phone and my pay password.
     */
    public void newbanktixian(String authPhone, String type, String money, String bankName, String cardName, String cardNo,
                              String payPassword, String phone, String smsCode, SimpleCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("money", money);
        params.put("bankName", bankName);
        params.put("cardName", cardName);
        params.put("address", cardNo);
        params.put("payPassword", payPassword);
        params.put("phone", phone);
        params.put("smsCode", smsCode);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/withdraw", params, callback);
    }

    /**
     * A page of my withdrawals, newest first: {"result":{"data":[..]}}.
     */
    public void txlist(String page, String limit, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/withdraw/list", params, callback);
    }

    /**
     * Asks to withdraw an amount of my balance to one of my USDT addresses, with the SMS code sent
     * to my phone and my pay password.
     */
    public void newusdttixian(String phone, String type, String smsCode, String payPassword, String money, String address,
                              SimpleCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", type);
        params.put("smsCode", smsCode);
        params.put("payPassword", payPassword);
        params.put("money", money);
        params.put("address", address);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/withdraw", params, callback);
    }

    /**
     * A page of my wallet's ledger, newest first: {"result":{"data":[..]}}.
     */
    public void mingxi(String page, String limit, SimpleCallback<String> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/wallet/records", params, callback);
    }

    /**
     * The older withdrawal path: to one of my bank cards or USDT addresses with my pay password.
     */
    public void tixian(String money, String address, String payPassword, SimpleCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("money", money);
        params.put("address", address);
        params.put("payPassword", payPassword);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/withdraw/old", params, callback);
    }

    /**
     * The older withdrawal path: to an Alipay account with my pay password.
     */
    public void zfbtixian(String money, String realName, String alipayAccount, String payPassword, SimpleCallback<StatusResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "3");
        params.put("money", money);
        params.put("realName", realName);
        params.put("address", alipayAccount);
        params.put("payPassword", payPassword);
        OKHttpHelper.post(APP_SERVER_ADDRESS + "/withdraw/old", params, callback);
    }

    /**
     * One of my withdrawals: the raw reply.
     */
    public void txmsg(String id, SimpleCallback<String> callback) {
        post("/withdraw/detail", "id", id, callback);
    }
}
