/*
 * Runs the app once under Robolectric with native graphics on a 360 by 640 dp screen, after
 * starting the local API server. Once the banner's first image has decoded, it walks the window's
 * views and prints every non-empty text, then draws the whole decor view into a bitmap and saves
 * it.
 */
package com.norlalio.leyou;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the stand-in web API, launches MainActivity, waits for the
 * banner, prints the texts on screen and writes target/screens/main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {
    @Test
    public void start() throws Exception {
        Stub.start();
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final Banner banner = activity.findViewById(R.id.home_banner);
        // The banner's first child is its image view; waiting for a drawable there means the slide
        // image has loaded before anything is captured, otherwise the capture would show an empty
        // banner.
        Stub.waitFor(() -> ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Sized from the root, which setup has already laid out; NATIVE graphics mode is what
        // makes draw produce real pixels here.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/main.png");
        // Creates the output folder if it is missing; the result of mkdirs is ignored, so an
        // existing folder is fine.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // Depth-first: a TextView with text is printed and not searched further; Button extends
        // TextView, so button labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
