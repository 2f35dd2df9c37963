/*
 * Binds the conference message fragment's list into its messageRecyclerView field and makes a tap
 * on the input text view call showMessageInputFragment through a debounced listener. unbind
 * reverses both and throws if called a second time.
 */
package cn.brimetec.chat.kit.voip.conference;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class ConferenceMessageFragment_ViewBinding implements Unbinder {
  private ConferenceMessageFragment target;

  private View inputView;

  @UiThread
  public ConferenceMessageFragment_ViewBinding(final ConferenceMessageFragment target, View source) {
    this.target = target;

    target.messageRecyclerView = Utils.findRequiredViewAsType(source, R.id.messageRecyclerView, "field 'messageRecyclerView'", RecyclerView.class);
    // The input view is kept only in this binding, since the fragment has no field for it, so that
    // unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.inputTextView, "method 'showMessageInputFragment'");
    inputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showMessageInputFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConferenceMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageRecyclerView = null;

    inputView.setOnClickListener(null);
    inputView = null;
  }
}
