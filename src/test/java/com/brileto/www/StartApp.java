package com.brileto.www;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): the server stand-in, then the launcher activity under Robolectric; prints
 * the screen that is showing once the looper has run, and writes target/screen.png of it.
 * Run by `mvn test -Pstart`; not part of the tests.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity screen = launch();
        idleFor(1500);
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            screen = start(next);
            idleFor(1500);
        }
        // Lets replies from the network and image loads arrive.
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idleFor(50);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Showing: " + screen.getClass().getName());
        System.out.println(visibleText(root));
        try {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen.png");
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("Picture: " + png.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No picture: " + e);
        }
    }
}
