/*
 * Shows one category of sticker artwork as a four-column grid and passes taps on a sticker to the
 * hosting activity. A fragment made through newInstance carries its category in its arguments.
 * onCreateView reads that category, picks a local ArtworkCatalog id array and a type string, and,
 * when the network is reported connected, also gives a StickerAdapter the matching list from the
 * first MainActivity.contentList entry. If building that adapter throws, it is rebuilt with null
 * in place of the online list. The adapter's selection callback turns the category into a request
 * code and hands the position and path to the activity through ArtworkSelectionListener.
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

import com.wedding.weddinginvitation.R;
import com.wedding.weddinginvitation.activity.MainActivity;
import com.wedding.weddinginvitation.main.ArtworkCatalog;
import com.wedding.weddinginvitation.network.NetworkConnectivityReceiver;

import listener.ArtworkSelectionListener;
import listener.SelectionCallback;
import adapter.StickerAdapter;

import java.util.ArrayList;

/**
 * One instance shows one category. The hosting activity must implement ArtworkSelectionListener,
 * because onCreateView casts getActivity() to it with no check, and a host of any other type
 * throws ClassCastException there before any grid is built.
 */
public class StickerListFragment extends Fragment {

    /**
     * Found in the inflated layout in onCreateView. setUpRecyclerView calls methods on it
     * directly, so it must be assigned before that method runs, which the order in onCreateView
     * ensures.
     */
    RecyclerView recyclerView;
    /**
     * Kept as a field rather than a local so that the anonymous selection callback can still read
     * it after onCreateView has returned; it is set once per view creation from the arguments.
     */
    private int category;
    /**
     * Static, so one array is shared by every instance of this fragment. Each onCreateView that
     * reaches a case replaces it, so code reading it elsewhere sees the ids of whichever fragment
     * last created its view. The catch branch also passes whatever this holds at that moment.
     */
    public static int[] artworkIds;
    /**
     * Built anew in each onCreateView. The catch branch replaces whatever the case had assigned
     * with an adapter that has no online list.
     */
    StickerAdapter adapter;
    /**
     * Always set in the same case as artworkIds and passed to StickerAdapter with it. It is
     * assigned before the network-dependent call, so the fallback in the catch still gets this
     * category's string.
     */
    private String stickerType;
    /**
     * The hosting activity, cast once in onCreateView and kept here, so the callback uses that
     * same reference on every tap without looking up the host again.
     */
    ArtworkSelectionListener listener;

    /**
     * Stores both values in the arguments Bundle, which the platform keeps when it recreates the
     * fragment, so the category survives a restore. onCreateView reads the "category" key back
     * from here.
     */
    public static StickerListFragment newInstance(int orientation, int category) {
        StickerListFragment f = new StickerListFragment();
        Bundle args = new Bundle();
        args.putInt("orientation", orientation);
        args.putInt("category", category);
        // onCreateView calls getArguments() with no null check. A fragment created in any way
        // other than this factory, or without these arguments, fails there with
        // NullPointerException, and a missing "category" key reads back as 0, the offer stickers.
        f.setArguments(args);
        return f;
    }

    /**
     * Builds everything in one pass: it inflates the layout, finds the grid, binds the host
     * listener, reads the category, builds the adapter for that category, and finally attaches the
     * selection callback. The grid must be found before any case runs setUpRecyclerView, and the
     * listener and category must be set before the callback can fire.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the root's layout parameters be
        // resolved against it.
        View view = inflater.inflate(R.layout.fragment_main_art, container, false);

        // The grid from fragment_main_art. Its layout manager and adapter are set only through
        // setUpRecyclerView.
        recyclerView = view
                .findViewById(R.id.overlay_artwork);

        // Cast here, while the fragment is attached, so the callback does not depend on
        // getActivity() at tap time.
        listener = (ArtworkSelectionListener) getActivity();

        // Values 0 to 19 pick a sticker set in the switch below and a request code in the
        // callback.
        category = getArguments().getInt("category");

        // The try covers only adapter construction and grid setup. The selection callback further
        // down is attached outside it, whichever path built the adapter.
        try {
            // Only categories 0 to 19 build an adapter here. Each case pairs one ArtworkCatalog
            // array with one type string and one getter on the first contentList entry, and the
            // pairings are not always the category's own getter (15, 16, 18 and 19 reuse
            // others). Change one part of a pair only together with the other.
            switch (category) {

                // Worked case with the network connected: artworkIds becomes offerStickers,
                // stickerType becomes "sticker_offer", and the adapter also gets getStickerOffer()
                // from contentList.get(0). Offline, it gets the same ids and type with null as the
                // list. Every case from 0 to 19 has this same shape.
                case 0:
                    artworkIds = ArtworkCatalog.offerStickers;
                    stickerType = "sticker_offer";
                    // Connectivity is checked before contentList is touched, so offline the remote
                    // content is never read and cannot throw here.
                    if (NetworkConnectivityReceiver.isConnected()) {
                        // contentList.get(0) throws if the list is empty, and a null from
                        // getSticker() throws NullPointerException. Either one lands in the catch,
                        // which rebuilds the adapter offline with the ids and type already set
                        // above.
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerOffer(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    // Runs only after this case's adapter exists, because setUpRecyclerView reads
                    // the adapter field at call time.
                    setUpRecyclerView();
                    break;
                case 1:
                    artworkIds = ArtworkCatalog.saleStickers;
                    stickerType = "sticker_sale";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerSale(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 2:
                    artworkIds = ArtworkCatalog.bannerStickers;
                    stickerType = "sticker_banner";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerBanner(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;

                case 3:
                    artworkIds = ArtworkCatalog.ribbonStickers;
                    stickerType = "sticker_ribbon";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerRibbon(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 4:
                    artworkIds = ArtworkCatalog.sportStickers;
                    stickerType = "sticker_sport";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerSport(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 5:
                    artworkIds = ArtworkCatalog.birthdayStickers;
                    stickerType = "sticker_Birthday";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerBirthday(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 6:
                    artworkIds = ArtworkCatalog.decorationStickers;
                    stickerType = "sticker_decoration";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerDecoration(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 7:
                    artworkIds = ArtworkCatalog.partyStickers;
                    stickerType = "sticker_party";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerParty(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 8:
                    artworkIds = ArtworkCatalog.loveStickers;
                    stickerType = "sticker_love";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerLove(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 9:
                    artworkIds = ArtworkCatalog.musicStickers;
                    stickerType = "sticker_music";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerMusic(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                // Same shape as case 0; this case's getter, getStickerFestival, is also the one
                // case 15 passes.
                case 10:
                    artworkIds = ArtworkCatalog.festivalStickers;
                    stickerType = "sticker_festival";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerFestival(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;

                // Same shape as case 0; getStickerNature here is also what case 16 passes.
                case 11:
                    artworkIds = ArtworkCatalog.natureStickers;
                    stickerType = "sticker_nature";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerNature(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                // Same shape as case 0; getStickerCar here is also what case 18 passes.
                case 12:
                    artworkIds = ArtworkCatalog.carStickers;
                    stickerType = "sticker_car";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerCar(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                // Same shape as case 0; getStickerEmoji here is also what case 19 passes.
                case 13:
                    artworkIds = ArtworkCatalog.emojiStickers;
                    stickerType = "sticker_emoji";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerEmoji(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 14:
                    artworkIds = ArtworkCatalog.collegeStickers;
                    stickerType = "sticker_college";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerCollege(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                // Coffee ids and type, paired with the online list from getStickerFestival, the
                // same getter as case 10.
                case 15:
                    artworkIds = ArtworkCatalog.coffeeStickers;
                    stickerType = "sticker_coffee";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerFestival(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                // Halloween ids and type, paired with the online list from getStickerNature, the
                // same getter as case 11.
                case 16:
                    artworkIds = ArtworkCatalog.halloweenStickers;
                    stickerType = "sticker_Halloween";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerNature(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                case 17:
                    artworkIds = ArtworkCatalog.shapeStickers;
                    stickerType = "sticker_shapes";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerShapes(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                // Animal ids and type, paired with the online list from getStickerCar, the same
                // getter as case 12.
                case 18:
                    artworkIds = ArtworkCatalog.animalStickers;
                    stickerType = "sticker_animal";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerCar(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;


                // Cartoon ids and the type string as written, paired with the online list from
                // getStickerEmoji, the same getter as case 13.
                case 19:
                    artworkIds = ArtworkCatalog.cartoonStickers;
                    stickerType = "sticker_cartton";
                    if (NetworkConnectivityReceiver.isConnected()) {
                        adapter = new StickerAdapter(getActivity(), artworkIds, MainActivity.contentList.get(0).getSticker().getStickerEmoji(), stickerType, category);
                    } else {
                        adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
                    }
                    setUpRecyclerView();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // Fall back to the bundled stickers only
            adapter = new StickerAdapter(getActivity(), artworkIds, null, stickerType, category);
            // Wires the grid with the offline adapter. When the exception came from the online
            // constructor call, the case never reached its own setUpRecyclerView, so this is the
            // only call that gives the grid an adapter.
            setUpRecyclerView();
        }

        // Each category reports its selection with its own request code (33..52)
        adapter.setSelectionCallback(new SelectionCallback<ArrayList<String>, Integer, String, Activity>() {

            // Called by the adapter when a sticker is tapped, after onCreateView has returned. It
            // relies on the category and listener fields set there, so the host that receives the
            // tap is the activity this fragment was cast against at view creation.
            @Override
            public void onSelected(ArrayList<String> imagePathList, Integer clickedPosition, String imagePath, Activity activity) {
                // The request code is always category + 33, e.g. category 5 sends 38 and category
                // 19 sends 52. Only clickedPosition and imagePath are forwarded; imagePathList and
                // activity are ignored. A category outside 0..19 sends nothing.
                if (category == 0)
                    listener.onArtworkSelected(clickedPosition, 33, imagePath);
                else if (category == 1)
                    listener.onArtworkSelected(clickedPosition, 34, imagePath);
                else if (category == 2)
                    listener.onArtworkSelected(clickedPosition, 35, imagePath);
                else if (category == 3)
                    listener.onArtworkSelected(clickedPosition, 36, imagePath);
                else if (category == 4)
                    listener.onArtworkSelected(clickedPosition, 37, imagePath);
                else if (category == 5)
                    listener.onArtworkSelected(clickedPosition, 38, imagePath);
                else if (category == 6)
                    listener.onArtworkSelected(clickedPosition, 39, imagePath);
                else if (category == 7)
                    listener.onArtworkSelected(clickedPosition, 40, imagePath);
                else if (category == 8)
                    listener.onArtworkSelected(clickedPosition, 41, imagePath);
                else if (category == 9)
                    listener.onArtworkSelected(clickedPosition, 42, imagePath);
                else if (category == 10)
                    listener.onArtworkSelected(clickedPosition, 43, imagePath);
                else if (category == 11)
                    listener.onArtworkSelected(clickedPosition, 44, imagePath);
                else if (category == 12)
                    listener.onArtworkSelected(clickedPosition, 45, imagePath);
                else if (category == 13)
                    listener.onArtworkSelected(clickedPosition, 46, imagePath);
                else if (category == 14)
                    listener.onArtworkSelected(clickedPosition, 47, imagePath);
                else if (category == 15)
                    listener.onArtworkSelected(clickedPosition, 48, imagePath);
                else if (category == 16)
                    listener.onArtworkSelected(clickedPosition, 49, imagePath);
                else if (category == 17)
                    listener.onArtworkSelected(clickedPosition, 50, imagePath);
                else if (category == 18)
                    listener.onArtworkSelected(clickedPosition, 51, imagePath);
                else if (category == 19)
                    listener.onArtworkSelected(clickedPosition, 52, imagePath);
            }
        });

        // The returned view holds the grid. The adapter and its callback stay attached to it for
        // as long as the view lives.
        return view;
    }

    /**
     * Each call sets a new layout manager and the current adapter, replacing any earlier ones
     * rather than adding to them, so a repeated call leaves a single grid.
     */
    private void setUpRecyclerView() {
        // Four is the column count. With ten stickers, the rows hold 4, 4 and 2. Position 9 lands
        // in zero-based row 9 / 4 = 2 and column 9 % 4 = 1.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // Tells the RecyclerView that changes to the adapter's items do not change its own size,
        // so it can skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        // Binds whichever adapter the field holds at this moment: the case's adapter or the catch
        // branch's offline one.
        recyclerView.setAdapter(adapter);
    }
}
