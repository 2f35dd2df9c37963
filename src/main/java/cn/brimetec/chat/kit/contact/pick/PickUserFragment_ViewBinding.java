/*
 * Connects a PickUserFragment to its layout. The base user-list binding attaches its own views
 * first. This binding then stores the picked-user list, the search box, the search frame and the
 * hint view into the fragment's fields. The search box's focus changes and edits are routed to the
 * fragment's own handlers. unbind clears everything in the reverse order and may run only once.
 */
package cn.brimetec.chat.kit.contact.pick;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.BaseUserListFragment_ViewBinding;

public class PickUserFragment_ViewBinding extends BaseUserListFragment_ViewBinding {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private PickUserFragment target;

    /**
     * Both are kept so unbind can detach the exact listener instances, because
     * removeTextChangedListener only removes the same watcher object that was added.
     */
    private View searchEditTextView;
    private TextWatcher searchEditTextWatcher;

    @UiThread
    public PickUserFragment_ViewBinding(final PickUserFragment target, View source) {
        // The base binding runs first, so its views are bound before these lookups; any missing
        // required view throws an error that names the description text.
        super(target, source);

        this.target = target;

        target.pickedUserRecyclerView = Utils.findRequiredViewAsType(source, R.id.pickedUserRecyclerView, "field 'pickedUserRecyclerView'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText', method 'onSearchEditTextFocusChange', and method 'search'");
        target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);
        searchEditTextView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onSearchEditTextFocusChange(p0, p1);
            }
        });
        searchEditTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Only afterTextChanged forwards anything, and it passes the whole current
                // Editable, so search sees the final text once per edit; the other two callbacks
                // are no-ops.
                target.search(p0);
            }
        };
        ((TextView) view).addTextChangedListener(searchEditTextWatcher);
        target.searchUserFrameLayout = Utils.findRequiredViewAsType(source, R.id.searchFrameLayout, "field 'searchUserFrameLayout'", FrameLayout.class);
        target.hintView = Utils.findRequiredView(source, R.id.hint_view, "field 'hintView'");
    }

    @Override
    public void unbind() {
        // Clearing this.target before any other work makes a repeated unbind throw instead of
        // running the cleanup twice.
        PickUserFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pickedUserRecyclerView = null;
        target.searchEditText = null;
        target.searchUserFrameLayout = null;
        target.hintView = null;

        searchEditTextView.setOnFocusChangeListener(null);
        ((TextView) searchEditTextView).removeTextChangedListener(searchEditTextWatcher);
        searchEditTextWatcher = null;
        searchEditTextView = null;

        // The base binding is cleared last, mirroring the constructor, which bound it first.
        super.unbind();
    }
}
