/*
 * Binds the views of a user-info layout to fields of a UserInfoFragment and wires each clickable
 * view to one or more of the fragment's methods. The constructor looks up every view under the
 * given source by resource id, casts it where the field needs a specific widget type, and installs
 * a ButterKnife debouncing click listener on the clickable ones. Each clickable view is also kept
 * in a private *Bound field, because unbind later needs those same views to detach their
 * listeners. The expected order is one constructor call followed by exactly one unbind; a second
 * unbind throws IllegalStateException.
 */
package cn.brimetec.chat.kit.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.OptionItemView;

/**
 * Generated-style ButterKnife binder: it owns the fragment reference between construction and
 * unbind, and never outlives the fragment's view hierarchy if unbind is called when that hierarchy
 * is torn down.
 */
public class UserInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
     * already released.
     */
    private UserInfoFragment target;

    /**
     * One field per view that received a click listener, 14 in all, so unbind can reach them after
     * the fragment's own fields have been nulled.
     */
    private View portraitImageViewBound;
    private View chatButtonBound;
    private View voipChatButtonBound;
    private View inviteButtonBound;
    private View aliasOptionItemViewBound;
    private View messagesOptionItemViewBound;
    private View qrCodeOptionItemViewBound;
    private View momentButtonBound;
    private View myimgBound;
    private View llncBound;
    private View llewmBound;
    private View llzhBound;
    private View llphoneBound;
    private View yqcodeBound;

    /**
     * Must run on the UI thread. Any listed id missing from source makes the lookup throw, so the
     * layout must contain all 25 bound views.
     */
    @UiThread
    public UserInfoFragment_ViewBinding(final UserInfoFragment target, View source) {
        this.target = target;

        View view;
        // The description string is only used to build the error message if the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView', method 'portrait', and method '"+"lookimg"+"'");
        // castView throws if the found view is not an ImageView, naming the field from the
        // description in the message.
        target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        portraitImageViewBound = view;
        // One click runs portrait() then lookimg() in that order on the same event; the debouncing
        // listener drops further clicks until the main thread posts its reset, so a quick double
        // tap triggers this pair once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.portrait();
                target.lookimg();
            }
        });
        // findRequiredViewAsType combines lookup and cast; it is used for the views that only need
        // a field and no click handler.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
        target.displayNameTextView = Utils.findRequiredViewAsType(source, R.id.displayNameTextView, "field 'displayNameTextView'", TextView.class);
        target.groupAliasTextView = Utils.findRequiredViewAsType(source, R.id.groupAliasTextView, "field 'groupAliasTextView'", TextView.class);
        target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.chatButton, "field 'chatButton' and method 'chat'");
        // Stored as a plain View with no cast, so any widget type with this id is accepted.
        target.chatButton = view;
        chatButtonBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chat();
            }
        });
        view = Utils.findRequiredView(source, R.id.voipChatButton, "field 'voipChatButton' and method 'voipChat'");
        target.voipChatButton = view;
        voipChatButtonBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voipChat();
            }
        });
        view = Utils.findRequiredView(source, R.id.inviteButton, "field 'inviteButton' and method 'invite'");
        // Unlike chatButton and voipChatButton, this one is cast, so the layout view must be a
        // Button.
        target.inviteButton = Utils.castView(view, R.id.inviteButton, "field 'inviteButton'", Button.class);
        inviteButtonBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.invite();
            }
        });
        view = Utils.findRequiredView(source, R.id.aliasOptionItemView, "field 'aliasOptionItemView' and method 'alias'");
        // OptionItemView is the project's own widget; the cast fails if the layout uses another
        // class for this id.
        target.aliasOptionItemView = Utils.castView(view, R.id.aliasOptionItemView, "field 'aliasOptionItemView'", OptionItemView.class);
        aliasOptionItemViewBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alias();
            }
        });
        view = Utils.findRequiredView(source, R.id.messagesOptionItemView, "field 'messagesOptionItemView' and method 'showUserMessages'");
        target.messagesOptionItemView = Utils.castView(view, R.id.messagesOptionItemView, "field 'messagesOptionItemView'", OptionItemView.class);
        messagesOptionItemViewBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showUserMessages();
            }
        });
        view = Utils.findRequiredView(source, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView' and method 'showMyQRCode'");
        target.qrCodeOptionItemView = Utils.castView(view, R.id.qrCodeOptionItemView, "field 'qrCodeOptionItemView'", OptionItemView.class);
        qrCodeOptionItemViewBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyQRCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.momentButton, "field 'momentButton' and method 'moment'");
        target.momentButton = view;
        momentButtonBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moment();
            }
        });
        target.favContactTextView = Utils.findRequiredViewAsType(source, R.id.favContactTextView, "field 'favContactTextView'", TextView.class);
        // The field and the click method share the name myimg; the field holds the ImageView, the
        // method runs on click.
        view = Utils.findRequiredView(source, R.id.myimg, "field 'myimg' and method 'myimg'");
        target.myimg = Utils.castView(view, R.id.myimg, "field 'myimg'", ImageView.class);
        myimgBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.myimg();
            }
        });
        // linear1 and linear2 are bound for the fragment's use but get no listener and so have no
        // *Bound field.
        target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear1, "field 'linear1'", LinearLayout.class);
        target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear2, "field 'linear2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.llnc, "field 'llnc' and method 'setnc'");
        target.llnc = Utils.castView(view, R.id.llnc, "field 'llnc'", LinearLayout.class);
        llncBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setnc();
            }
        });
        view = Utils.findRequiredView(source, R.id.llewm, "field 'llewm' and method 'showewm'");
        target.llewm = Utils.castView(view, R.id.llewm, "field 'llewm'", LinearLayout.class);
        llewmBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showewm();
            }
        });
        view = Utils.findRequiredView(source, R.id.llzh, "field 'llzh' and method 'setzh'");
        target.llzh = Utils.castView(view, R.id.llzh, "field 'llzh'", LinearLayout.class);
        llzhBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setzh();
            }
        });
        view = Utils.findRequiredView(source, R.id.llphone, "field 'llphone' and method 'setphone'");
        target.llphone = Utils.castView(view, R.id.llphone, "field 'llphone'", LinearLayout.class);
        llphoneBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setphone();
            }
        });
        // llyaoqing is bound without a listener, while the yqcode view inside the same area is the
        // one that handles clicks.
        target.llyaoqing = Utils.findRequiredViewAsType(source, R.id.llyaoqing, "field 'llyaoqing'", LinearLayout.class);
        target.nicheng = Utils.findRequiredViewAsType(source, R.id.nicheng, "field 'nicheng'", TextView.class);
        target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
        target.phonenum = Utils.findRequiredViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);
        // Last binding; the listener calls YqClick exactly as the method is named on the fragment.
        view = Utils.findRequiredView(source, R.id.yqcode, "field 'yqcode' and method 'YqClick'");
        target.yqcode = Utils.castView(view, R.id.yqcode, "field 'yqcode'", TextView.class);
        yqcodeBound = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.YqClick();
            }
        });
    }

    /**
     * Subclasses that override this must call super so the fields and listeners are still
     * released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copy to a local first so the fields can be cleared through it after this.target is set
        // to null.
        UserInfoFragment target = this.target;
        // Guards against a double unbind; the null target left by the first call makes the second
        // throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the binding no longer holds the fragment even if a later
        // step throws.
        this.target = null;

        // Nulls all 25 view fields, including those bound without listeners, so the fragment holds
        // no view references after unbind.
        target.portraitImageView = null;
        target.titleTextView = null;
        target.displayNameTextView = null;
        target.groupAliasTextView = null;
        target.accountTextView = null;
        target.chatButton = null;
        target.voipChatButton = null;
        target.inviteButton = null;
        target.aliasOptionItemView = null;
        target.messagesOptionItemView = null;
        target.qrCodeOptionItemView = null;
        target.momentButton = null;
        target.favContactTextView = null;
        target.myimg = null;
        target.linear1 = null;
        target.linear2 = null;
        target.llnc = null;
        target.llewm = null;
        target.llzh = null;
        target.llphone = null;
        target.llyaoqing = null;
        target.nicheng = null;
        target.zhanghao = null;
        target.phonenum = null;
        target.yqcode = null;

        // Only the 14 clickable views are detached; setting the listener to null drops the
        // anonymous listener, which itself holds the fragment.
        portraitImageViewBound.setOnClickListener(null);
        portraitImageViewBound = null;
        chatButtonBound.setOnClickListener(null);
        chatButtonBound = null;
        voipChatButtonBound.setOnClickListener(null);
        voipChatButtonBound = null;
        inviteButtonBound.setOnClickListener(null);
        inviteButtonBound = null;
        aliasOptionItemViewBound.setOnClickListener(null);
        aliasOptionItemViewBound = null;
        messagesOptionItemViewBound.setOnClickListener(null);
        messagesOptionItemViewBound = null;
        qrCodeOptionItemViewBound.setOnClickListener(null);
        qrCodeOptionItemViewBound = null;
        momentButtonBound.setOnClickListener(null);
        momentButtonBound = null;
        myimgBound.setOnClickListener(null);
        myimgBound = null;
        llncBound.setOnClickListener(null);
        llncBound = null;
        llewmBound.setOnClickListener(null);
        llewmBound = null;
        llzhBound.setOnClickListener(null);
        llzhBound = null;
        llphoneBound.setOnClickListener(null);
        llphoneBound = null;
        yqcodeBound.setOnClickListener(null);
        yqcodeBound = null;
    }
}
