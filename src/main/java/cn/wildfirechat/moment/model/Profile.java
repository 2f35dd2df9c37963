/*
 * Holds a user's feed profile settings — background image URL, two user lists, a stranger-visible
 * count, a visible-scope code and an update time — and converts them to and from JSON. The nested
 * constant interfaces give the codes stored in visibleScope and the kinds of single-setting
 * update. Both directions use the same keys: "bgUrl", "blackList", "blockList", "svc",
 * "visiableScope" and "updateDt".
 */
package cn.wildfirechat.moment.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Profile {
    /**
     * Codes stored in visibleScope. Apart from 0 (no limit), a larger value means a longer window:
     * 1 is three days, 2 one month and 3 half a year.
     */
    public interface VisibleScope {
        /*
         不限制
         */
        int VisibleScope_NoLimit = 0;
        /*
         半年
         */
        int VisibleScope_6Months = 3;
        /*
         1月
         */
        int VisibleScope_1Month = 2;
        /*
         3天
         */
        int VisibleScope_3Days = 1;
    }
    /**
     * Codes naming which one setting an update concerns. Profile itself never stores or reads
     * these values.
     */
    public interface UpdateUserProfileType {
        /*
         用户背景图
         */
        int UpdateUserProfileType_BackgroundUrl = 0;
        /*
         允许陌生人看到的朋友圈个数
         */
        int UpdateUserProfileType_StrangerVisibleCount = 1;
        /*
         可见的朋友圈的时间范围
         */
        int UpdateUserProfileType_VisibleScope = 2;
    }

    public String backgroundUrl;
    public List<String> blackList;
    public List<String> blockList;
    public int strangerVisibleCount;
    public int visibleScope;
    public long updateDt;

    /**
     * There is no try block because the opt getters do not throw on missing or mistyped keys. A
     * missing or empty list stays null, and missing numbers become 0.
     */
    public void fromJsonObject(JSONObject object) {
        this.backgroundUrl = object.optString("bgUrl");
        JSONArray blackList = object.optJSONArray("blackList");
        if (blackList != null && blackList.length() > 0) {
            this.blackList = new ArrayList<>();
            for (int i = 0; i < blackList.length(); i++) {
                this.blackList.add(blackList.optString(i));
            }
        }

        JSONArray blockList = object.optJSONArray("blockList");
        if (blockList != null && blockList.length() > 0) {
            this.blockList = new ArrayList<>();
            for (int i = 0; i < blockList.length(); i++) {
                this.blockList.add(blockList.optString(i));
            }
        }

        this.strangerVisibleCount = object.optInt("svc");
        // The key is spelled "visiableScope" here and in toJsonObject. Changing only one side
        // would make the value read back as 0.
        this.visibleScope = object.optInt("visiableScope");
        this.updateDt = object.optLong("updateDt");
    }

    public JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        try {
            // A null backgroundUrl is dropped from the JSON, since org.json removes a key put with
            // null.
            object.put("bgUrl", backgroundUrl);
            JSONArray array = new JSONArray();
            if (blackList != null && !blackList.isEmpty()) {
                for (String user : blackList) {
                    array.put(user);
                }
                object.put("blackList", array);
            }

            // A fresh array is needed here; reusing the previous one would put black-list entries
            // into "blockList".
            array = new JSONArray();
            if(blockList != null && !blockList.isEmpty()) {
                for (String user : blockList) {
                    array.put(user);
                }
                object.put("blockList", array);
            }

            object.put("svc", strangerVisibleCount);
            object.put("visiableScope", visibleScope);
            object.put("updateDt", updateDt);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }
}
