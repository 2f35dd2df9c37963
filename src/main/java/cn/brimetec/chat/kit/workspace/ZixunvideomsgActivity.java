/*
 * Plays a news video described by the JSON in the "extra" intent string. getData parses it, uses
 * the first image as the player's cover and videoUrl as its source, and fills in the title and
 * time. The id and raw extra stay in fields, so the share button can forward them through
 * ForwardActivity. Playback is tied to the activity lifecycle: back presses go to the player
 * first, and onPause releases all videos. getJson posts the id to the news detail endpoint and, on
 * code 0, stores the returned result as the new extra.
 */
package cn.brimetec.chat.kit.workspace;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.forward.ForwardActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.ZixunpackageMessageContent;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZixunvideomsgActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ImageView fanhui,imgright1;
    private TextView times,name;
    private String extra="";
    private JZVideoPlayerStandard video_standard;
    /**
     * All three are filled by getData; id stays null if parsing fails.
     */
    private String id,imgurl,videourl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zixunvideomsg);
        Intent intent=getIntent();
        extra=intent.getStringExtra("extra");
        video_standard=findViewById(R.id.video_standard);
        times=findViewById(R.id.times);
        name=findViewById(R.id.name);
        toolbar=findViewById(R.id.toolbar);
        fanhui=findViewById(R.id.fanhui);
        imgright1=findViewById(R.id.imgright1);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(toolbar)
                .init();
        // Must run after findViewById, because it writes into video_standard's thumbnail view.
        getData();

        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imgright1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title comes from the name TextView, so it is whatever getData last set.
                ZixunpackageMessageContent messageContent=new ZixunpackageMessageContent(id,"[资讯]"+name.getText().toString());
                messageContent.extra=extra;
                Message msg = new Message();
                msg.content = messageContent;
                Intent intent=new Intent(ZixunvideomsgActivity.this, ForwardActivity.class);
                intent.putExtra("message", msg);
                startActivity(intent);

            }
        });
    }


    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returns true when the player handled the press itself; only
        // otherwise does the activity close.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause stops playback once the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    private void getData() {
        try {
            JSONObject news = new JSONObject(extra);
            id = news.getString("id");
            // imagesUrl holds a JSON array encoded as a string, e.g. "[\"a.jpg\"]", so it is
            // parsed a second time.
            String images = news.getString("imagesUrl");
            JSONArray jsonArray=new JSONArray(images);
            videourl=getIntent().getStringExtra("videourl");
            // A video may come without a cover picture.
            imgurl=jsonArray.optString(0);
            videourl=news.getString("videoUrl");
            Glide.with(this).load(imgurl).into(video_standard.thumbImageView);
            // The title argument is empty because the name TextView shows the title instead.
            video_standard.setUp(videourl, JZVideoPlayerStandard.SCREEN_WINDOW_LIST, "");
            JZVideoPlayerStandard.releaseAllVideos();
            name.setText(news.getString("name"));
            // createTime is epoch milliseconds, printed in the device's default time zone.
            times.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(news.getLong("createTime")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void getJson() {
        String url=Apiserver.SERVER_ADDRESS+"/news/detail";
        Map<String,String> params=new HashMap<>();
        params.put("id",id);
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String data) {
                Log.e("onUiSuccess: ",data );

                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.getInt("code");
                    if(code==0){
                        // Only extra is refreshed here; the player and text views keep their
                        // earlier values, so the new data shows up only in a later share.
                        extra=object.getString("result");
                        JSONObject news = object.getJSONObject("result");
                    }else {
                        // A non-zero code shows the server's message instead.
                        Toast.makeText(ZixunvideomsgActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Network or HTTP failures are logged and their message is shown as a toast.
                Log.e("onUiSuccess: ",code+msg );
                Toast.makeText(ZixunvideomsgActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
        });
    }
}
