/*
 * Stand-in for the chat SDK's articles message: a top article and the articles under it.
 */
package cn.wildfirechat.message;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

@ContentTag(type = 13, flag = PersistFlag.Persist_And_Count)
public class ArticlesMessageContent extends MessageContent {
    public Article topArticle;
    public List<Article> subArticles = new ArrayList<>();

    public static class Article {
        public String title;
        public String cover;
        public String url;

        public Article() {
        }

        public Article(String title, String cover, String url) {
            this.title = title;
            this.cover = cover;
            this.url = url;
        }
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = topArticle.title;
        JSONArray array = new JSONArray();
        try {
            array.put(toJson(topArticle));
            for (Article article : subArticles) {
                array.put(toJson(article));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        payload.binaryContent = array.toString().getBytes();
        return payload;
    }

    private static JSONObject toJson(Article article) throws JSONException {
        return new JSONObject().put("title", article.title).put("cover", article.cover).put("url", article.url);
    }

    @Override
    public void decode(MessagePayload payload) {
        extra = payload.extra;
        subArticles = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(new String(payload.binaryContent));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                Article article = new Article(object.getString("title"), object.optString("cover", null), object.getString("url"));
                if (i == 0) {
                    topArticle = article;
                } else {
                    subArticles.add(article);
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String digest(Message message) {
        return "[图文]" + topArticle.title;
    }
}
