/*
 * Shows the conference controls over a one-page video pager, taking the session and the details
 * from the hosting ConferenceActivity. showState copies the participant count and the audio,
 * video, screen sharing and speaker flags into the controls. It runs when the view is created, on
 * each resume, such as a return from the participants or chat page, and after each toggle. The
 * duration ticker starts with the view and stops when the view is destroyed.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.voip.DurationTicker;
import cn.brimetec.chat.kit.voip.conference.model.ConferenceInfo;
import cn.wildfirechat.avenginekit.AVEngineKit;

/**
 * A conference's controls: title, duration and participant count; mic, camera, speaker, camera
 * switch, screen share, participants, info, more actions, leave.
 */
public class ConferenceFragment extends Fragment {
    @BindView(R2.id.rootFrameLayout)
    FrameLayout rootFrameLayout;
    @BindView(R2.id.topBarView)
    LinearLayout topBarView;
    @BindView(R2.id.bottomPanel)
    FrameLayout bottomPanel;
    @BindView(R2.id.titleTextView)
    TextView titleTextView;
    @BindView(R2.id.durationTextView)
    TextView durationTextView;
    @BindView(R2.id.manageParticipantTextView)
    TextView manageParticipantTextView;
    @BindView(R2.id.muteImageView)
    ImageView muteAudioImageView;
    @BindView(R2.id.videoImageView)
    ImageView muteVideoImageView;
    @BindView(R2.id.shareScreenImageView)
    ImageView shareScreenImageView;
    @BindView(R2.id.speakerImageView)
    ImageView speakerImageView;
    @BindView(R2.id.micLinearLayout)
    LinearLayout micLinearLayout;
    @BindView(R2.id.micImageView)
    MicImageView micImageView;
    @BindView(R2.id.dotsIndicator)
    WormDotsIndicator dotsIndicator;
    private AVEngineKit.CallSession session;
    private ConferenceInfo info;
    private DurationTicker ticker;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conference_fragment, container, false);
        ButterKnife.bind(this, view);
        ConferenceActivity activity = (ConferenceActivity) getActivity();
        session = activity.getSession();
        // Counts from session.connectedTime, so the duration shown is time since connection, not
        // since this view opened.
        ticker = new DurationTicker(session, durationTextView);
        info = activity.getConferenceInfo();
        titleTextView.setText(info.conferenceTitle);
        ViewPager pages = view.findViewById(R.id.videoViewPager);
        // The pager has exactly one page, a VideoConferenceMainView added when the pager asks for
        // it and removed when destroyed. The page view is its own key object, which is why
        // isViewFromObject compares identity.
        pages.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new VideoConferenceMainView(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // With a count of 1, the indicator has a single page to follow.
        dotsIndicator.setViewPager(pages);
        showState();
        // The first tick runs immediately, so the duration is filled before the view is shown.
        ticker.start();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The activity's didChangeState does nothing, so resume and the handlers are the only
        // redraws. This one catches changes made while a pushed page was on top.
        showState();
    }

    void showState() {
        // With three participants the label reads "成员(3)".
        manageParticipantTextView.setText("成员(" + session.participants.size() + ")");
        muteAudioImageView.setSelected(session.audioMuted);
        // The mic indicator is set from the same flag as the mute button, so the two stay in step.
        micImageView.setMuted(session.audioMuted);
        muteVideoImageView.setSelected(session.videoMuted);
        shareScreenImageView.setSelected(session.screenSharing);
        speakerImageView.setSelected(session.speakerOn);
    }

    @OnClick(R2.id.speakerImageView)
    void switchSpeaker() {
        session.setSpeakerOn(!session.speakerOn);
        showState();
    }

    /**
     * The mic row and the mute view both toggle the same flag.
     */
    @OnClick({R2.id.micLinearLayout, R2.id.muteView})
    void muteAudio() {
        session.muteAudio(!session.audioMuted);
        showState();
    }

    @OnClick(R2.id.videoView)
    void muteVideo() {
        // Flips the engine's video flag, then redraws from it.
        session.muteVideo(!session.videoMuted);
        showState();
    }

    @OnClick(R2.id.switchCameraImageView)
    void switchCamera() {
        // No redraw, as no displayed flag changes.
        session.switchCamera();
    }

    @OnClick(R2.id.shareScreenView)
    void shareScreen() {
        session.setScreenSharing(!session.screenSharing);
        showState();
    }

    /**
     * Opens the participant list over the controls; back returns here, and onResume redraws.
     */
    @OnClick(R2.id.manageParticipantView)
    void addParticipant() {
        ((ConferenceActivity) getActivity()).show(new ConferenceParticipantListFragment());
    }

    @OnClick(R2.id.hangupImageView)
    void hangup() {
        // Leaving is handed to the engine; this fragment does not close the activity itself.
        AVEngineKit.Instance().leaveConference(session);
    }

    @OnClick(R2.id.titleLinearLayout)
    void showConferenceInfoDialog() {
        // The message holds the conference number, a password line only when the password is
        // non-null and non-empty, and a link built from the id. For id 42 with no password, that
        // gives two lines.
        new AlertDialog.Builder(getContext()).setTitle(info.conferenceTitle)
                .setMessage("会议号：" + info.conferenceId + (info.password == null || info.password.isEmpty() ? "" : "\n密码：" + info.password)
                        + "\n链接：wildfirechat://conference/" + info.conferenceId)
                .setPositiveButton("确定", null).show();
    }

    /** Raise or put down my hand, or open the chat. */
    @OnClick(R2.id.moreActionLinearLayout)
    void showMoreActionDialog() {
        // The first label follows the current hand state: "put hand down" when raised, "raise
        // hand" otherwise.
        String[] actions = {session.handUp ? "放下手" : "举手", "聊天"};
        new AlertDialog.Builder(getContext()).setItems(actions, (dialog, which) -> {
            // which is the 0-based item index: 0 toggles the hand, 1 pushes the chat page.
            if (which == 0) {
                // No redraw is needed, as the label is rebuilt each time the dialog opens.
                session.raiseHand(!session.handUp);
            } else {
                ((ConferenceActivity) getActivity()).show(new ConferenceMessageFragment());
            }
        }).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the ticker before the view goes away.
        ticker.stop();
    }
}
