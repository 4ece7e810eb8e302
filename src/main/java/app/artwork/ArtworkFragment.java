/*
 * Shows one artwork category as a three-column grid and turns a tap into the card's background
 * bitmap. onCreateView reads the category and orientation that newInstance saved, picks that
 * category's bundled resource array and label, and builds an ArtworkAdapter. When the network
 * receiver reports a connection, the adapter also gets the matching background entry from the
 * first item of MainActivity.dataList. Any failure there falls back to the birthday artwork. The
 * selection callback registered afterwards decodes the tapped image, sizes it to
 * CreateCardActivity.cardView, stores it in ArtworkCatalog.selectedBitmap and only then sends a
 * USER_ACTION broadcast, so the bitmap is stored before the broadcast goes out.
 */
package app.artwork;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import com.wedding.weddinginvitation.main.CreateCardActivity;
import com.wedding.weddinginvitation.network.NetworkConnectivityReceiver;
import com.wedding.weddinginvitation.utility.BitmapUtils;
import adapter.ArtworkAdapter;

import java.util.ArrayList;

/**
 * Each instance holds its own resourceIds, so two fragments of this class can show different
 * categories at once without overwriting each other's arrays.
 */
public class ArtworkFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView; it is the switch key and is also passed to the
     * adapter.
     */
    private int category;

    /**
     * Label handed to the adapter, formed as the category index plus one and a name, for example
     * category 3 gives "4_Cats".
     */
    private String categoryName;
    /**
     * The array of this instance's grid, which the selection callback indexes at click time.
     */
    public int resourceIds[];
    /**
     * Display size in pixels after onCreateView; onSelected replaces both with the card view's
     * current width and height before resizing.
     */
    float screenWidth;
    float screenHeight;
    /**
     * Used in this class only by the three-argument fallback constructor in the catch block.
     */
    int orientation;
    /**
     * Assigned on every path through onCreateView, either in the switch or in the catch, so it is
     * non-null when the callback is attached.
     */
    ArtworkAdapter adapter;
    RecyclerView artworkList;
    ArtworkSelectionListener host;

    /**
     * The second argument is stored under "category" and picks the switch case in onCreateView.
     * Only 0 to 14 build their own grid; others get the birthday fallback.
     */
    public static ArtworkFragment newInstance(int orientation, int category) {
        // The values go into the arguments Bundle rather than fields, so the fragment manager
        // restores them when it recreates the fragment.
        ArtworkFragment fragment = new ArtworkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orientation", orientation);
        bundle.putInt("category", category);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Must run after adapter is assigned, because setAdapter takes the field's value at that
     * moment; both the switch path and the fallback call it.
     */
    private void setupGrid() {
        // Three columns per row, so ten items lay out as rows of 3, 3, 3 and 1.
        artworkList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        artworkList.setHasFixedSize(true);
        artworkList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        artworkList = view.findViewById(R.id.overlay_artwork);
        // This cast sits outside the try, so an activity that does not implement
        // ArtworkSelectionListener raises ClassCastException here instead of reaching the birthday
        // fallback.
        host = (ArtworkSelectionListener) getActivity();

        // Fills displayMetrics with the default display's pixel size; those values stay in the
        // fields until a tap replaces them.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // getArguments() is only populated when the fragment comes from newInstance; otherwise
        // this line throws NullPointerException outside the try.
        category = this.getArguments().getInt("category");
        orientation = this.getArguments().getInt("orientation");
        try {
            // Each case sets three things in the same order: resources, label, then adapter. For
            // example, category 8 takes glitterResources, "9_Glitter" and, when online,
            // get_9Glitter().
            switch (category) {
                case 0:
                    resourceIds = ArtworkCatalog.birthdayResources;
                    categoryName = "1_Birthday";
                    // When online, the adapter gets the matching background entry from
                    // MainActivity.dataList.get(0); when offline, it gets null in that argument
                    // and only the bundled resources.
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
                    // A value such as 15 or -1 throws here, which sends it to the catch and leaves
                    // adapter set.
                    throw new IllegalArgumentException("Unknown category " + category);
            }
            // Only reached if the case above finished without throwing; otherwise the catch sets
            // up the grid instead.
            setupGrid();
        } catch (Exception e) {
            // Any exception while building the adapter lands here, such as an empty
            // MainActivity.dataList or an unknown category. The grid then shows the birthday
            // artwork through the three-argument constructor.
            resourceIds = ArtworkCatalog.birthdayResources;
            adapter = new ArtworkAdapter(getActivity(), ArtworkCatalog.birthdayResources, orientation);
            setupGrid();
        }

        // Attached after the try and catch, so the callback is registered whichever branch built
        // the adapter.
        adapter.setSelectionCallback(new SelectionCallback<ArrayList<String>, Integer, String, Activity>() {

            @Override
            public void onSelected(ArrayList<String> imagePathList, Integer position, String imagePath, Activity activity)
            {
                try {
                    Bitmap newBitmap;
                        // A path equal to the text "null" selects the bundled drawable at position
                        // in resourceIds; any other string is decoded as a file. A real null
                        // imagePath throws NullPointerException and is caught below.
                        if(imagePath.equals("null")) {
                             // position is unboxed and must lie within resourceIds, which after
                             // the fallback is the birthday array.
                             newBitmap = BitmapFactory.decodeResource(getResources(), resourceIds[position]);
                        }else {
                             newBitmap = BitmapFactory.decodeFile(imagePath);
                        }
                    // getWidth and getHeight return 0 if the card view has not been laid out yet;
                    // these values replace the display size set in onCreateView.
                    screenWidth = CreateCardActivity.cardView.getWidth();
                    screenHeight = CreateCardActivity.cardView.getHeight();
                    // The height is passed before the width. The result goes into a static field
                    // that the broadcast receiver can read, so this assignment must come before
                    // sendBroadcast.
                    ArtworkCatalog.selectedBitmap = BitmapUtils.resizeBitmap(newBitmap, (int) screenHeight, (int) screenWidth);
                    // The action is the app's package name plus ".USER_ACTION"; for package a.b it
                    // becomes "a.b.USER_ACTION".
                    Intent loadUserFrameFromGallery = new Intent(activity.getPackageName() + ".USER_ACTION");
                    // The key includes a trailing space, so receivers must read exactly "profile "
                    // to get this value.
                    loadUserFrameFromGallery.putExtra("profile ", "no");
                    loadUserFrameFromGallery.putExtra("value", "image");
                    loadUserFrameFromGallery.putExtra("loadUserFrame", true);
                    // Sent last, after the bitmap and every extra are set.
                    activity.sendBroadcast(loadUserFrameFromGallery);
                } catch (Exception e) {
                    // Any exception is only printed. If it happens before this point, no broadcast
                    // is sent; selectedBitmap keeps its old value unless the failure came after
                    // the assignment.
                    e.printStackTrace();
                }
            }
        });
        return view;
    }
}
