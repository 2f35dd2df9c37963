package com.zalvetra.chat.app.utile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.zalvetra.chat.AppTestBase;
import com.zalvetra.chat.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class UtilesTest extends AppTestBase {

    @Test
    public void masksPhoneAndComparesVersions() {
        assertEquals("138****5678", Utiles.phonenum("13812345678"));
        assertTrue(Utiles.getVersionCompare("1.2", "1.3"));
        assertFalse(Utiles.getVersionCompare("1.10", "1.9"));
        assertTrue(Utiles.getVersionCompare("1.2", "1.2.1"));
        assertFalse(Utiles.getVersionCompare("1.3.4", "1.3.4"));
    }

    @Test
    public void copiesToClipboard() {
        Context context = RuntimeEnvironment.getApplication();
        Utiles.copy("INV123", context);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void gradientTextSetsAndClearsShader() {
        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.setText("邀请码");
        TextViewUtil.setTextColorGradient(text, R.color.blue4, R.color.color_00080);
        assertNotNull(text.getPaint().getShader());
        TextViewUtil.clearTextColorGradient(text);
        assertNull(text.getPaint().getShader());
    }
}
