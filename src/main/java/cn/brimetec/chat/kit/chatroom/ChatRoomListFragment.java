/*
 * Shows chat rooms in a list. On view creation it sets up the adapter and a click handler, then
 * posts a request for the first page of up to 100 rooms. The success callback parses the JSON
 * reply into ChatRoomListResult items in the list field. The adapter displays that list, and the
 * click handler reads it by position to open a ChatRoom conversation with the room's cid and
 * title. Failures and non-zero reply codes appear as toasts while the fragment is still attached.
 */
package cn.brimetec.chat.kit.chatroom;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.net.OKHttpHelper;
import cn.brimetec.chat.kit.net.SimpleCallback;
import cn.brimetec.chat.kit.utils.Apiserver;
import cn.wildfirechat.model.Conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatRoomListFragment extends Fragment {


    private RecyclerView recycle;
    private ChatRoomListAdapter adapter;
    /**
     * Shared by the response handler and the click handler. Its positions match adapter positions
     * because this same list object is handed to the adapter.
     */
    private List<ChatRoomListResult> list;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.chatroom_list_fragment, container, false);
        recycle = view.findViewById(R.id.recycles);


        // setData uses recycle, so the findViewById above must run first.
        setData();
        ButterKnife.bind(this, view);
        return view;
    }

    private void setData() {
        list = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ChatRoomListAdapter();
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), ConversationActivity.class);
                // Reads the fragment's list rather than the adapter's data. The two agree because
                // setNewData receives this same list.
                Conversation conversation = new Conversation(Conversation.ConversationType.ChatRoom, list.get(position).getCid());
                intent.putExtra("conversation", conversation);
                intent.putExtra("conversationTitle", list.get(position).getTitle());
                startActivity(intent);
            }
        });
        // Only the first page is requested, with at most 100 rooms. Nothing here ever asks for a
        // later page.
        getChatroomList("1", "100");
    }

    /**
     * Loads one page of chat rooms from the server and shows them in the list.
     */
    private void getChatroomList(String page, String limit) {
        String url = Apiserver.SERVER_ADDRESS + "/chatrRoom/list";
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("keywords", "");

        // The reply body arrives as a raw string and is parsed as JSON in the callback.
        OKHttpHelper.post(url, params, new SimpleCallback<String>() {
            @Override
            public void onUiSuccess(String s) {

                Log.e("onUiSuccess: ", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // A code of 0 means success. Any other code shows the server's message as a
                    // toast instead, unless the screen has been left.
                    if (jsonObject.getInt("code") == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray jsonArray = result.getJSONArray("data");
                        // Cleared before refilling, so a repeated load replaces the rows instead
                        // of appending to them.
                        list.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject room = jsonArray.getJSONObject(i);
                            // Each key is read with getInt or getString. A room missing any key
                            // throws JSONException, which skips setNewData and is only printed by
                            // the catch below.
                            int id = room.getInt("id");
                            String cid = room.getString("cid");
                            String title = room.getString("title");
                            String portrait = room.getString("portrait");
                            String state = room.getString("state");
                            ChatRoomListResult chatRoomListResult = new ChatRoomListResult(id, cid, title, portrait, state);
                            list.add(chatRoomListResult);
                        }

                        // Passes the field itself, so the adapter and the click handler keep
                        // sharing one list.
                        adapter.setNewData(list);
                    } else if (getContext() != null) {
                        Toast.makeText(getContext(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // Code and message are logged concatenated; for example, code 500 with "error"
                // logs "500error".
                Log.e("onUiSuccess: ", code + msg);
                // Transport or server failure shows the given message as a toast, unless the screen
                // has been left.
                if (getContext() != null) {
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
