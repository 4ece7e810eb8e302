/*
 * Builds the card screen. onCreate publishes the card layout through a static field, paints
 * ArtworkCatalog.selectedBitmap as its background, and listens for a broadcast that repaints it.
 * It then fills the shared chooser with background names followed by sticker names, so one spinner
 * serves both kinds of grid. Sticker taps come back through onArtworkSelected, which places a new
 * image on the card.
 */
package com.wedding.weddinginvitation.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wedding.weddinginvitation.R;
import com.wedding.weddinginvitation.activity.MainActivity;

import app.artwork.ArtworkFragment;
import app.artwork.StickerListFragment;
import listener.ArtworkSelectionListener;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The card being made: its background is ArtworkCatalog.selectedBitmap, its stickers are child
 * views. The chooser opens each background category, then each sticker category.
 */
public class CreateCardActivity extends FragmentActivity implements ArtworkSelectionListener {

    /**
     * Static so fragments and tests can reach the card; each onCreate overwrites it with the
     * newest activity's layout.
     */
    public static FrameLayout cardView;

    /**
     * ArtworkFragment's broadcast: the new background is in ArtworkCatalog.selectedBitmap.
     */
    final BroadcastReceiver backgroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra defaults to false, so broadcasts without it leave the background alone.
            if (intent.getBooleanExtra("loadUserFrame", false))
                showBackground();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_card);
        cardView = findViewById(R.id.card);
        showBackground();
        IntentFilter filter = new IntentFilter(getPackageName() + ".USER_ACTION");
        // From API 33, RECEIVER_NOT_EXPORTED restricts delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(backgroundReceiver, filter, RECEIVER_NOT_EXPORTED);
        else
            registerReceiver(backgroundReceiver, filter);

        ArrayList<String> names = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.background_categories)));
        int backgrounds = names.size();
        names.addAll(Arrays.asList(getResources().getStringArray(R.array.sticker_categories)));
        // With 15 background names, position 14 gives ArtworkFragment category 14, while position
        // 16 gives StickerListFragment category 1.
        MainActivity.showChooser(this, names, position -> position < backgrounds
                ? ArtworkFragment.newInstance(RecyclerView.VERTICAL, position)
                : StickerListFragment.newInstance(RecyclerView.VERTICAL, position - backgrounds));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(backgroundReceiver);
        super.onDestroy();
    }

    void showBackground() {
        cardView.setBackground(new BitmapDrawable(getResources(), ArtworkCatalog.selectedBitmap));
    }

    /**
     * A sticker, with request code 33 + its category, is placed in the card's middle.
     */
    @Override
    public void onArtworkSelected(int position, int category, String path) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(path.equals("null")
                ? BitmapFactory.decodeResource(getResources(), StickerListFragment.artworkIds[position])
                : BitmapFactory.decodeFile(path));
        // Each tap adds another centered child and nothing removes earlier ones, so stickers stack
        // in the middle.
        cardView.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
