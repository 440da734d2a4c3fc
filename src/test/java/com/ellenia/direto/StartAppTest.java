package com.ellenia.direto;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ellenia.direto.activities.MainActivity;
import com.ellenia.direto.base.AppPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app from its launcher activity against the backend stand-in, saves a
 * screenshot of the first screen to target/start-screen.png and prints the screen's visible text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends ShopTestCase {

    @Test
    public void startTheApp() throws IOException {
        // A first start: no store saved by an earlier test of this JVM (AppPreferences keeps its instance).
        AppPreferences.getInstance();
        AppPreferences.saveLong("store_id", 0L);
        AppPreferences.saveString("store_encoded", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        String text = visibleText(activity);
        System.out.println("Screenshot: " + file.getAbsolutePath());
        System.out.println("Visible text of the first screen:\n" + text);
        assertTrue(text, !text.isEmpty());
    }
}
