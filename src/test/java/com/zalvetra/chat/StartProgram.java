/*
 * Starts the test server, then follows the launcher's chain of screens and dumps the one left
 * standing. Each activity is built from the intent Android would use: first the package's launch
 * intent, then, while the current screen is finishing, the intent it started. The main looper is
 * then run once so posted work has finished before printTexts walks the view tree and the decor
 * view is drawn into a bitmap; the class's NATIVE graphics mode lets that drawing produce real
 * pixels. The server is stopped at the end of start.
 */
package com.zalvetra.chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvetra.chat.app.BaseApp;
import com.zalvetra.chat.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): runs the server stand-in, launches the app's launcher activity
 * as Android would, prints the texts on its screen and writes a picture of it to target/screen.png.
 * Not a test: surefire runs it only when named with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The server address must be set as a system property before the application object is
        // first created, so the app picks it up.
        AppServer server = AppServer.start();
        System.setProperty(BaseApp.SETTING_SERVER, server.url());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Follow the screens a launcher hands on to, as Android would show them.
        Intent next;
        // A launcher that forwards (finishes and starts another screen) is followed step by step;
        // the loop stops at the first screen that stays open or starts nothing.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(screen);
        File png = new File("target/screen.png");
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap rejects a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the component name in the intent; the cast is unchecked and
        // relies on that name being an Activity.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in brackets, e.g. "[Phone]"; any other TextView
            // prints its text as is, so an empty one is then dropped by the length check below.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : "[" + text.getHint() + "]";
            if (shown != null && shown.length() > 0) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
