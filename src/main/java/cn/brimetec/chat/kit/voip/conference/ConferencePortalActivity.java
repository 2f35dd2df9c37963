/*
 * Home screen for conferences. Each onResume reloads from AVEngineKit the conferences that have
 * not ended and that the current user owns, and shows an empty placeholder when there are none.
 * Tapping a row, or confirming the join dialog, opens ConferenceInfoActivity with the same two
 * extras, "conferenceId" and "password". The other buttons open the create and booking screens or
 * show the history string kept in shared preferences.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.remote.ChatManager;

/**
 * Conferences: my conferences not over yet (a tap shows one), start one now, join one by its
 * number, book one, and the history of those I was in.
 */
public class ConferencePortalActivity extends WfcBaseActivity {
    @BindView(R2.id.conferenceListRecyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.emptyLinearLayout)
    LinearLayout emptyLinearLayout;
    /**
     * Refilled on every onResume and read by the adapter.
     */
    private final List<AVEngineKit.Conference> conferences = new ArrayList<>();

    @Override
    protected int contentLayout() {
        return R.layout.conference_portal_activity;
    }

    @Override
    protected void afterViews() {
        setTitle("会议");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // simple_list_item_2 supplies two text views: text1 for the title and text2 for
                // the time range.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                AVEngineKit.Conference conference = conferences.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(conference.title);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(DateFormat.format("MM-dd HH:mm", conference.startTime)
                        + " - " + DateFormat.format("MM-dd HH:mm", conference.endTime));
                // The listener is set on every bind and captures this row's conference, so a
                // recycled view always opens the conference it currently shows.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(ConferencePortalActivity.this, ConferenceInfoActivity.class)
                        .putExtra("conferenceId", conference.conferenceId).putExtra("password", conference.password)));
            }

            @Override
            public int getItemCount() {
                return conferences.size();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, not in afterViews, lets conferences created or booked on the other
        // screens appear when the user comes back.
        conferences.clear();
        for (AVEngineKit.Conference conference : AVEngineKit.Instance().getConferences()) {
            // Only conferences the current user owns are listed; ones where the user is just a
            // participant are left out.
            if (!conference.ended && ChatManager.Instance().getUserId().equals(conference.owner)) {
                conferences.add(conference);
            }
        }
        emptyLinearLayout.setVisibility(conferences.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @OnClick(R2.id.startConferenceLinearLayout)
    void startConference() {
        startActivity(new Intent(this, CreateConferenceActivity.class));
    }

    /** Asks for the number and password, then shows the conference. */
    @OnClick(R2.id.joinConferenceLinearLayout)
    void joinConference() {
        // A new form is inflated each time, so the fields start empty on every open.
        View form = LayoutInflater.from(this).inflate(R.layout.conference_join_dialog, null);
        // The fields are read when "加入" is tapped and trimmed, but not checked, so empty strings
        // are passed on as they are.
        new AlertDialog.Builder(this).setTitle("加入会议").setView(form).setNegativeButton("取消", null)
                .setPositiveButton("加入", (dialog, which) -> startActivity(new Intent(this, ConferenceInfoActivity.class)
                        .putExtra("conferenceId", ((EditText) form.findViewById(R.id.conferenceIdEditText)).getText().toString().trim())
                        .putExtra("password", ((EditText) form.findViewById(R.id.passwordEditText)).getText().toString().trim())))
                .show();
    }

    @OnClick(R2.id.orderConferenceLinearLayout)
    void orderConference() {
        startActivity(new Intent(this, OrderConferenceActivity.class));
    }

    @OnClick(R2.id.conferenceHistoryButton)
    void showConferenceHistory() {
        // The whole history is one string under "history" in the private "conference" preferences,
        // empty by default; this screen only reads it and trims it before display.
        String history = getSharedPreferences("conference", Context.MODE_PRIVATE).getString("history", "");
        new AlertDialog.Builder(this).setTitle("历史会议").setMessage(history.isEmpty() ? "没有历史会议" : history.trim())
                .setPositiveButton("确定", null).show();
    }
}
