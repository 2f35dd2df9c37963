/*
 * Looks up SetGroupRemarkActivity's remark EditText under the given root and clears it on
 * unbind(). Unlike the name and announcement bindings, this one attaches no text listener.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class SetGroupRemarkActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SetGroupRemarkActivity target;

  @UiThread
  public SetGroupRemarkActivity_ViewBinding(SetGroupRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetGroupRemarkActivity_ViewBinding(SetGroupRemarkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.remarkEditText = Utils.findRequiredViewAsType(source, R.id.remarkEditText, "field 'remarkEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    SetGroupRemarkActivity target = this.target;
    // A repeated unbind() throws here instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkEditText = null;

    // The parent unbind() runs last, after this class has released its own field.
    super.unbind();
  }
}
