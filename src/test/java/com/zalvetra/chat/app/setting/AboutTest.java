/*
 * Checks the About screen: its info text ends with the build's version name. Once the server texts
 * are stored, each of its three rows starts a web screen whose title and URL match that row.
 */
package com.zalvetra.chat.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.BuildConfig;
import com.zalvetra.chat.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AboutTest extends AppTestBase {

    @Test
    public void showsVersionAndServerTexts() {
        AboutActivity about = Robolectric.setupActivity(AboutActivity.class);
        assertTrue(((TextView) about.findViewById(R.id.infoTextView)).getText().toString().endsWith(BuildConfig.VERSION_NAME));
        // The rows are clicked only after the server texts are saved under guanyu in the config
        // preferences.
        waitFor(() -> !about.getSharedPreferences("config", Context.MODE_PRIVATE).getString("guanyu", "").isEmpty());
        int[] rows = {R.id.introOptionItemView, R.id.agreementOptionItemView, R.id.privacyOptionItemView};
        String[] texts = {"关于我们", "用户协议", "隐私政策"};
        // rows and texts pair up by index; each click's started intent must carry the row's title
        // and a URL containing that same title.
        for (int i = 0; i < rows.length; i++) {
            click(about.findViewById(rows[i]));
            Intent web = shadowOf(about).getNextStartedActivity();
            assertEquals(texts[i], web.getStringExtra("titlebar_content"));
            assertTrue(web.getStringExtra("webUrl").contains(texts[i]));
        }
    }
}
