/*
 * Backs a RecyclerView grid whose positions split in two: below resourceIds.length a position
 * picks a bundled drawable, and from there on it picks remoteArtwork at position minus that
 * length. Binding and tapping a remote cell both go through fetch. fetch makes sure the file named
 * by savedFile exists, then runs its callback on the main thread, so a download started by binding
 * also serves a later tap. Bundled cells never touch files or the network.
 */
package adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.wedding.weddinginvitation.R;

import listener.SelectionCallback;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Grid cells: the bundled artwork in array order, then one cell for each remote address. A remote
 * image is fetched off the main thread and saved under the files folder, in a folder named by the
 * category. A tap calls back (remote list, position, saved file's path or "null", activity).
 */
public class ArtworkAdapter extends RecyclerView.Adapter<ArtworkAdapter.Cell> {

    final Activity activity;
    final int[] resourceIds;
    final ArrayList<String> remoteArtwork;
    final String folderName;
    SelectionCallback<ArrayList<String>, Integer, String, Activity> selectionCallback;

    /**
     * A null remote list becomes an empty one, so getItemCount and the position split need no null
     * checks; with it empty, every position is bundled.
     */
    public ArtworkAdapter(Activity activity, int[] resourceIds, ArrayList<String> remoteArtwork, String folderName, int category) {
        this.activity = activity;
        this.resourceIds = resourceIds;
        this.remoteArtwork = remoteArtwork == null ? new ArrayList<>() : remoteArtwork;
        this.folderName = folderName;
    }

    /**
     * Bundled artwork only.
     */
    public ArtworkAdapter(Activity activity, int[] resourceIds, int orientation) {
        this(activity, resourceIds, null, null, 0);
    }

    public void setSelectionCallback(SelectionCallback<ArrayList<String>, Integer, String, Activity> selectionCallback) {
        this.selectionCallback = selectionCallback;
    }

    @Override
    public int getItemCount() {
        // Two bundled ids and three addresses give 5 cells: positions 0 and 1 are bundled, and 2
        // to 4 are remote at list indexes 0 to 2.
        return resourceIds.length + remoteArtwork.size();
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Cell((ImageView) LayoutInflater.from(activity).inflate(R.layout.item_artwork, parent, false));
    }

    @Override
    public void onBindViewHolder(Cell cell, int position) {
        ImageView image = (ImageView) cell.itemView;
        // The position is read at click time, not taken from the bind, so a cell that has moved
        // since binding reports where it is now.
        image.setOnClickListener(v -> select(cell.getBindingAdapterPosition()));
        if (position < resourceIds.length) {
            image.setImageResource(resourceIds[position]);
            return;
        }
        image.setImageDrawable(null);
        fetch(position, () -> {
            // A download may end after the holder has been rebound elsewhere, so the image is set
            // only if the holder still shows this position.
            if (cell.getBindingAdapterPosition() == position)
                image.setImageBitmap(BitmapFactory.decodeFile(savedFile(position).getPath()));
        });
    }

    void select(int position) {
        if (position < resourceIds.length)
            selectionCallback.onSelected(remoteArtwork, position, "null", activity);
        else
            fetch(position, () -> selectionCallback.onSelected(remoteArtwork, position, savedFile(position).getPath(), activity));
    }

    File savedFile(int position) {
        String address = remoteArtwork.get(position - resourceIds.length);
        // Folder 1_Birthday and an address ending in /img/rose.png give
        // getFilesDir()/1_Birthday/rose.png.
        return new File(new File(activity.getFilesDir(), folderName), Uri.parse(address).getLastPathSegment());
    }

    /**
     * Runs then on the main thread once the remote cell's file is saved, fetching it first on a
     * background thread where it is not.
     */
    void fetch(int position, Runnable then) {
        File file = savedFile(position);
        if (file.exists()) {
            then.run();
            return;
        }
        String address = remoteArtwork.get(position - resourceIds.length);
        new Thread(() -> {
            try {
                file.getParentFile().mkdirs();
                // The download goes to a temporary file in the same folder and is renamed into
                // place only when complete, so file.exists() never sees a partial image under the
                // final name.
                File part = File.createTempFile("fetch", null, file.getParentFile());
                try (InputStream in = new URL(address).openStream()) {
                    Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                if (part.renameTo(file))
                    activity.runOnUiThread(then);
            } catch (IOException e) {
                // A failed download is only logged and the callback never runs, so the cell stays
                // blank and the tap does nothing.
                e.printStackTrace();
            }
        }).start();
    }

    static class Cell extends RecyclerView.ViewHolder {

        Cell(ImageView image) {
            super(image);
        }
    }
}
