/*
 * Follows the app from SplashActivity to the first screen it settles on, for up to 20 s. Each pass
 * advances the main looper by 50 ms and sleeps 50 ms. It builds any activity started by an
 * explicit intent and prints the data of an intent that has no component. Once the screen is no
 * longer the splash, or a dialog is showing, the loop runs about one more second. The final
 * screen's texts are printed and its view is drawn into a bitmap, with a showing dialog drawn
 * centered on top, then written out as a PNG.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dramebex.gifty.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import testutil.TestApi;

/**
 * The README's start command (not a *Test, so the normal test run leaves it out): starts the API
 * replacement, launches the launcher activity as its host does, runs the main looper with the clock
 * following real time, then prints the screen reached with its texts and saves it to
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestApi.start();
        System.out.println("API replacement at " + System.getProperty("gifty.api.url"));
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Long.MAX_VALUE means not settled yet, so the loop is then bounded only by the 20 s
        // limit.
        long settleUntil = Long.MAX_VALUE;
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < Math.min(end, settleUntil); ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Sleeping as long as the looper is advanced keeps the simulated clock near real time,
            // so replies from other threads have time to arrive.
            Thread.sleep(50);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The new activity replaces screen, so later intents are read from it and the
                // splash is no longer polled.
                screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } else if (next != null) {
                System.out.println("Opens " + next.getDataString());
            }
            if (settleUntil == Long.MAX_VALUE && (!(screen instanceof SplashActivity) || dialog() != null)) {
                // Set only once: for example, leaving the splash 3 s into the run stops the loop
                // at about 4 s.
                settleUntil = System.currentTimeMillis() + 1_000;
            }
        }
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        View decor = screen.getWindow().getDecorView();
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("Dialog:");
            View top = dialog.getWindow().getDecorView();
            print(top);
            // Centers the dialog: for a 720x1280 decor (360x640 dp at xhdpi) and a 600x400 dialog
            // window, the canvas moves by (60, 440).
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File png = new File("target/start-screen.png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /**
     * Only the latest dialog counts, and only while it is showing.
     */
    private static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Prints the texts of the views shown on screen. */
    private static void print(View view) {
        // A hidden or fully clipped view is skipped together with its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
