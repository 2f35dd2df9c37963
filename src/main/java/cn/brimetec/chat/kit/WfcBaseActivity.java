package cn.brimetec.chat.kit;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A screen with the kit's toolbar as its action bar above the layout of contentLayout(). Views
 * are bound before afterViews(); menu() names the menu to show, afterMenus() adjusts it.
 */
public abstract class WfcBaseActivity extends AppCompatActivity {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        getLayoutInflater().inflate(contentLayout(), (ViewGroup) findViewById(R.id.containerFrameLayout), true);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        if (showHomeMenuItem()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        afterViews();
    }

    protected abstract int contentLayout();

    protected void afterViews() {
    }

    protected int menu() {
        return 0;
    }

    protected void afterMenus(Menu menu) {
    }

    protected boolean showHomeMenuItem() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (menu() != 0) {
            getMenuInflater().inflate(menu(), menu);
        }
        afterMenus(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Dark status bar icons for a light bar, light icons otherwise.
     */
    public static void setStatusBarTheme(Activity activity, boolean isDark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isDark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
