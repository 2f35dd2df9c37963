/*
 * Lists each participant of the current call session by display name, with a muted mark, and shows
 * how many hands are raised and how many unmute requests are waiting. For the host it also opens
 * the raised-hands list, approves a request when one is tapped, and mutes or unmutes everyone. The
 * session comes from the hosting ConferenceActivity, so the fragment only works inside that
 * activity. Every host action ends with showParticipants, which rebuilds the rows from the session
 * and refreshes the list.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.remote.ChatManager;

/**
 * The participants and whether each is muted; for the host, the raised hands, the requests to
 * speak (approved by a tap), and muting or unmuting all.
 */
public class ConferenceParticipantListFragment extends Fragment {
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.handupTextView)
    TextView handupTextView;
    @BindView(R2.id.applyingUnmuteTextView)
    TextView applyingUnmuteTextView;
    @BindView(R2.id.muteAllButton)
    Button muteAllButton;
    @BindView(R2.id.unmuteAllButton)
    Button unmuteAllButton;
    /**
     * Set in onCreateView; every other method reads it, so none of them may run before the view is
     * created.
     */
    private AVEngineKit.CallSession session;
    /**
     * One display string per participant, in the order the session's participants map iterates;
     * the adapter reads this list directly, so each change must be followed by
     * notifyDataSetChanged.
     */
    private final List<String> rows = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conference_participant_list_fragment, container, false);
        ButterKnife.bind(this, view);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        session = ((ConferenceActivity) getActivity()).getSession();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        // Non-hosts never see the two buttons, but each click handler still checks through
        // hostOnly.
        boolean host = session.isHost();
        muteAllButton.setVisibility(host ? View.VISIBLE : View.GONE);
        unmuteAllButton.setVisibility(host ? View.VISIBLE : View.GONE);
        showParticipants();
        return view;
    }

    private void showParticipants() {
        rows.clear();
        // A true value marks the participant as muted, so that row gets the muted suffix after the
        // display name.
        for (Map.Entry<String, Boolean> participant : session.participants.entrySet()) {
            rows.add(ChatManager.Instance().getUserInfo(participant.getKey(), false).displayName + (participant.getValue() ? "（静音）" : ""));
        }
        handupTextView.setText("举手(" + session.handUps.size() + ")");
        applyingUnmuteTextView.setText("申请发言(" + session.applyingUnmute.size() + ")");
        // Called after the rows and both counters are rebuilt, so the list and the counters show
        // the same snapshot of the session.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Returns whether the current user is the host, showing a short toast when not, so each
     * handler can guard itself with a single if.
     */
    private boolean hostOnly() {
        if (!session.isHost()) {
            Toast.makeText(getContext(), "只有主持人可以操作", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Maps each user id to its display name in iteration order, so index i of the array names the
     * i-th member; showApplyingUnmuteDialog relies on this to map a tap back to an id.
     */
    private String[] names(Iterable<String> members) {
        List<String> names = new ArrayList<>();
        for (String member : members) {
            names.add(ChatManager.Instance().getUserInfo(member, false).displayName);
        }
        return names.toArray(new String[0]);
    }

    @OnClick(R2.id.handupTextView)
    void showHandupDialog() {
        if (hostOnly()) {
            // The item listener is null, so tapping a name only closes the dialog; nothing is
            // approved from here.
            new AlertDialog.Builder(getContext()).setTitle("举手").setItems(names(session.handUps), null).setPositiveButton("确定", null).show();
        }
    }

    @OnClick(R2.id.applyingUnmuteTextView)
    void showApplyingUnmuteDialog() {
        if (!hostOnly()) {
            return;
        }
        // The requests are copied once and that same list feeds both the names and the click
        // handler, so a tapped position maps to the right user id even if the session's set
        // changes while the dialog is open.
        List<String> applying = new ArrayList<>(session.applyingUnmute);
        new AlertDialog.Builder(getContext()).setTitle("申请发言").setItems(names(applying), (dialog, which) -> {
            session.approveUnmute(applying.get(which));
            // Refreshes the rows and counters so the approval shows at once.
            showParticipants();
        }).show();
    }

    @OnClick(R2.id.muteAllButton)
    void muteAll() {
        if (hostOnly()) {
            // True mutes everyone; unmuteAll passes false.
            session.muteAll(true);
            showParticipants();
        }
    }

    @OnClick(R2.id.unmuteAllButton)
    void unmuteAll() {
        if (hostOnly()) {
            session.muteAll(false);
            showParticipants();
        }
    }
}
