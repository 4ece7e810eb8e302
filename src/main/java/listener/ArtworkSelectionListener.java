package listener;

/**
 * Implemented by the activities that host the artwork and sticker grids. The path is a saved
 * file, or the string "null" for bundled artwork.
 */
public interface ArtworkSelectionListener {

    void onArtworkSelected(int position, int category, String path);
}
