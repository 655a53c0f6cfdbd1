/*
 * Drives one screen for inspection. start wires the panel server and database through Panel,
 * builds the activity by class name and idles the main looper. It then walks the decor view with
 * the recursive print, which also serves the latest dialog. Native graphics mode is needed so
 * drawing the decor view into a bitmap yields real pixels.
 */
package com.britetro.asmriptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import panel.PanelServer;

/**
 * The start (see README): starts the panel stand-in, seeds the database from its data file, opens
 * the screen named by -Dscreen (with -Did for the details screens) on a 960x540dp landscape screen,
 * lets it settle and prints what it shows; -Dshot=file.png also saves a picture of it. Not part of
 * the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        PanelServer panel = Panel.start();
        Panel.seed(RuntimeEnvironment.getApplication());
        String screen = System.getProperty("screen", "StreamsActivity");
        Intent intent = new Intent();
        if (System.getProperty("id") != null) {
            intent.putExtra("id", System.getProperty("id"));
        }
        // The size is set before the activity is built so layout and screenshot measure 960 by 540
        // dp. ExternalActivity also gets the television qualifier appended, since it lists
        // categories only on a television.
        RuntimeEnvironment.setQualifiers("w960dp-h540dp-land-xhdpi");
        if (screen.equals("ExternalActivity")) {
            RuntimeEnvironment.setQualifiers("+television");
        }
        // The -Dscreen value must be a simple class name in the activities package. An unknown
        // name throws ClassNotFoundException, and a class that is not an activity throws
        // ClassCastException.
        Class<? extends Activity> type = Class.forName("com.britetro.asmriptv.activities." + screen).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // A fixed 100 rounds of idling plus 30 ms sleeps give at least three seconds for panel
        // answers from background threads to be posted back and handled.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        System.out.println("==== " + screen + " ====");
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("==== dialog ====");
            print(dialog.getWindow().getDecorView(), "");
        }
        if (System.getProperty("shot") != null) {
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size, e.g. 1920 by 1080 pixels for a full
            // 960 by 540 dp window at xhdpi's density of 2. PNG is lossless, so the quality
            // argument 100 has no effect.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(System.getProperty("shot"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        panel.stop();
    }

    private static void print(View view, String indent) {
        // GONE and INVISIBLE views are skipped with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte, the resource package, is non-zero are resolved to entry names.
        // Ids made at run time, such as by View.generateViewId, have a zero top byte and no entry,
        // so they print unnamed.
        String name = view.getId() != View.NO_ID && (view.getId() >>> 24) != 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name + ": " + ((TextView) view).getText());
        } else if (view instanceof RatingBar) {
            System.out.println(indent + "RatingBar " + name + ": " + ((RatingBar) view).getRating() + " of 5");
        } else if (view instanceof ImageView) {
            System.out.println(indent + "ImageView " + name);
        } else if (!name.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + name);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children are indented one step further only under a named view, so unnamed
                // wrapper layouts add no depth.
                print(group.getChildAt(i), name.isEmpty() ? indent : indent + "  ");
            }
        }
    }
}
