package adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The sticker grid's cells: as ArtworkAdapter's, remote stickers saved in a folder named by the
 * sticker type.
 */
public class StickerAdapter extends ArtworkAdapter {

    public StickerAdapter(Activity activity, int[] artworkIds, ArrayList<String> remoteStickers, String stickerType, int category) {
        super(activity, artworkIds, remoteStickers, stickerType, category);
    }
}
