package com.zalvetra.chat.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.brimetec.chat.kit.ChatManagerHolder;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.brimetec.chat.kit.voip.SingleCallActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.RedpackageMessageContent;
import cn.wildfirechat.message.ZixunpackageMessageContent;
import cn.wildfirechat.moment.MomentClient;
import cn.wildfirechat.remote.ChatManager;

import com.zalvetra.chat.app.model.PeizhiResylt;

/**
 * The application: keeps its context, points the server addresses where the settings say, and
 * creates the chat client with the app's own message contents.
 */
public class BaseApp extends Application {
    /**
     * Setting: the base address of the app server, for both the app's and the kit's calls.
     */
    public static final String SETTING_SERVER = "zalvetra.server";
    /**
     * Setting: the file the chat client loads its first users from.
     */
    public static final String SETTING_CHAT_SEED = "zalvetra.chat.seed";

    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        String server = System.getProperty(SETTING_SERVER);
        if (server != null) {
            Apiserver.SERVER_ADDRESS = server;
            AppService.APP_SERVER_ADDRESS = server;
        }
        OKHttpHelper.init(this);
        ChatManager.init(this, System.getProperty(SETTING_CHAT_SEED));
        ChatManagerHolder.gChatManager = ChatManager.Instance();
        ChatManagerHolder.gChatManager.registerMessageContent(ZixunpackageMessageContent.class);
        ChatManagerHolder.gChatManager.registerMessageContent(RedpackageMessageContent.class);
        if (server != null) {
            Uri address = Uri.parse(server);
            ChatManagerHolder.gChatManager.setServerAddress(address.getHost(), address.getPort() < 0 ? 80 : address.getPort());
        }
        MomentClient.getInstance().init(this);
        AVEngineKit.init(session -> startActivity(new Intent(this, SingleCallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        loadConfig();
    }

    /**
     * Keeps the server's agreement texts and download link where the screens read them
     * ("config"), and its withdrawal limits in AppService.
     */
    private void loadConfig() {
        AppService.Instance().peizhi(new SimpleCallback<PeizhiResylt>() {
            @Override
            public void onUiSuccess(PeizhiResylt config) {
                getSharedPreferences("config", MODE_PRIVATE).edit()
                        .putString("xieyi", config.getUserAgreement())
                        .putString("yinshi", config.getPrivacyPolicy())
                        .putString("guanyu", config.getAboutContent())
                        .putString("downloadUrl", config.getAndroidDownloadUrl()).apply();
                AppService.cashMinMoney = config.getCashMinMoney();
                AppService.cashMaxMoney = config.getCashMaxMoney();
            }

            @Override
            public void onUiFailure(int code, String msg) {
            }
        });
    }
}
