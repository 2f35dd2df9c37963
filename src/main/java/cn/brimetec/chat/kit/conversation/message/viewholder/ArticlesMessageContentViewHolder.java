/*
 * Renders an articles message in one of two layouts, chosen on every bind. With no sub-articles it
 * uses the single-card views; otherwise it uses the top-article card plus one text row per
 * sub-article. A tap on either card opens the top article, and a tap on a row opens that row's
 * article. Every tap goes through open, which starts PubWebActivity with the article's url and
 * title.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalvetra.chat.app.web.PubWebActivity;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.wildfirechat.message.ArticlesMessageContent;

/**
 * Articles: one article as a single card, or a top article over a row per further article. A tap
 * opens the article's page.
 */
@EnableContextMenu
@MessageContentType(ArticlesMessageContent.class)
public class ArticlesMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R2.id.singleArticleContainerLinearLayout)
    LinearLayout singleArticleContainerLinearLayout;
    @BindView(R2.id.singleCoverImageView)
    ImageView singleCoverImageView;
    @BindView(R2.id.singleTitleTextView)
    TextView singleTitleTextView;
    @BindView(R2.id.topArticleContainerLinearLayout)
    RelativeLayout topArticleContainerRelativeLayout;
    @BindView(R2.id.topCoverImageView)
    ImageView topCoverImageView;
    @BindView(R2.id.topTitleTextView)
    TextView topTitleTextView;
    @BindView(R2.id.subArticlesContainerLinearLayout)
    LinearLayout subArticlesContainerRelativeLayout;

    public ArticlesMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(UiMessage message) {
        ArticlesMessageContent content = (ArticlesMessageContent) message.message.content;
        // Empty sub-articles means single-card mode. The visibility lines below show exactly one
        // of the two layouts, because holders are reused between messages of both kinds.
        boolean single = content.subArticles.isEmpty();
        singleArticleContainerLinearLayout.setVisibility(single ? View.VISIBLE : View.GONE);
        topArticleContainerRelativeLayout.setVisibility(single ? View.GONE : View.VISIBLE);
        subArticlesContainerRelativeLayout.setVisibility(single ? View.GONE : View.VISIBLE);
        // Cover and title go into whichever card is visible; the hidden card keeps what it last
        // showed.
        Glide.with(itemView).load(content.topArticle.cover).into(single ? singleCoverImageView : topCoverImageView);
        (single ? singleTitleTextView : topTitleTextView).setText(content.topArticle.title);
        // A recycled holder still holds the rows of its previous message, so the container is
        // emptied before rows are added. A message with 3 sub-articles bound into a holder that
        // showed 2 then gives 3 rows, not 5.
        subArticlesContainerRelativeLayout.removeAllViews();
        for (ArticlesMessageContent.Article article : content.subArticles) {
            TextView row = new TextView(itemView.getContext());
            row.setText(article.title);
            // setPadding takes pixels, so the row spacing changes with screen density.
            row.setPadding(0, 16, 0, 16);
            // Each row captures its own article, so it opens that article rather than the top one.
            row.setOnClickListener(v -> open(article));
            subArticlesContainerRelativeLayout.addView(row);
        }
    }

    @OnClick({R2.id.singleArticleContainerLinearLayout, R2.id.topArticleContainerLinearLayout})
    void onClick(View view) {
        // Reads the holder's message field at tap time, so either card opens the top article of
        // the message bound at that moment.
        open(((ArticlesMessageContent) message.message.content).topArticle);
    }

    private void open(ArticlesMessageContent.Article article) {
        PubWebActivity.startWeb(fragment.getContext(), article.url, true, article.title, 0);
    }
}
