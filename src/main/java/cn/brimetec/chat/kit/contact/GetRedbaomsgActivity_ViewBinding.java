/*
 * Copies the fifteen views the red packet detail screen uses into its fields, after the base
 * activity binding has bound its own, and clears them on unbind. Each lookup is required, so a
 * missing id or a view of another type fails in the constructor with an exception naming the
 * field.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GetRedbaomsgActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private GetRedbaomsgActivity target;

    @UiThread
    public GetRedbaomsgActivity_ViewBinding(GetRedbaomsgActivity target) {
        // Without an explicit root, views are searched in the window's decor view, which spans the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetRedbaomsgActivity_ViewBinding(GetRedbaomsgActivity target, View source) {
        // The base binding runs first, so its views are set before this class's lookups start.
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.sendheadimg = Utils.findRequiredViewAsType(source, R.id.sendheadimg, "field 'sendheadimg'", ImageView.class);
        target.sendname = Utils.findRequiredViewAsType(source, R.id.sendname, "field 'sendname'", TextView.class);
        target.hbmoney = Utils.findRequiredViewAsType(source, R.id.hbmoney, "field 'hbmoney'", TextView.class);
        target.hbnum = Utils.findRequiredViewAsType(source, R.id.hbnum, "field 'hbnum'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
        target.tv_cun = Utils.findRequiredViewAsType(source, R.id.tv_cun, "field 'tv_cun'", TextView.class);
        target.singnametext = Utils.findRequiredViewAsType(source, R.id.singnametext, "field 'singnametext'", TextView.class);
        target.singtimes = Utils.findRequiredViewAsType(source, R.id.singtimes, "field 'singtimes'", TextView.class);
        target.singlingqumoney = Utils.findRequiredViewAsType(source, R.id.singlingqumoney, "field 'singlingqumoney'", TextView.class);
        target.singheadimg = Utils.findRequiredViewAsType(source, R.id.singheadimg, "field 'singheadimg'", ImageView.class);
        target.linears = Utils.findRequiredViewAsType(source, R.id.linears, "field 'linears'", LinearLayout.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.remarkss = Utils.findRequiredViewAsType(source, R.id.remarkss, "field 'remarkss'", TextView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GetRedbaomsgActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.sendheadimg = null;
        target.sendname = null;
        target.hbmoney = null;
        target.hbnum = null;
        target.tv_unit = null;
        target.tv_cun = null;
        target.singnametext = null;
        target.singtimes = null;
        target.singlingqumoney = null;
        target.singheadimg = null;
        target.linears = null;
        target.refresh = null;
        target.remarkss = null;
        target.recycle = null;

        // This class's fields are cleared before the base binding clears its own, the reverse of
        // the binding order.
        super.unbind();
    }
}
