package com.wedding.weddinginvitation;

import static com.wedding.weddinginvitation.AppDriver.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wedding.weddinginvitation.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test (its name keeps it out of the normal test run): starts the content server
 * stand-in, launches the app's launcher activity in Robolectric and writes its screen to
 * target/start-screen.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Process server = startContentServer();
        try {
            MainActivity main = launch();
            ViewGroup grid = main.findViewById(R.id.overlay_artwork);
            waitFor(() -> ((ImageView) grid.getChildAt(grid.getChildCount() - 1)).getDrawable() != null);
            View screen = main.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } finally {
            stop(server);
        }
    }
}
