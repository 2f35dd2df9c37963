/*
 * Shows a red-packet chat message and drives the steps for opening it. onBind reads the packet id,
 * kind, group id, remark, cover and amount from the message's JSON extra. It picks the bubble
 * background from the message direction and from a SharedPreferences flag keyed by packet id plus
 * group id. A click fetches the packet's status from the group or single endpoint, depending on
 * the kind. starttype then acts on that status: it shows a receiving dialog whose open button
 * calls the split endpoint, shows a GuoqiredEnvelopesDialog, or opens the detail activity through
 * starthbmsg. A successful split and status cases 1 to 3 set the flag, so the opened background is
 * shown again on the next bind.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.EnableContextMenu;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.contact.GetRedbaomsgActivity;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.UiMessage;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.brimetec.chat.kit.view.GuoqiredEnvelopesDialog;
import cn.brimetec.chat.kit.view.ReceivingredEnvelopesDialog;
import cn.wildfirechat.message.RedpackageMessageContent;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Per-message state is kept in fields. onBind sets the parsed packet values, and the server
 * callbacks overwrite hbtype, hbcontent and the detail fields, which starttype and starthbmsg then
 * read.
 */
@EnableContextMenu
@MessageContentType(RedpackageMessageContent.class)
public class RedpackageMessageContentViewHolder extends NormalMessageContentViewHolder {
    /**
     * The packet bubble: its background shows whether the packet was opened, and a click on it
     * starts onredClick.
     */
    @BindView(R2.id.audiohbleftlinear)
    LinearLayout audiohbleftlinear;
    RedpackageMessageContent redpackageMessageContent;
    /**
     * Sender id, display name and portrait, read in onBind; usernames and userheadimg are shown in
     * both dialogs.
     */
    String extra,userid,usernames,userheadimg;
    /**
     * sendtype is the message direction value, with 0 selecting the ...1 backgrounds. hbtype is
     * the status from the latest server reply. type 1 marks a group packet.
     */
    int sendtype,hbtype,type,isOver;
    String cover;
    /**
     * The private "config" preferences, which hold an int 1 under id+groupid for packets already
     * opened on this device; a missing key reads as 0.
     */
    SharedPreferences sp;
    long messageid;
    /**
     * Packet id and, only for group packets, group id; joined, they form the preference key. For
     * example, id "r5" with group "g2" gives "r5g2", while a single packet uses "r5" alone.
     */
    String id="",groupid="";
    /**
     * Recipient name, recipient portrait and creation time, set only by the single-packet replies
     * and forwarded to the detail page.
     */
    String toDisplayName,toPortrait;
    long createTime;
    @BindView(R2.id.tvcontent)
    TextView tvcontent;
    /**
     * Default remark; an info reply replaces it with the server's remark before any dialog shows
     * it.
     */
    String hbcontent="恭喜发财,大吉大利";
    String allmoney;
    /**
     * Packet count, read from the extra only for group packets; otherwise it keeps this default of
     * 1.
     */
    int allnum=1;
    Context context;
    /**
     * Formatted total kept by peoplehb; the other paths pass a local total instead.
     */
    String totalMoney;
    public RedpackageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        // The fragment's context is taken once here; onBind later uses it to open the preferences.
        context=fragment.getContext();
    }

    /**
     * Runs on every bind and reloads the fields from the current message. A JSONException is only
     * printed, so fields read after the failing key keep their earlier values.
     */
    @Override
    protected void onBind(UiMessage message) {

        redpackageMessageContent= (RedpackageMessageContent) message.message.content;
        messageid = message.message.messageId;
        sp= context.getSharedPreferences("config", Context.MODE_PRIVATE);
        extra=redpackageMessageContent.extra;
        sendtype=message.message.direction.value();
        userid=message.message.sender;
        // Looks up the sender's profile; its name and portrait are copied for the dialogs shown on
        // click.
        UserInfo userInfo= ChatManager.Instance().getUserInfo(message.message.sender,false);
        usernames=userInfo.displayName;
        userheadimg=userInfo.portrait;
        try {
            JSONObject jsonObject=new JSONObject(extra);
            id=jsonObject.getString("id");
            type=jsonObject.getInt("type");
            // groupId is read only when type is 1; otherwise it is blank, so the preference key is
            // the packet id alone.
            groupid=type==1?jsonObject.getString("groupId"):"";
            //已打开过的红包换用另一套背景
            if (sp.getInt(id+groupid,0) == 0){
                // Direction 0 takes the ...1 image and any other value takes the ...2 image; the
                // same choice recurs wherever the opened background is set.
                if (sendtype==0){
                    audiohbleftlinear.setBackgroundResource(R.mipmap.chatbg1);
                }else {
                    audiohbleftlinear.setBackgroundResource(R.mipmap.chatbg2);
                }
            }else {
                if (sendtype==0){
                    audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg1);
                }else {
                    audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg2);
                }
            }

            tvcontent.setText(jsonObject.getString("remark"));
            isOver=jsonObject.getInt("isOver");
            cover=jsonObject.getString("cover");
            if (type==1){
                // num exists only in group extras; single packets keep allnum at its default.
                allnum=jsonObject.getInt("num");
            }
            DecimalFormat df = new DecimalFormat("0.00");
            // Two decimals, for example 8 becomes "8.00".
            allmoney=df.format(jsonObject.getDouble("totalMoney"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the type parsed at bind time: 1 asks the group info endpoint, and any other
     * value asks the single one.
     */
    @OnClick(R2.id.audiohbleftlinear)
    void onredClick(){
        if (type==1){
            getgrouphbtype(id);
        }else {
            getpeoplehbtype(id);
        }
    }
    //拉去群红包详情
    public void getgrouphbtype(String id){
        // Posts the packet id. On reply code 0, the status, remark and amounts go to starttype. A
        // non-zero code shows the server message as a toast, and a network failure is only logged.
        String url= Apiserver.SERVER_ADDRESS+"/redPacketGroup/info";
        Map<String, String> params = new HashMap<>();
        params.put("redPacketGroupId", id);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ",s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.getInt("code")==0){
                        JSONObject object=jsonObject.getJSONObject("result");
                        hbtype=object.getInt("status");
                        hbcontent=object.getString("remark");
                        int num=object.getInt("num");
                        DecimalFormat df = new DecimalFormat("0.00");
                        // A local total that shadows the field; 12.5 formats as "12.50".
                        String totalMoney=df.format(object.getDouble("totalMoney"));
                        String sendDisplayName=object.getString("sendDisplayName");
                        String sendPortrait=object.getString("sendPortrait");
                        // myRedPacketMoney is read as a string and passed unchanged to the detail
                        // page as the split amount.
                        String splitMoney=object.getString("myRedPacketMoney");
                        int splitNum=object.getInt("splitNum");
                        starttype(totalMoney,num,sendDisplayName,sendPortrait,splitMoney,splitNum);
                    }else {
                        Toast.makeText(fragment.getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int i, String s) {
                Log.e("onUiSuccess: ",i+s);
            }
        });
    }
    //拉去群红包
    public void grouphb(String id, ImageView imageView, Dialog dialog){
        // Called from the receiving dialog's open button with that dialog and its animated image.
        // On code 0, the packet is flagged as opened, the bubble switches to the opened
        // background, the animation stops and the dialog closes; the status then decides the next
        // screen. Other codes, parse errors and network failures only stop the animation and leave
        // the dialog open.
        String url= Apiserver.SERVER_ADDRESS+"/redPacketGroup/split";
        Map<String, String> params = new HashMap<>();
        params.put("redPacketGroupId", id);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ",s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.getInt("code")==0){
                        //不管如何，成功调用接口，则该条红包都加入奖励队列
                        sp.edit().putInt(RedpackageMessageContentViewHolder.this.id+groupid, 1).apply();
                        if (sendtype==0){
                            audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg1);
                        }else {
                            audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg2);
                        }
                        JSONObject object=jsonObject.getJSONObject("result");
                        int num=object.getInt("num");
                        hbtype=object.getInt("status");
                        // Two decimals, as the info path shows it: 12.5 becomes "12.50".
                        String totalMoney=new DecimalFormat("0.00").format(object.getDouble("totalMoney"));
                        String sendDisplayName=object.getString("sendDisplayName");
                        String sendPortrait=object.getString("sendPortrait");
                        String splitMoney=object.getString("myRedPacketMoney");
                        int splitNum=object.getInt("splitNum");
                        imageView.clearAnimation();
                        dialog.dismiss();

                        // For status 2 or 3, direction 0 still goes to the detail page and any
                        // other direction gets the GuoqiredEnvelopesDialog; every other status
                        // opens the detail page.
                        if(hbtype==2 || hbtype==3){
                            if (sendtype==0){
                                starthbmsg(totalMoney,num+"",sendDisplayName,sendPortrait,splitMoney,splitNum);
                            }else{
                                //不管如何，成功调用接口，则该条红包都加入奖励队列
                                sp.edit().putInt(RedpackageMessageContentViewHolder.this.id+groupid, 1).apply();
                                new GuoqiredEnvelopesDialog(fragment.getContext(),usernames,userheadimg,hbtype,cover).show();
                            }
                        }else {
                            starthbmsg(totalMoney,num+"",sendDisplayName,sendPortrait,splitMoney,splitNum);
                        }
                    }else {
                        imageView.clearAnimation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    imageView.clearAnimation();
                }
            }
            @Override
            public void onUiFailure(int i, String s) {
                imageView.clearAnimation();
                Log.e("onUiSuccess: ",i+s);
            }
        });
    }
    //拉去个人红包详情
    public void getpeoplehbtype(String id){
        // Info for a single packet. Unlike the group path, direction 0 skips starttype and opens
        // the detail page directly. Other directions go through starttype with count 1, the total
        // as the split amount, and a split count of 0.
        String url= Apiserver.SERVER_ADDRESS+"/redPacketSingle/info";
        Map<String, String> params = new HashMap<>();
        params.put("redPacketSingleId", id);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ",s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.getInt("code")==0){
                        JSONObject object=jsonObject.getJSONObject("result");
                        hbtype=object.getInt("status");
                        hbcontent=object.getString("remark");
                        DecimalFormat df = new DecimalFormat("0.00");
                        String totalMoney=df.format(object.getDouble("totalMoney"));
                        toDisplayName=object.getString("toDisplayName");
                        // These three fields stay on the holder so that starthbmsg can forward
                        // them.
                        createTime=object.getLong("createTime");
                        toPortrait=object.getString("toPortrait");
                        String sendDisplayName=object.getString("sendDisplayName");
                        String sendPortrait=object.getString("sendPortrait");

                        if (sendtype==0){
                            starthbmsg(totalMoney,"1",sendDisplayName,sendPortrait,totalMoney,0);
                        }else {
                            starttype(totalMoney,1,sendDisplayName,sendPortrait,totalMoney,0);
                        }
                    }else {
                        Toast.makeText(fragment.getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onUiFailure(int i, String s) {
                Log.e("onUiSuccess: ",i+s);
            }
        });
    }
    //拉去个人红包
    public void peoplehb(ImageView imageView, Dialog dialog){
        // Sends the id field rather than a parameter, so it acts on the packet from the latest
        // bind. Code 0 flags the packet, closes the dialog and opens the detail page, passing the
        // whole total as both the amount and the split amount. Other codes stop the animation and
        // show the server message as a toast.
        String url= Apiserver.SERVER_ADDRESS+"/redPacketSingle/split";
        Map<String, String> params = new HashMap<>();
        params.put("redPacketSingleId", id);
        Log.e("开启红包id",id);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {
                Log.e("onUiSuccess: ",s);
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if(jsonObject.getInt("code")==0){
                        //不管如何，成功调用接口，则该条红包都加入奖励队列
                        sp.edit().putInt(id+groupid, 1).apply();
                        if (sendtype==0){
                            audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg1);
                        }else {
                            audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg2);
                        }
                        JSONObject object=jsonObject.getJSONObject("result");

                        // The detail page gets the formatted amount, e.g. "12.50".
                        DecimalFormat df = new DecimalFormat("0.00");
                        totalMoney=df.format(object.getDouble("totalMoney"));
                        toDisplayName=object.getString("toDisplayName");
                        createTime=object.getLong("createTime");
                        toPortrait=object.getString("toPortrait");
                        String sendDisplayName=object.getString("sendDisplayName");
                        String sendPortrait=object.getString("sendPortrait");
                        hbtype=object.getInt("status");
                        imageView.clearAnimation();
                        dialog.dismiss();
                        starthbmsg(totalMoney,"1",sendDisplayName,sendPortrait,totalMoney,0);
                    }else {
                        imageView.clearAnimation();
                        Toast.makeText(fragment.getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    imageView.clearAnimation();
                }
            }
            @Override
            public void onUiFailure(int i, String s) {
                imageView.clearAnimation();
                Log.e("onUiSuccess: ",i+s);
            }
        });
    }

    // 拉去红包详情后按状态决定弹出领取框、过期框或打开详情
    public void starttype(String totalMoney, int num, String sendDisplayName, String sendPortrait, String splitMoney, int splitNum){
        // Status 0 shows the receiving dialog and waits for its open button. Status 1 flags the
        // packet as opened and goes to the detail page. Statuses 2 and 3 also flag it; they then
        // go to the detail page only for a group packet with direction 0, and otherwise show
        // GuoqiredEnvelopesDialog. Any other status does nothing.
        switch (hbtype){
            case 0:
                // The dialog is effectively final, so the listener can hand it to the split call,
                // which dismisses it on success.
                ReceivingredEnvelopesDialog dialog=new ReceivingredEnvelopesDialog(fragment.getContext(),usernames,userheadimg,hbcontent,cover);
                dialog.show();
                dialog.setOpenclickListener(new ReceivingredEnvelopesDialog.OpenListener() {
                    @Override
                    public void oClick(ImageView imageView) {
                        //打开红包
                        Log.e("开启红包","1");
                        // type is read at click time, so the group or single split endpoint
                        // matches the current bind.
                        if (type==1){
                            grouphb(id,imageView,dialog);
                        }else {
                            peoplehb(imageView,dialog);
                        }
                    }
                });
                break;
            case 1:
                sp.edit().putInt(id+groupid, 1).apply();
                if (sendtype==0){
                    audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg1);
                }else {
                    audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg2);
                }
                starthbmsg(totalMoney,num+"",sendDisplayName,sendPortrait,splitMoney,splitNum);
                break;
            case 2:
            case 3:
                if (type==1 && sendtype==0  ){

                    sp.edit().putInt(id+groupid, 1).apply();
                    if (sendtype==0){
                        audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg1);
                    }else {
                        audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg2);
                    }
                    starthbmsg(totalMoney,num+"",sendDisplayName,sendPortrait,splitMoney,splitNum);
                }else{
                    //不管如何，成功调用接口，则该条红包都加入奖励队列
                    sp.edit().putInt(id+groupid, 1).apply();
                    if (sendtype==0){
                        audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg1);
                    }else {
                        audiohbleftlinear.setBackgroundResource(R.mipmap.lqchatbg2);
                    }
                    new GuoqiredEnvelopesDialog(fragment.getContext(),usernames,userheadimg,hbtype,cover).show();
                }

                break;
        }
    }

    //打开红包详情页
    private void starthbmsg(String totalMoney, String allnum, String name, String headimg, String yourlqmoney, int lqnum){
        // Bundles the values the detail activity receives. hbtype, hbcontent, id, type and
        // sendtype come from fields, so the callers set them before this call.
        Intent intent=new Intent(fragment.getContext(), GetRedbaomsgActivity.class);
        intent.putExtra("splitMoney",yourlqmoney);
        intent.putExtra("splitNum",lqnum);
        intent.putExtra("type",type);
        intent.putExtra("hbtype",hbtype);
        intent.putExtra("hbcontent",hbcontent);
        intent.putExtra("id",id);
        intent.putExtra("sendtype",sendtype);
        /* 用于获取红包详情*/
        intent.putExtra("totalMoney",totalMoney);
        // These are set only by single-packet replies, so on group paths they are null and 0
        // unless such a reply ran on this holder before.
        intent.putExtra("toDisplayName",toDisplayName);
        intent.putExtra("toPortrait",toPortrait);
        intent.putExtra("createTime",createTime);

        intent.putExtra("num",""+allnum);
        intent.putExtra("sendDisplayName",name);
        intent.putExtra("sendPortrait",headimg);
        fragment.getContext().startActivity(intent);
    }
}
