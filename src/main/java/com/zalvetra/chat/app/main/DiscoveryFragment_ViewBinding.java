/*
 * Binds DiscoveryFragment's four option rows and its badge text inside the view it is given. Each
 * row gets its own no-argument handler on the fragment. There is no decor-view constructor, so the
 * fragment must pass its inflated layout. unbind clears the fields first and then detaches the
 * listeners, and it may run only once.
 */
package com.zalvetra.chat.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvetra.chat.R;

public class DiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the binding as spent.
   */
  private DiscoveryFragment target;

  private View momentOptionItemViewView;

  private View chatRoomOptionItemViewView;

  private View channelOptionItemViewView;

  private View saoyisaoView;

  /**
   * source must be the fragment's inflated layout, and each required lookup fails if its id is
   * missing there.
   */
  public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.momentOptionItemView, "field 'momentOptionItemView' and method 'moment'");
    target.momentOptionItemView = Utils.castView(view, R.id.momentOptionItemView, "field 'momentOptionItemView'", LinearLayout.class);
    momentOptionItemViewView = view;
    // The clicked view is not passed on, because each row maps to its own method: moment,
    // chatRoom, channel and saoma.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moment();
      }
    });
    view = Utils.findRequiredView(source, R.id.chatRoomOptionItemView, "field 'chatRoomOptionItemView' and method 'chatRoom'");
    target.chatRoomOptionItemView = Utils.castView(view, R.id.chatRoomOptionItemView, "field 'chatRoomOptionItemView'", LinearLayout.class);
    chatRoomOptionItemViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chatRoom();
      }
    });
    view = Utils.findRequiredView(source, R.id.channelOptionItemView, "field 'channelOptionItemView' and method 'channel'");
    target.channelOptionItemView = Utils.castView(view, R.id.channelOptionItemView, "field 'channelOptionItemView'", LinearLayout.class);
    channelOptionItemViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.channel();
      }
    });
    view = Utils.findRequiredView(source, R.id.saoyisao, "field 'saoyisao' and method 'saoma'");
    target.saoyisao = Utils.castView(view, R.id.saoyisao, "field 'saoyisao'", LinearLayout.class);
    saoyisaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saoma();
      }
    });
    // With no handler, the badge needs only a typed lookup and no stored view for unbind.
    target.badgeTextView = Utils.findRequiredViewAsType(source, R.id.badgeTextView, "field 'badgeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscoveryFragment target = this.target;
    // Throws on a second unbind instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.momentOptionItemView = null;
    target.chatRoomOptionItemView = null;
    target.channelOptionItemView = null;
    target.saoyisao = null;
    target.badgeTextView = null;

    // Listeners are reached through the stored views because the fragment's fields were nulled
    // just above.
    momentOptionItemViewView.setOnClickListener(null);
    momentOptionItemViewView = null;
    chatRoomOptionItemViewView.setOnClickListener(null);
    chatRoomOptionItemViewView = null;
    channelOptionItemViewView.setOnClickListener(null);
    channelOptionItemViewView = null;
    saoyisaoView.setOnClickListener(null);
    saoyisaoView = null;
  }
}
