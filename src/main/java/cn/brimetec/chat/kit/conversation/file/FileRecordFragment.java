/*
 * Reads the conversation and sender filters from its arguments and loads the matching file
 * messages once, in onCreateView. It shows them in a vertical list or, when there are none, a tip
 * instead. Each row is bound by FileRecordViewHolder; since the list is fetched once, records
 * added later appear only when the view is created again.
 */
package cn.brimetec.chat.kit.conversation.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * File messages, newest first: of the "conversation" argument and of the "fromUser" argument
 * when given, else all; a tip when there are none.
 */
public class FileRecordFragment extends Fragment {
    @BindView(R2.id.fileRecordLinearLayout)
    LinearLayout fileRecordLinearLayout;
    @BindView(R2.id.fileRecordRecyclerView)
    RecyclerView fileRecordRecyclerView;
    @BindView(R2.id.tipTextView)
    TextView tipTextView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_record_fragment, container, false);
        ButterKnife.bind(this, view);
        // Absent keys give null for both the conversation and fromUser, which widens the query
        // rather than failing. getArguments itself must be non-null, as FileRecordActivity
        // provides.
        Conversation conversation = getArguments().getParcelable("conversation");
        List<Message> files = ChatManager.Instance().getFileRecords(conversation, getArguments().getString("fromUser"));
        // Exactly one of the tip and the list is visible: the tip when there are no files, the
        // list otherwise.
        tipTextView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        fileRecordLinearLayout.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
        fileRecordRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter reads the files list captured above, so its size and order stay fixed for
        // this view.
        fileRecordRecyclerView.setAdapter(new RecyclerView.Adapter<FileRecordViewHolder>() {
            @NonNull
            @Override
            public FileRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new FileRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.file_record_item, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull FileRecordViewHolder holder, int position) {
                holder.onBind(files.get(position));
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        });
        return view;
    }
}
