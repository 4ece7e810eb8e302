/*
 * Shows one artwork category as a three-column grid and reports a tap to the hosting activity.
 * onCreateView reads the category and orientation arguments written by newInstance, chooses the
 * category's bundled resources and label, and builds an ArtworkAdapter. The adapter receives the
 * matching background entry from MainActivity.dataList.get(0) when the network receiver reports a
 * connection, and null otherwise. Any failure falls back to the birthday grid and resets the
 * category to 0. The selection callback passes the tapped position, the current category and the
 * path to the activity's ArtworkSelectionListener, without decoding anything here.
 */
package app.artwork;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.ArtworkSelectionListener;
import listener.SelectionCallback;
import com.wedding.weddinginvitation.R;
import com.wedding.weddinginvitation.activity.MainActivity;
import com.wedding.weddinginvitation.main.ArtworkCatalog;
import com.wedding.weddinginvitation.network.NetworkConnectivityReceiver;
import adapter.ArtworkAdapter;

import java.util.ArrayList;

/**
 * Unlike the fields of each instance, the resource array is static and is shared by every instance
 * of this class.
 */
public class ArtworkPickerFragment extends Fragment {

    /**
     * Read at tap time by the callback, so any change made in the catch block is what the host
     * receives.
     */
    private int category;

    /**
     * Label passed to the adapter, formed as the index plus one and a name, for example 14 gives
     * "15_Mix".
     */
    private String categoryName;
    /**
     * Static, so every onCreateView overwrites the one shared array with its own category's
     * resources; the most recently created view decides its contents.
     */
    public static int resourceIds[];
    /**
     * Read from the arguments and used in this class only by the fallback constructor.
     */
    int orientation;
    ArtworkAdapter adapter;
    RecyclerView artworkList;
    /**
     * The hosting activity, which receives every selection through onArtworkSelected.
     */
    ArtworkSelectionListener host;

    /**
     * The second argument becomes the "category" argument. Only 0 to 14 produce their own grid;
     * others get the birthday fallback.
     */
    public static ArtworkPickerFragment newInstance(int orientation, int category) {
        // Storing the values in the arguments Bundle lets them survive when the fragment manager
        // recreates the fragment.
        ArtworkPickerFragment fragment = new ArtworkPickerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", orientation);
        bundle.putInt("category", category);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Must be called after adapter is assigned, because setAdapter captures the field's current
     * value; both the normal path and the fallback call it.
     */
    private void setupGrid() {
        // Three columns, so seven items lay out as rows of 3, 3 and 1.
        artworkList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        artworkList.setHasFixedSize(true);
        artworkList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        artworkList = view.findViewById(R.id.overlay_artwork);
        // Outside the try, so an activity that does not implement ArtworkSelectionListener throws
        // ClassCastException here instead of falling back.
        host = (ArtworkSelectionListener) getActivity();

        // Without arguments from newInstance, getArguments() is null and this line throws
        // NullPointerException outside the try.
        category = this.getArguments().getInt("category");
        orientation = this.getArguments().getInt("orientation");
        try {

            // Each case sets the resources, then the label, then the adapter. For example,
            // category 5 gives dogsResources, "6_Dogs" and, when online, get_6Dogs().
            switch (category) {
                case 0:
                    resourceIds = ArtworkCatalog.birthdayResources;
                    categoryName = "1_Birthday";
                    // Online, the adapter gets the matching background entry from the first
                    // element of MainActivity.dataList; offline, that argument is null.
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_1Birthday(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;

                case 1:
                    resourceIds = ArtworkCatalog.bokehResources;
                    categoryName = "2_Bokeh";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_2Bokeh(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;

                case 2:
                    resourceIds = ArtworkCatalog.brickResources;
                    categoryName = "3_Brick";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_3Brick(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;

                case 3:
                    resourceIds = ArtworkCatalog.catsResources;
                    categoryName = "4_Cats";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_4Cats(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;

                case 4:
                    resourceIds = ArtworkCatalog.chevronResources;
                    categoryName = "5_Chevron";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_5Chevron(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 5:
                    resourceIds = ArtworkCatalog.dogsResources;
                    categoryName = "6_Dogs";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_6Dogs(), categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 6:
                    resourceIds = ArtworkCatalog.fallResources;
                    categoryName = "7_Fall";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_7Fall(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 7:
                    resourceIds = ArtworkCatalog.flowerResources;
                    categoryName = "8_Flower";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_8Flower(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 8:
                    resourceIds = ArtworkCatalog.glitterResources;
                    categoryName = "9_Glitter";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_9Glitter(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 9:
                    resourceIds = ArtworkCatalog.halloweenResources;
                    categoryName = "10_Halloween";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_10Halloween(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 10:
                    resourceIds = ArtworkCatalog.loveResources;
                    categoryName = "11_Love";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_11Love(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 11:
                    resourceIds = ArtworkCatalog.watercolorResources;
                    categoryName = "12_Watercolor";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_12Watercolor(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 12:
                    resourceIds = ArtworkCatalog.woodResources;
                    categoryName = "13_Wood";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_13Wood(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 13:
                    resourceIds = ArtworkCatalog.funResources;
                    categoryName = "14_Fun";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_14Fun(),categoryName,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                case 14:
                    resourceIds = ArtworkCatalog.mixResources;
                    categoryName = "15_Mix";
                    if (NetworkConnectivityReceiver.isConnected())
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, MainActivity.dataList.get(0).getBackground().get_15Mix(),categoryName ,category);
                    else{
                        adapter = new ArtworkAdapter(getActivity(), resourceIds, null, categoryName,category);
                    }
                    break;
                default:
                    // Values outside 0 to 14, for example 20, throw here and go to the catch, so
                    // adapter is still assigned.
                    throw new IllegalArgumentException("Unknown category " + category);
            }
            // Reached only when a case finished without throwing; otherwise the catch sets up the
            // grid.
            setupGrid();
        } catch (Exception e) {
            // Any exception while building the adapter falls back to the birthday artwork, for
            // example an empty MainActivity.dataList or an unknown category. category becomes the
            // birthday index, so the host receives the index of the artwork shown.
            category = 0;
            resourceIds = ArtworkCatalog.birthdayResources;
            adapter = new ArtworkAdapter(getActivity(), ArtworkCatalog.birthdayResources, orientation);
            setupGrid();
        }

        // Registered after the try and catch, so the callback is attached whichever branch created
        // the adapter.
        adapter.setSelectionCallback(new SelectionCallback<ArrayList<String>, Integer, String, Activity>() {

            @Override
            public void onSelected(ArrayList<String> imagePathList, Integer position, String artworkPath, Activity activity) {
                // The tapped position, the category field as it stands at tap time, and the path
                // go to the host unchanged. After a fallback, the category is 0 and the position
                // indexes the birthday array.
                host.onArtworkSelected(position, category,artworkPath);
            }
        });
        return view;
    }
}
