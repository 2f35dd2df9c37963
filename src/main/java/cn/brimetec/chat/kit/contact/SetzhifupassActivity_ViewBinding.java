/*
 * Binds the views of a SetzhifupassActivity layout into the activity's fields and sends clicks on
 * zfpassgetcode, zfpasspost and setpass to requestAuthCode, zfpasspost and setpassword. unbind
 * undoes all of this. The two-argument constructor calls the superclass first, so the
 * WfcBaseActivity_ViewBinding bindings are made before these. unbind clears this class's fields
 * and listeners and then calls super.unbind last. A binding can be unbound only once.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class SetzhifupassActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind runs. A null value here means the bindings were already
   * cleared.
   */
  private SetzhifupassActivity target;

  /**
   * The clickable views are kept here as well as in the activity's fields. unbind nulls those
   * fields first and still needs these references to remove the listeners.
   */
  private View zfpassgetcodeView;

  private View zfpasspostView;

  private View setpassView;

  @UiThread
  public SetzhifupassActivity_ViewBinding(SetzhifupassActivity target) {
    // With no source view given, the activity window's decor view is the root searched for every
    // id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetzhifupassActivity_ViewBinding(final SetzhifupassActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view has another
    // type. The quoted description names the field in that error.
    target.zfpassphonenum = Utils.findRequiredViewAsType(source, R.id.zfpassphonenum, "field 'zfpassphonenum'", TextView.class);
    target.zfpassyzm = Utils.findRequiredViewAsType(source, R.id.zfpassyzm, "field 'zfpassyzm'", EditText.class);
    target.zfpassnewpass = Utils.findRequiredViewAsType(source, R.id.zfpassnewpass, "field 'zfpassnewpass'", EditText.class);
    target.zfagainpass = Utils.findRequiredViewAsType(source, R.id.zfagainpass, "field 'zfagainpass'", EditText.class);
    // For views that also get a click handler, the lookup keeps the plain View for the listener. A
    // separate castView gives the typed field.
    View view = Utils.findRequiredView(source, R.id.zfpassgetcode, "field 'zfpassgetcode' and method 'requestAuthCode'");
    target.zfpassgetcode = Utils.castView(view, R.id.zfpassgetcode, "field 'zfpassgetcode'", TextView.class);
    zfpassgetcodeView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls requestAuthCode
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestAuthCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.zfpasspost, "field 'zfpasspost' and method 'zfpasspost'");
    target.zfpasspost = Utils.castView(view, R.id.zfpasspost, "field 'zfpasspost'", TextView.class);
    zfpasspostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zfpasspost();
      }
    });
    target.passnew = Utils.findRequiredViewAsType(source, R.id.passnew, "field 'passnew'", EditText.class);
    target.passagain = Utils.findRequiredViewAsType(source, R.id.passagain, "field 'passagain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setpass, "field 'setpass' and method 'setpassword'");
    target.setpass = Utils.castView(view, R.id.setpass, "field 'setpass'", TextView.class);
    setpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setpassword();
      }
    });
    target.mmpass = Utils.findRequiredViewAsType(source, R.id.mmpass, "field 'mmpass'", LinearLayout.class);
    target.phonepass = Utils.findRequiredViewAsType(source, R.id.phonepass, "field 'phonepass'", LinearLayout.class);
    target.floldpass = Utils.findRequiredViewAsType(source, R.id.floldpass, "field 'floldpass'", FrameLayout.class);
    target.passold = Utils.findRequiredViewAsType(source, R.id.passold, "field 'passold'", EditText.class);
  }

  @Override
  public void unbind() {
    SetzhifupassActivity target = this.target;
    // A second unbind lands here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfpassphonenum = null;
    target.zfpassyzm = null;
    target.zfpassnewpass = null;
    target.zfagainpass = null;
    target.zfpassgetcode = null;
    target.zfpasspost = null;
    target.passnew = null;
    target.passagain = null;
    target.setpass = null;
    target.mmpass = null;
    target.phonepass = null;
    target.floldpass = null;
    target.passold = null;

    // Removing the listeners stops clicks from reaching the activity after its fields are cleared.
    zfpassgetcodeView.setOnClickListener(null);
    zfpassgetcodeView = null;
    zfpasspostView.setOnClickListener(null);
    zfpasspostView = null;
    setpassView.setOnClickListener(null);
    setpassView = null;

    super.unbind();
  }
}
