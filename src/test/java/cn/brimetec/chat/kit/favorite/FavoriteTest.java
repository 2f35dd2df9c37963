/*
 * Exercises favourites end to end under Robolectric with Alice signed in. The first test opens
 * Bob's conversation, finds the collect entry on the first page of the "+" extension panel, sees
 * an empty FavoriteListActivity, then keeps a message through the row's long-press menu and sees
 * it listed with its text and sender. The second stores five kinds of content directly through
 * kept(), opens the list screen itself, and checks that tapping each row does what its kind needs
 * and that a long-press option removes an item from both the list and the chat manager.
 */
package cn.brimetec.chat.kit.favorite;

import static cn.brimetec.chat.kit.conversation.ConversationTest.fromBob;
import static cn.brimetec.chat.kit.conversation.ConversationTest.layout;
import static cn.brimetec.chat.kit.conversation.ConversationTest.menu;
import static cn.brimetec.chat.kit.conversation.ConversationTest.open;
import static cn.brimetec.chat.kit.conversation.ConversationTest.pick;
import static cn.brimetec.chat.kit.conversation.ConversationTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.chat.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Collections;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ConversationTest;
import cn.brimetec.chat.kit.conversation.message.CompositeMessageContentActivity;
import cn.wildfirechat.message.CompositeMessageContent;
import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.remote.ChatManager;

/**
 * Favourites: kept from a message's menu, listed from the conversation's "+" panel, each kind
 * opening as its handler says.
 */
public class FavoriteTest extends AppTestBase {
    /**
     * Connects u_alice before each test so favourites are stored and read for that account.
     */
    @Before
    public void signInAlice() {
        ChatManager chat = ChatManager.Instance();
        chat.connect("u_alice", chat.createUser("u_alice", "Alice", "13800000001"));
    }

    /**
     * Lays the list out once so the holders of the first visible rows are bound.
     */
    private static RecyclerView list(FavoriteListActivity activity) {
        RecyclerView list = activity.findViewById(R.id.favRecyclerView);
        layout(list);
        return list;
    }

    private static View item(RecyclerView list, int position, int id) {
        // Scrolls the wanted position into range and lays out again, since rows beyond the screen
        // have no holder until then and the lookup would return null.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /**
     * Posts Bob's message into the BOB conversation, then adds it to favourites; the order of
     * calls decides the order the list shows.
     */
    private static Message kept(MessageContent content) {
        Message message = fromBob(ConversationTest.BOB, content);
        ChatManager.Instance().addFavoriteItem(message);
        return message;
    }

    @Test
    public void messageMenuKeepsItAndThePlusPanelListsIt() {
        fromBob(ConversationTest.BOB, new TextMessageContent("keep me"));
        ConversationFragment fragment = open(ConversationTest.BOB);
        ViewGroup pager = fragment.getView().findViewById(R.id.conversationExtViewPager);
        click(fragment.getView().findViewById(R.id.extImageView));
        // The collect entry is the second child of the panel's first page; the title check guards
        // against reading the wrong entry.
        View collect = ((ViewGroup) pager.getChildAt(0)).getChildAt(1);
        assertEquals("收藏", ((TextView) collect.findViewById(R.id.extTitleTextView)).getText().toString());
        click(collect);
        FavoriteListActivity empty = next(fragment.getActivity(), FavoriteListActivity.class);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptyTextView).getVisibility());

        // Keeps row 0's message through its menu; clicking collect again opens a fresh list screen
        // that now holds one item.
        pick(menu(row(fragment, 0)), "收藏");
        click(collect);
        RecyclerView favorites = list(next(fragment.getActivity(), FavoriteListActivity.class));
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("keep me", ((TextView) item(favorites, 0, R.id.favTextContentTextView)).getText().toString());
        assertEquals("Bob", ((TextView) item(favorites, 0, R.id.senderTextView)).getText().toString());
    }

    @Test
    public void eachKindOpensAsItsHandlerSaysAndALongPressRemovesIt() {
        // The inner message is posted to BOB and then wrapped into a composite record, which is
        // what gets kept.
        Message inner = fromBob(ConversationTest.BOB, new TextMessageContent("inner"));
        CompositeMessageContent composite = new CompositeMessageContent();
        composite.setTitle("记录");
        composite.setMessages(Collections.singletonList(inner));
        kept(composite);
        SoundMessageContent voice = new SoundMessageContent(null, 2);
        voice.remoteUrl = "http://media.test/f.amr";
        // Registers media info for the voice URL with Robolectric's media player shadow (2000 ms
        // long, no preparation delay), so playing it from the list can prepare instead of failing
        // on an unknown source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.remoteUrl), new ShadowMediaPlayer.MediaInfo(2000, 0));
        kept(voice);
        VideoMessageContent video = new VideoMessageContent();
        video.remoteUrl = "http://media.test/f.mp4";
        kept(video);
        ImageMessageContent image = new ImageMessageContent();
        image.remoteUrl = "http://media.test/f.png";
        kept(image);
        // Five items are kept in the order composite, voice, video, image, text; the checks below
        // find them newest first, so text sits at 0 and the composite at 4.
        kept(new TextMessageContent("a long text"));

        FavoriteListActivity activity = Robolectric.setupActivity(FavoriteListActivity.class);
        RecyclerView favorites = list(activity);
        // Tapping text opens a dialog whose message is the full text.
        click(item(favorites, 0, R.id.favTextContentTextView));
        assertEquals("a long text", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        click(item(favorites, 1, R.id.favImageContentImageView));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        click(item(favorites, 2, R.id.favImageContentImageView));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("video/*", play.getType());
        assertEquals("http://media.test/f.mp4", play.getDataString());
        // Tapping the voice row starts playback, seen as the audio icon turning selected.
        click(item(favorites, 3, R.id.audioContentLayout));
        assertTrue(item(favorites, 3, R.id.audioImageView).isSelected());
        click(item(favorites, 4, R.id.contentTextView));
        assertEquals(CompositeMessageContentActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Long-pressing the text item shows an AlertDialog of options; choosing the first removes
        // it, leaving four items in the adapter and in the chat manager.
        item(favorites, 0, R.id.favContentContainerLinearLayout).performLongClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, 0, 0);
        assertEquals(4, favorites.getAdapter().getItemCount());
        assertEquals(4, ChatManager.Instance().getFavoriteItems().size());
    }
}
