package com.wedding.weddinginvitation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.wedding.weddinginvitation.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app's own screens in tests: its chooser, its grids, its content server stand-in. */
public class AppDriver {

    public static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    /** Starts stubs/ContentServer.java on the port of the app's content_server address. */
    public static Process startContentServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.content_server)).getPort();
        Process server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "stubs/ContentServer.java", String.valueOf(port)).inheritIO().start();
        for (int tries = 0; tries < 200; tries++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return server;
            } catch (Exception notYet) {
                Thread.sleep(50);
            }
        }
        server.destroy();
        throw new IllegalStateException("content server did not start");
    }

    public static void stop(Process server) throws InterruptedException {
        server.destroy();
        server.waitFor();
    }

    /** Launches the app's launcher activity and waits until it shows its chooser. */
    public static MainActivity launch() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ((Spinner) main.findViewById(R.id.category_chooser)).getAdapter() != null);
        return main;
    }

    /** Picks the position in the activity's category chooser and returns the grid it shows. */
    public static RecyclerView choose(Activity activity, int position) {
        ((Spinner) activity.findViewById(R.id.category_chooser)).setSelection(position);
        settle();
        return activity.findViewById(R.id.overlay_artwork);
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds, while background threads work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int tries = 0; tries < 500 && !condition.getAsBoolean(); tries++) {
            Thread.sleep(20);
            settle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    public static int centerPixel(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    public static Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }
}
