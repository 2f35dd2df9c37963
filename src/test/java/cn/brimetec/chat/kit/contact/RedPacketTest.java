/*
 * Drives red packets end to end through the app's screens: Alice opens the red-packet screen from
 * a conversation's "+" panel, fills in amount, count and pay password, and the packet message is
 * then delivered to receivers who tap its bubble and open it. Before each test four users are
 * signed in and added to the group, and Alice gets 100 on her balance and the pay password 123456,
 * so every balance asserted below is measured against that 100. Switching users goes through
 * become, which signs in again and reconnects the chat, so a helper that taps a packet leaves the
 * receiver signed in. Balances and SMS codes are read back from the test base's server object.
 */
package cn.brimetec.chat.kit.contact;

import static cn.brimetec.chat.kit.conversation.ConversationTest.open;
import static cn.brimetec.chat.kit.conversation.ConversationTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.app.login.model.LoginResult;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.ConversationInputPanel;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.RedpackageMessageContentViewHolder;
import cn.brimetec.chat.kit.view.GuoqiredEnvelopesDialog;
import cn.brimetec.chat.kit.view.ReceivingredEnvelopesDialog;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.RedpackageMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * Red packets from the conversation's "+" panel, against the server stand-in: Alice sends, Bob,
 * Carol and Dan grab.
 */
public class RedPacketTest extends AppTestBase {
    static final String ALICE = "13600000001";
    static final String BOB = "13600000002";
    /**
     * The group each user signed in during setup is added to, so all three grabbers can open its
     * packets.
     */
    static final Conversation GROUP = new Conversation(Conversation.ConversationType.Group, "g_team");

    /**
     * Login results keyed by mobile number, filled in setup; id reads user ids from here, so only
     * the four mobiles signed in there resolve.
     */
    private final Map<String, LoginResult> users = new HashMap<>();

    /**
     * Alice is signed in last in the loop and again by become, so each test starts as her; the
     * other three users are not recharged, which lets the grab tests compare each split directly
     * with the grabber's whole balance.
     */
    @Before
    public void aliceWithMoneyAndPayPassword() {
        for (String mobile : new String[]{"13600000004", "13600000003", BOB, ALICE}) {
            users.put(mobile, signIn(mobile, "pw"));
            // Users are added to the group one at a time, and the callback ignores both outcomes,
            // so a failed add is not reported here.
            ChatManager.Instance().addGroupMembers(GROUP.target, Collections.singletonList(id(mobile)), new GeneralCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFail(int errorCode) {
                }
            });
        }
        become(ALICE);
        // This 100 is the base of the balance assertions: 87.50 after a 12.5 send, 99 after a
        // grabbed 1 and a refunded 5, and 100 wherever sending is refused.
        recharged("100", 1);
        setPayPassword("123456");
    }

    /** Signs the app in as the user, on the server and in the chat. */
    private void become(String mobile) {
        // Signs in again instead of reusing the stored result, then connects the chat with that
        // user id and token, so later opens and deliveries act as this user.
        LoginResult login = signIn(mobile, "pw");
        ChatManager.Instance().connect(login.getUserId(), login.getToken());
    }

    /**
     * A mobile not signed in during setup has no entry, so the lookup throws a
     * NullPointerException.
     */
    private String id(String mobile) {
        return users.get(mobile).getUserId();
    }

    /** Opens the red-packet screen from the "+" panel of a conversation. */
    static RedpackageActivity redPacketScreen(ConversationFragment fragment) {
        ConversationInputPanel panel = fragment.getInputPanel();
        // The "+" button opens the extension pager; the red packet is expected as the first item
        // of its first page, and its title is checked before it is clicked.
        click(panel.findViewById(R.id.extImageView));
        ViewGroup page = (ViewGroup) ((ViewGroup) panel.findViewById(R.id.conversationExtViewPager)).getChildAt(0);
        assertEquals("红包", ((TextView) page.getChildAt(0).findViewById(R.id.extTitleTextView)).getText().toString());
        click(page.getChildAt(0));
        return next(fragment.getActivity(), RedpackageActivity.class);
    }

    /** Fills and sends the red-packet screen, the pay password typed into its dialog. */
    static void send(RedpackageActivity screen, String money, String num, String password) {
        ((EditText) screen.findViewById(R.id.money)).setText(money);
        ((EditText) screen.findViewById(R.id.num)).setText(num);
        ((EditText) screen.findViewById(R.id.content)).setText("大吉");
        // Send opens the password dialog; the password is typed into the latest dialog and nothing
        // more is clicked, so callers wait for the outcome, a finished screen or a toast,
        // themselves. The remark is always 大吉, which the single-packet test reads back.
        click(screen.findViewById(R.id.sendhb));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText(password);
    }

    /** Alice sends; the server puts the packet into the chat; returns its message. */
    private Message sent(Conversation conversation, String money, String num) {
        ConversationFragment fragment = open(conversation);
        RedpackageActivity screen = redPacketScreen(fragment);
        send(screen, money, num, "123456");
        // The screen finishing marks a successful send; a refused send leaves it open and this
        // condition is not met.
        waitFor(screen::isFinishing);
        RecyclerView list = fragment.getView().findViewById(R.id.msgRecyclerView);
        // Assumes the conversation was empty before: it waits for exactly one row and returns the
        // first message getMessages yields.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        List<Message> messages = ChatManager.Instance().getMessages(conversation, 0, 1);
        return messages.get(0);
    }

    /** The user, signed in, sees the packet arrive from Alice and taps it; returns its bubble. */
    private MessageContentViewHolder tap(String mobile, Message packet) {
        // The receiver is signed in before the delivery so the packet lands in the receiver's own
        // chat.
        become(mobile);
        // A group packet is seen in the same group; a single packet was addressed to the receiver
        // from Alice's side, so on the receiver's side it lives in a single conversation whose
        // target is Alice.
        Conversation conversation = packet.conversation.type == Conversation.ConversationType.Group
                ? packet.conversation : new Conversation(Conversation.ConversationType.Single, id(ALICE));
        // The packet content is delivered again as sent by Alice, into the receiver's
        // conversation.
        ChatManager.Instance().deliver(id(ALICE), conversation, packet.content);
        ConversationFragment fragment = open(conversation);
        RecyclerView list = fragment.getView().findViewById(R.id.msgRecyclerView);
        // The last row is the packet just delivered.
        MessageContentViewHolder bubble = row(fragment, list.getAdapter().getItemCount() - 1);
        // Clearing the recorded dialogs before the tap makes dialog() wait for the dialog this tap
        // opens instead of returning one left from an earlier step.
        ShadowDialog.reset();
        click(bubble.itemView.findViewById(R.id.audiohbleftlinear));
        return bubble;
    }

    /**
     * Waits until a dialog has been shown since the last reset and returns the newest.
     */
    private static Dialog dialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Waits for the bubble's activity to start the details screen and checks it is
     * GetRedbaomsgActivity; the one-element array lets the lambda keep the intent it took, since
     * getNextStartedActivity removes it from the queue.
     */
    private static Intent details(MessageContentViewHolder bubble) {
        Activity activity = (Activity) bubble.itemView.getContext();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(GetRedbaomsgActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void singlePacketGoesFromThePlusPanelIntoTheChat() throws Exception {
        // An empty count is what a single-chat send uses; 12.5 taken from 100 leaves 87.50,
        // compared with compareTo so the scale of the two decimals does not matter.
        Message packet = sent(new Conversation(Conversation.ConversationType.Single, id(BOB)), "12.5", "");
        JSONObject extra = new JSONObject(((RedpackageMessageContent) packet.content).extra);
        // The extra JSON of a single packet carries type 0 and the remark typed on the screen.
        assertEquals(0, extra.getInt("type"));
        assertEquals("大吉", extra.getString("remark"));
        assertEquals(id(ALICE), packet.sender);
        assertEquals(0, new BigDecimal("87.50").compareTo(server.balance(ALICE)));
        // Reopening the conversation shows the packet in the red-packet holder with its remark.
        MessageContentViewHolder bubble = row(open(packet.conversation), 0);
        assertTrue(bubble instanceof RedpackageMessageContentViewHolder);
        assertEquals("大吉", ((TextView) bubble.itemView.findViewById(R.id.tvcontent)).getText().toString());
    }

    @Test
    public void sendingIsRefusedWithoutPayPasswordWithAWrongOneOrBeyondTheBalance() {
        // With ispass false in the config preferences, send shows a prompt instead of the password
        // dialog; its positive button starts the pay-password screen with type 0, the
        // change-with-old-password form.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", false).apply();
        RedpackageActivity screen = redPacketScreen(open(new Conversation(Conversation.ConversationType.Single, id(BOB))));
        ((EditText) screen.findViewById(R.id.money)).setText("1");
        click(screen.findViewById(R.id.sendhb));
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(prompt.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Intent setting = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetzhifupassActivity.class.getName(), setting.getComponent().getClassName());
        assertEquals(0, setting.getIntExtra("type", -1));

        // With ispass set, the same screen asks for the password: first a wrong one, then 100.01
        // against the 100 balance, each refused with its toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", true).apply();
        send(screen, "1", "", "654321");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        later();
        send(screen, "100.01", "", "123456");
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        later();
        ((EditText) screen.findViewById(R.id.money)).setText("");
        // An amount of 0 shows 0.00 as the total and is refused; after all four refusals the
        // balance is still 100 and the screen is still open.
        send(screen, "0", "", "123456");
        assertEquals("0.00", ((TextView) screen.findViewById(R.id.allmoney)).getText().toString());
        waitFor(() -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("100").compareTo(server.balance(ALICE)));
        assertTrue(!screen.isFinishing());
    }

    @Test
    public void packetInAChatRoomIsRefusedAndNothingIsDebited() {
        // A send into a chat room is refused with the not-a-member toast and the balance stays
        // 100.
        RedpackageActivity screen = redPacketScreen(open(new Conversation(Conversation.ConversationType.ChatRoom, "chatroom_1")));
        send(screen, "1", "1", "123456");
        waitFor(() -> "你不是该群成员".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, new BigDecimal("100").compareTo(server.balance(ALICE)));
    }

    @Test
    public void groupPacketSplitsTheTotalAmongItsGrabbersOnce() throws Exception {
        RedpackageActivity screen = redPacketScreen(open(GROUP));
        // 0.02 split over 3 is under 0.01 each, so it is refused before anything is sent; the 1
        // over 3 that follows passes.
        send(screen, "0.02", "3", "123456");
        waitFor(() -> "单个红包金额不能少于0.01".equals(ShadowToast.getTextOfLatestToast()));
        Message packet = sent(GROUP, "1", "3");
        assertEquals(3, new JSONObject(((RedpackageMessageContent) packet.content).extra).getInt("num"));

        BigDecimal sum = BigDecimal.ZERO;
        // Each grabber taps, opens and reads the split from the details intent; none was
        // recharged, so the split must equal the grabber's whole balance and be at least 0.01.
        for (String mobile : new String[]{BOB, "13600000003", "13600000004"}) {
            MessageContentViewHolder bubble = tap(mobile, packet);
            ReceivingredEnvelopesDialog grab = (ReceivingredEnvelopesDialog) dialog();
            click(grab.findViewById(R.id.openImageView));
            Intent details = details(bubble);
            BigDecimal mine = new BigDecimal(details.getStringExtra("splitMoney"));
            assertTrue(mine.compareTo(new BigDecimal("0.01")) >= 0);
            assertEquals(0, mine.compareTo(server.balance(mobile)));
            sum = sum.add(mine);

            // Tapping the same bubble again goes straight to the details with the same split and
            // leaves the balance unchanged, so each user grabs only once.
            ShadowDialog.reset();
            click(bubble.itemView.findViewById(R.id.audiohbleftlinear));
            assertEquals(mine.toPlainString(), new BigDecimal(details(bubble).getStringExtra("splitMoney")).toPlainString());
            assertEquals(0, mine.compareTo(server.balance(mobile)));
        }
        // The three splits add up to exactly the total of 1.
        assertEquals(0, sum.compareTo(BigDecimal.ONE));

        become(ALICE);
        // Back as Alice, the details screen is built directly with the packet's id and type 1; it
        // lists all three grabs, and its header shows the total 1 as 1.00.
        GetRedbaomsgActivity log = org.robolectric.Robolectric.buildActivity(GetRedbaomsgActivity.class, new Intent()
                .putExtra("type", 1).putExtra("id", new JSONObject(((RedpackageMessageContent) packet.content).extra).getString("id"))
                .putExtra("totalMoney", "1").putExtra("splitMoney", "0").putExtra("num", "3").putExtra("splitNum", 3)).setup().get();
        RecyclerView grabs = log.findViewById(R.id.recycle);
        waitFor(() -> grabs.getAdapter().getItemCount() == 3);
        assertEquals("已领取3个,一共3个红包,共1.00USDT", ((TextView) log.findViewById(R.id.hbnum)).getText().toString());
    }

    @Test
    public void allTakenAndExpiredPacketsShowTheirDialog() {
        // The group packet holds 1 in a single share and the single packet 5, leaving Alice 94
        // until the refund below.
        Message group = sent(GROUP, "1", "1");
        Message single = sent(new Conversation(Conversation.ConversationType.Single, id(BOB)), "5", "");
        tap(BOB, group);
        click(dialog().findViewById(R.id.openImageView));
        // Bob's grab is confirmed by a positive balance before the third user tries the now empty
        // group packet and gets the all-taken text.
        waitFor(() -> server.balance(BOB).signum() > 0);

        tap("13600000003", group);
        assertEquals("手慢了，红包派完了", ((TextView) dialog().findViewById(R.id.envelopeTextView)).getText().toString());

        // Expiring the packets before Bob taps the single one brings the expired dialog instead of
        // the grab dialog, and Alice gets the 5 back: 100 - 1 - 5 + 5 = 99.
        server.expireRedPackets();
        tap(BOB, single);
        Dialog expired = dialog();
        assertTrue(expired instanceof GuoqiredEnvelopesDialog);
        assertEquals("该红包已过期", ((TextView) expired.findViewById(R.id.envelopeTextView)).getText().toString());
        assertEquals(0, new BigDecimal("99").compareTo(server.balance(ALICE)));
    }

    @Test
    public void coverIsPickedAndTravelsWithThePacket() throws Exception {
        ConversationFragment fragment = open(GROUP);
        RedpackageActivity screen = redPacketScreen(fragment);
        // The cover row starts the cover picker for a result; the picker is built from that same
        // intent, paged to item 2 and confirmed with used.
        click(screen.findViewById(R.id.llfm));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        RedpackagefmActivity covers = org.robolectric.Robolectric.buildActivity(RedpackagefmActivity.class, pick).setup().get();
        ((androidx.viewpager.widget.ViewPager) covers.findViewById(R.id.viewpager)).setCurrentItem(2);
        click(covers.findViewById(R.id.used));
        // The picker's result is handed back to the red-packet screen as the answer to that
        // intent, so the cover index reaches the sent packet as "2".
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(covers).getResultIntent());
        send(screen, "3", "1", "123456");
        waitFor(screen::isFinishing);
        // The group was empty before this send, so its one stored message is the packet.
        waitFor(() -> ChatManager.Instance().getMessages(GROUP, 0, 1).size() == 1);
        Message packet = ChatManager.Instance().getMessages(GROUP, 0, 1).get(0);
        assertEquals("2", new JSONObject(((RedpackageMessageContent) packet.content).extra).getString("cover"));
    }

    @Test
    public void bubbleTurnsOpenedOnceGrabbed() {
        Message packet = sent(GROUP, "5", "1");
        MessageContentViewHolder bubble = tap(BOB, packet);
        View background = bubble.itemView.findViewById(R.id.audiohbleftlinear);
        // The unopened bubble uses chatbg2; once opened and the details started it uses lqchatbg2.
        assertEquals(R.mipmap.chatbg2, shadowOf(background.getBackground()).getCreatedFromResId());
        click(dialog().findViewById(R.id.openImageView));
        details(bubble);
        assertEquals(R.mipmap.lqchatbg2, shadowOf(background.getBackground()).getCreatedFromResId());
        // a holder is bound again when it is reused, as for another packet
        ((RecyclerView.Adapter) ((RecyclerView) bubble.itemView.getParent()).getAdapter()).bindViewHolder(bubble, bubble.getAdapterPosition());
        // Rebinding keeps lqchatbg2, so the opened look outlives the tap.
        assertEquals(R.mipmap.lqchatbg2, shadowOf(background.getBackground()).getCreatedFromResId());
        // The single share of 5 went wholly to Bob.
        assertEquals(0, new BigDecimal("5").compareTo(server.balance(BOB)));
    }

    @Test
    public void payPasswordChangesWithTheOldOneOrAnSmsCode() {
        SetzhifupassActivity change = org.robolectric.Robolectric.buildActivity(SetzhifupassActivity.class,
                new Intent().putExtra("type", 0)).setup().get();
        ((EditText) change.findViewById(R.id.passold)).setText("123456");
        ((EditText) change.findViewById(R.id.passnew)).setText("1234");
        ((EditText) change.findViewById(R.id.passagain)).setText("1234");
        click(change.findViewById(R.id.setpass));
        // A new password that is not six digits is refused with 400, and the failure toast carries
        // the code and the server's message.
        waitFor(() -> "重置密码失败:400 支付密码须为6位数字".equals(ShadowToast.getTextOfLatestToast()));
        later();
        ((EditText) change.findViewById(R.id.passold)).setText("000000");
        ((EditText) change.findViewById(R.id.passnew)).setText("222222");
        ((EditText) change.findViewById(R.id.passagain)).setText("222222");
        // A wrong old password is refused with 403; then only the old field is corrected, so the
        // next submit changes 123456 to the 222222 still typed and the screen finishes.
        click(change.findViewById(R.id.setpass));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("重置密码失败:403"));
        ((EditText) change.findViewById(R.id.passold)).setText("123456");
        later();
        click(change.findViewById(R.id.setpass));
        waitFor(change::isFinishing);

        // Type 1 is the SMS-code form.
        SetzhifupassActivity reset = org.robolectric.Robolectric.buildActivity(SetzhifupassActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        TextView getCode = reset.findViewById(R.id.zfpassgetcode);
        click(getCode);
        // The code button is disabled right after the click.
        assertTrue(!getCode.isEnabled());
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.zfpassyzm)).setText("000000".equals(server.smsCode(ALICE)) ? "111111" : "000000");
        ((EditText) reset.findViewById(R.id.zfpassnewpass)).setText("333333");
        ((EditText) reset.findViewById(R.id.zfagainpass)).setText("333333");
        // The typed code is picked to differ from the server's code, so this submit must fail and
        // leave the screen open.
        click(reset.findViewById(R.id.zfpasspost));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("重置密码失败"));
        assertFalse(reset.isFinishing());
        ((EditText) reset.findViewById(R.id.zfpassyzm)).setText(server.smsCode(ALICE));
        later();
        // With the server's real code the reset succeeds and the config preference ispass becomes
        // true.
        click(reset.findViewById(R.id.zfpasspost));
        waitFor(reset::isFinishing);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("ispass", false));

        // A send with 333333 succeeds, so the SMS reset replaced the 222222 set above.
        RedpackageActivity screen = redPacketScreen(open(GROUP));
        send(screen, "1", "1", "333333");
        waitFor(screen::isFinishing);
    }
}
