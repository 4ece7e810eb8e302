/*
 * Starts by checking connectivity. When online, loadContent runs on a background thread, parses
 * the server's JSON into Content objects, stores the result in both static lists and then posts
 * showCategories to the main thread. When offline, showCategories runs at once, so the chooser
 * appears either way. showChooser is shared with CreateCardActivity: a spinner over names whose
 * each choice swaps in a new fragment. A pick arrives in onArtworkSelected, which decodes the
 * background into ArtworkCatalog.selectedBitmap before starting the card screen.
 */
package com.wedding.weddinginvitation.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wedding.weddinginvitation.R;
import com.wedding.weddinginvitation.main.ArtworkCatalog;
import com.wedding.weddinginvitation.main.CreateCardActivity;
import com.wedding.weddinginvitation.model.Content;
import com.wedding.weddinginvitation.network.NetworkConnectivityReceiver;

import app.artwork.ArtworkPickerFragment;
import listener.ArtworkSelectionListener;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;

/**
 * The launcher: loads the content server's list when online, then shows the background picker of
 * the chosen category. A pick starts a card.
 */
public class MainActivity extends FragmentActivity implements ArtworkSelectionListener {

    /**
     * The content server's list, read through getBackground() and getSticker(). Empty offline or
     * when the fetch fails.
     */
    public static ArrayList<Content> dataList = new ArrayList<>();
    /**
     * After loadContent this holds the same list object as dataList.
     */
    public static ArrayList<Content> contentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (NetworkConnectivityReceiver.isConnected())
            new Thread(this::loadContent).start();
        else
            showCategories();
    }

    void loadContent() {
        ArrayList<Content> list = new ArrayList<>();
        // Any failure, whether connection or parsing, leaves list as the empty list made above, so
        // the grids fall back to bundled art.
        try (Reader reader = new InputStreamReader(new URL(getString(R.string.content_server) + "content").openStream())) {
            list = new Gson().fromJson(reader, new TypeToken<ArrayList<Content>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataList = list;
        contentList = list;
        // The UI work is posted to the main thread because this runs on the background thread, and
        // it runs after a failure too.
        runOnUiThread(this::showCategories);
    }

    void showCategories() {
        showChooser(this, Arrays.asList(getResources().getStringArray(R.array.background_categories)),
                position -> ArtworkPickerFragment.newInstance(RecyclerView.VERTICAL, position));
    }

    /**
     * Lists the names in the activity's chooser. A choice replaces the one fragment in its
     * container with the fragment for that position.
     */
    public static void showChooser(FragmentActivity activity, List<String> names, IntFunction<Fragment> fragmentFor) {
        Spinner chooser = activity.findViewById(R.id.category_chooser);
        chooser.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, names));
        chooser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Replacing rather than adding keeps a single fragment in the container, built
                // fresh by fragmentFor for the chosen position.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, fragmentFor.apply(position)).commit();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onArtworkSelected(int position, int category, String path) {
        // The string "null" marks bundled art, whose position indexes the picker's resourceIds;
        // any other path is a saved file. The bitmap travels in a static field because the Intent
        // carries no extras.
        ArtworkCatalog.selectedBitmap = path.equals("null")
                ? BitmapFactory.decodeResource(getResources(), ArtworkPickerFragment.resourceIds[position])
                : BitmapFactory.decodeFile(path);
        startActivity(new Intent(this, CreateCardActivity.class));
    }
}
