/*
 * Shows the favorites screen: it inflates the layout, lets the ImmersionBar library adjust the
 * toolbar for the status bar, closes the screen on a tap of fanhui, and puts a new
 * FavoriteListFragment into the container.
 */
package cn.brimetec.chat.kit.favorite;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import cn.brimetec.chat.kit.R;

import com.gyf.immersionbar.ImmersionBar;

public class FavoriteListActivity extends AppCompatActivity {

    Toolbar toolbar;
    ImageView fanhui;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_collect);

        toolbar = findViewById(R.id.toolbar);
        fanhui = findViewById(R.id.fanhui);

        ImmersionBar.with(this).titleBar(toolbar).init();

        // Tapping this view only finishes the activity and returns no result.
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This runs again on every onCreate, including after a configuration change, so the
        // fragment that was restored is replaced with a fresh one.
        getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.containerFrameLayout, new FavoriteListFragment())
            .commit();
    }
}
