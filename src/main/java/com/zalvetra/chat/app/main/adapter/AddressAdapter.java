/*
 * Shows each address in a swipeable row and reports taps back to one Callbacks object. A tap on
 * the row itself calls CopyClick, and a tap on the trash view calls click; both pass the row's
 * current layout position. setCall must supply the callback before any tap, because both handlers
 * call it without a null check.
 */
package com.zalvetra.chat.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvetra.chat.R;
import com.zalvetra.chat.app.model.AddresslistResult;
import com.zalvetra.chat.app.view.SwipeDragLayout;

public class AddressAdapter  extends BaseQuickAdapter<AddresslistResult, BaseViewHolder> {
    /**
     * Set only by setCall. It is read when a tap happens, not at bind time, so replacing it later
     * also takes effect for rows already bound.
     */
    Callbacks utileCall;
    public AddressAdapter() {
        super(R.layout.uaddress_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,AddresslistResult item) {
        SwipeDragLayout sample = helper.getView(R.id.sample);
        TextView trash = helper.getView(R.id.trash);
        // A row view is bound again each time it is reused: its listener, which reads the
        // holder's position, is added on the first bind only.
        if (sample.getTag() == null) {
            sample.setTag(helper);
            sample.addListener(new SwipeDragLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeDragLayout layout) {

                }

                @Override
                public void onStartClose(SwipeDragLayout layout) {

                }

                @Override
                public void onUpdate(SwipeDragLayout layout, float percent) {

                }

                @Override
                public void onOpened(SwipeDragLayout layout) {

                }

                @Override
                public void onClosed(SwipeDragLayout layout) {

                }

                @Override
                public void onCancel(SwipeDragLayout layout) {

                }

                @Override
                public void onClick(SwipeDragLayout layout) {
                    // The holder saved with this listener stays with the view, so the position
                    // read here is the row's place at tap time, even after inserts or removals.
                    utileCall.CopyClick(helper.getLayoutPosition());
                }
            });
        }
        helper.setText(R.id.name,item.getAddress());
        // Unlike the swipe listener, this one is replaced on every bind; setOnClickListener keeps
        // only the latest, so handlers do not pile up.
        trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                utileCall.click(trash,helper.getLayoutPosition());
            }
        });

    }
    public void setCall(AddressAdapter.Callbacks callback) {
        this.utileCall = callback;
    }


    public interface Callbacks {
        void click(View v, int position);
        void CopyClick( int position);

    }

}
