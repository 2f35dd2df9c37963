/*
 * Butter Knife binding for RedpackageActivity. The constructor looks up each required view by id
 * in source, which is the window's decor view when none is given, and assigns it to the activity's
 * field. The lookup fails if a view is absent or of the wrong type. unbind clears those fields and
 * the stored target, then lets the base binding clear its own.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class RedpackageActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private RedpackageActivity target;

  @UiThread
  public RedpackageActivity_ViewBinding(RedpackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedpackageActivity_ViewBinding(RedpackageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.llnum = Utils.findRequiredViewAsType(source, R.id.llnum, "field 'llnum'", LinearLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    target.sendhb = Utils.findRequiredViewAsType(source, R.id.sendhb, "field 'sendhb'", TextView.class);
    target.llfm = Utils.findRequiredViewAsType(source, R.id.llfm, "field 'llfm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RedpackageActivity target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.llnum = null;
    target.money = null;
    target.content = null;
    target.allmoney = null;
    target.sendhb = null;
    target.llfm = null;

    super.unbind();
  }
}
