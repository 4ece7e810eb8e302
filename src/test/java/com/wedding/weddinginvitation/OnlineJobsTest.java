package com.wedding.weddinginvitation;

import static com.wedding.weddinginvitation.AppDriver.*;
import static com.wedding.weddinginvitation.OfflineJobsTest.STICKERS;
import static com.wedding.weddinginvitation.OfflineJobsTest.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wedding.weddinginvitation.activity.MainActivity;
import com.wedding.weddinginvitation.main.ArtworkCatalog;
import com.wedding.weddinginvitation.main.CreateCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The jobs on the remote art, with the content server stand-in running. */
@RunWith(RobolectricTestRunner.class)
public class OnlineJobsTest {

    /**
     * A new server process for each test, stopped in stopServer even when the test fails.
     */
    Process server;
    MainActivity main;

    @Before
    public void startLoaded() throws Exception {
        server = startContentServer();
        main = launch();
    }

    @After
    public void stopServer() throws Exception {
        stop(server);
    }

    static int stubPixel(String file) {
        // The path is relative to the working directory, so tests must run from the project
        // folder.
        return centerPixel(BitmapFactory.decodeFile("stubs/content/" + file));
    }

    static ImageView loadedCell(RecyclerView grid, int position) throws InterruptedException {
        ImageView cell = (ImageView) grid.findViewHolderForAdapterPosition(position).itemView;
        // The drawable can still be null right after the view holder is bound, so this waits until
        // it is set.
        waitFor(() -> cell.getDrawable() != null);
        return cell;
    }

    @Test
    public void loadsTheListThenShowsAndPicksRemoteBackgrounds() throws Exception {
        // The counts match the stub files: two birthday backgrounds, one mix, and no brick folder,
        // so that list is null.
        assertEquals(2, MainActivity.dataList.get(0).getBackground().get_1Birthday().size());
        assertEquals(1, MainActivity.dataList.get(0).getBackground().get_15Mix().size());
        assertNull(MainActivity.dataList.get(0).getBackground().get_3Brick());
        assertEquals(2, MainActivity.contentList.get(0).getSticker().getStickerOffer().size());

        RecyclerView grid = choose(main, 0);
        int bundled = ArtworkCatalog.birthdayResources.length;
        // Remote items come after the bundled ones: with 10 bundled, position 10 is a.png, 11 is
        // b.png, and the count is 12.
        assertEquals(bundled + 2, grid.getAdapter().getItemCount());
        assertEquals(stubPixel("background/1_Birthday/a.png"), centerPixel(bitmap(loadedCell(grid, bundled).getDrawable())));

        tap(grid, bundled + 1);
        // A started activity marks the end of the pick.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        File saved = new File(main.getFilesDir(), "1_Birthday/b.png");
        assertEquals(stubPixel("background/1_Birthday/b.png"), centerPixel(BitmapFactory.decodeFile(saved.getPath())));
        assertEquals(stubPixel("background/1_Birthday/b.png"), centerPixel(ArtworkCatalog.selectedBitmap));
    }

    @Test
    public void stickerCategoriesShowAndAddRemoteStickers() throws Exception {
        CreateCardActivity card = Robolectric.buildActivity(CreateCardActivity.class).setup().get();
        RecyclerView grid = choose(card, STICKERS);
        int bundled = ArtworkCatalog.offerStickers.length;
        assertEquals(bundled + 2, grid.getAdapter().getItemCount());
        loadedCell(grid, bundled + 1);
        File saved = new File(main.getFilesDir(), "sticker_offer/b.png");
        // Loading the cell already wrote the file, so deleting it here lets the next check prove
        // the tap writes it again.
        assertTrue(saved.delete());

        tap(grid, bundled + 1);
        waitFor(() -> CreateCardActivity.cardView.getChildCount() == 1);
        assertTrue(saved.isFile());
        ImageView sticker = (ImageView) CreateCardActivity.cardView.getChildAt(0);
        assertEquals(stubPixel("sticker/sticker_offer/b.png"), centerPixel(bitmap(sticker.getDrawable())));

        // The stub has one emoji sticker, so the grid holds one item past the bundled ones.
        RecyclerView emoji = choose(card, STICKERS + 13);
        assertEquals(ArtworkCatalog.emojiStickers.length + 1, emoji.getAdapter().getItemCount());
        assertEquals(stubPixel("sticker/sticker_emoji/a.png"), centerPixel(bitmap(loadedCell(emoji, ArtworkCatalog.emojiStickers.length).getDrawable())));
    }
}
