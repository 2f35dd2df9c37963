/*
 * Wires SetGroupNameActivity's name EditText and calls target.onTextChanged() each time its text
 * changes, using a TextWatcher whose other two callbacks do nothing. unbind() nulls the field,
 * detaches that watcher from the stored view, and then calls WfcBaseActivity_ViewBinding.unbind().
 */
package cn.brimetec.chat.kit.group;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class SetGroupNameActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetGroupNameActivity target;

  private View view7f0901e7;
  private TextWatcher view7f0901e7TextWatcher;

  @UiThread
  public SetGroupNameActivity_ViewBinding(SetGroupNameActivity target) {
    // Uses the decor view as the search root. Calling this before the content view is set makes
    // the required nameEditText lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGroupNameActivity_ViewBinding(final SetGroupNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nameEditText, "field 'nameEditText' and method 'onTextChanged'");
    target.nameEditText = Utils.castView(view, R.id.nameEditText, "field 'nameEditText'", EditText.class);
    // The view is stored so unbind() can remove the watcher from this same view even after
    // nameEditText on the target has been cleared.
    view7f0901e7 = view;
    view7f0901e7TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0901e7TextWatcher);
  }

  @Override
  public void unbind() {
    SetGroupNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEditText = null;

    ((TextView) view7f0901e7).removeTextChangedListener(view7f0901e7TextWatcher);
    view7f0901e7TextWatcher = null;
    view7f0901e7 = null;

    super.unbind();
  }
}
