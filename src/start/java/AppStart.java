/*
 * Runs the whole app in one JUnit test. It starts a MarketServer and points the exchange's REST
 * and socket addresses at it through system properties, then builds MainActivity through
 * Robolectric's full lifecycle setup. It drives the main looper for about five seconds, then
 * measures and lays out the window at a fixed size. It prints every visible non-empty text depth
 * first and draws the same tree into a bitmap before stopping the server.
 */
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kunize.cryptocurrency.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import market.MarketServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (mvn -Pstart test): opens the launcher activity under Robolectric against the
 * market stand-in, lets it run while live prices arrive, prints the screen's texts and writes a
 * screenshot to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MarketServer market = new MarketServer();
        market.start();
        // The properties are set before the activity is built.
        System.setProperty("exchange.api.url", market.restUrl());
        System.setProperty("exchange.ws.url", market.socketUrl());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 50 rounds of running queued main-thread work and then sleeping 100 ms, about 5 seconds
        // in all, let results posted from background threads reach the views.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View root = activity.getWindow().getDecorView();
        // The size is fixed at 1080×1920 to match the bitmap below, so the drawing covers the
        // laid-out window exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/screen.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + file.getAbsolutePath());
        market.shutdown();
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
