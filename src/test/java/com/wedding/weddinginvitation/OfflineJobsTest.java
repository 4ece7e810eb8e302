/*
 * Runs the screens under Robolectric with no content server. Most tests call offline() so
 * MainActivity skips the fetch; the server-down test lets the fetch fail instead. Grids are driven
 * through the chooser, and cards are checked by drawable id or by center pixel.
 */
package com.wedding.weddinginvitation;

import static com.wedding.weddinginvitation.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wedding.weddinginvitation.activity.MainActivity;
import com.wedding.weddinginvitation.main.ArtworkCatalog;
import com.wedding.weddinginvitation.main.CreateCardActivity;

import app.artwork.ArtworkFragment;
import app.artwork.ArtworkPickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The jobs on the bundled art, offline or with the content server down. */
@RunWith(RobolectricTestRunner.class)
public class OfflineJobsTest {

    /**
     * The count of background names ahead of the stickers in CreateCardActivity's chooser, so
     * STICKERS + 7 is sticker category 7.
     */
    static final int STICKERS = 15;

    static int shownResource(RecyclerView grid, int position) {
        // getCreatedFromResId reports the id passed to setImageResource, which is how a bundled
        // cell is drawn.
        return shadowOf(((ImageView) grid.findViewHolderForAdapterPosition(position).itemView).getDrawable()).getCreatedFromResId();
    }

    static int resourcePixel(int resourceId) {
        // Uses cardView's resources, so a CreateCardActivity must already have been created.
        return centerPixel(BitmapFactory.decodeResource(CreateCardActivity.cardView.getResources(), resourceId));
    }

    static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    @Test
    public void categoriesShowTheirOwnBundledArt() throws Exception {
        offline();
        RecyclerView backgrounds = choose(launch(), 3);
        // Backgrounds use 3 columns and stickers 4; position 3 should show the Cats art.
        assertEquals(3, ((GridLayoutManager) backgrounds.getLayoutManager()).getSpanCount());
        assertEquals(ArtworkCatalog.catsResources.length, backgrounds.getAdapter().getItemCount());
        assertEquals(ArtworkCatalog.catsResources[1], shownResource(backgrounds, 1));

        RecyclerView stickers = choose(Robolectric.buildActivity(CreateCardActivity.class).setup().get(), STICKERS + 7);
        assertEquals(4, ((GridLayoutManager) stickers.getLayoutManager()).getSpanCount());
        assertEquals(ArtworkCatalog.partyStickers.length, stickers.getAdapter().getItemCount());
        assertEquals(ArtworkCatalog.partyStickers[1], shownResource(stickers, 1));
    }

    @Test
    public void withTheServerDownBackgroundsFallBackToBirthdayAndStickersToTheirOwn() throws Exception {
        // No offline() and no server started, so loadContent's fetch fails and dataList is left
        // empty.
        MainActivity main = launch();
        assertTrue(MainActivity.dataList.isEmpty());
        RecyclerView backgrounds = choose(main, 4);
        // Position 4 would be Chevron, yet birthdayResources is expected, because with no content
        // the picker falls back to Birthday.
        assertEquals(ArtworkCatalog.birthdayResources.length, backgrounds.getAdapter().getItemCount());
        assertEquals(ArtworkCatalog.birthdayResources[0], shownResource(backgrounds, 0));
        // so does a category that the picker does not know
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, ArtworkPickerFragment.newInstance(RecyclerView.VERTICAL, 15)).commitNow();
        settle();
        assertEquals(ArtworkCatalog.birthdayResources[0], shownResource(main.findViewById(R.id.overlay_artwork), 0));

        // Stickers do not fall back: STICKERS + 1 still shows saleStickers.
        RecyclerView stickers = choose(Robolectric.buildActivity(CreateCardActivity.class).setup().get(), STICKERS + 1);
        assertEquals(ArtworkCatalog.saleStickers.length, stickers.getAdapter().getItemCount());
        assertEquals(ArtworkCatalog.saleStickers[0], shownResource(stickers, 0));
    }

    @Test
    public void pickingABackgroundStartsACardWithIt() throws Exception {
        offline();
        MainActivity main = launch();
        // Position 2 is Brick, so tapping cell 1 should put brickResources[1] into selectedBitmap.
        tap(choose(main, 2), 1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateCardActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(CreateCardActivity.class, next).setup();
        Bitmap card = bitmap(CreateCardActivity.cardView.getBackground());
        assertEquals(resourcePixel(ArtworkCatalog.brickResources[1]), centerPixel(card));
    }

    @Test
    public void aBackgroundTapPutsItResizedOnTheCard() {
        offline();
        CreateCardActivity card = Robolectric.buildActivity(CreateCardActivity.class).setup().get();
        RecyclerView dogs = choose(card, 5);
        // a neighbouring grid made after the shown one, as a pager makes it
        card.getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, ArtworkFragment.newInstance(RecyclerView.VERTICAL, 6)).commitNow();
        tap(dogs, 0);
        Bitmap background = bitmap(CreateCardActivity.cardView.getBackground());
        // The background must be scaled to the card's size, not left at the drawable's size.
        assertEquals(CreateCardActivity.cardView.getWidth(), background.getWidth());
        assertEquals(CreateCardActivity.cardView.getHeight(), background.getHeight());
        assertEquals(resourcePixel(ArtworkCatalog.dogsResources[0]), centerPixel(background));
    }

    @Test
    public void aStickerTapAddsItToTheCard() {
        offline();
        CreateCardActivity card = Robolectric.buildActivity(CreateCardActivity.class).setup().get();
        // STICKERS + 8 is loveStickers; tapping cell 1 should add exactly one child.
        tap(choose(card, STICKERS + 8), 1);
        assertEquals(1, CreateCardActivity.cardView.getChildCount());
        Bitmap sticker = bitmap(((ImageView) CreateCardActivity.cardView.getChildAt(0)).getDrawable());
        assertEquals(resourcePixel(ArtworkCatalog.loveStickers[1]), centerPixel(sticker));
    }
}
