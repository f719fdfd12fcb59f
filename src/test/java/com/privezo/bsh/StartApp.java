/*
 * Runs MainActivity on a 360×640 dp screen with native graphics and waits until the product list
 * has items, plus a fixed two seconds. It then lays out the window, prints each visible text and
 * writes the window to a PNG. printTexts walks the view tree depth first.
 */
package com.privezo.bsh;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privezo.bsh.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The README's start command: the launcher activity against the stub server, its texts printed and a
 * screenshot saved to target/screenshots/main.png. Not a test (surefire runs it only when named).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        RecyclerView products = activity.findViewById(R.id.recyclerview);
        waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() > 0);
        // A fixed 2000 ms of wall-clock time, polled through waitFor.
        long imagesLoaded = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > imagesLoaded);
        // Measures and lays out the decor view at its current size with exact specs, so the tree
        // is drawn at the window's size.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/main.png");
        // FileOutputStream does not create folders, so target/screenshots is made first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped; TextView subclasses such as buttons are printed too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
