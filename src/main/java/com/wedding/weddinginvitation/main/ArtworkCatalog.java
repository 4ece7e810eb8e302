/*
 * Static tables of drawable ids, each holding two entries that become a category's bundled cells,
 * plus the hand-off slot for the chosen background. MainActivity writes selectedBitmap and
 * CreateCardActivity paints it.
 */
package com.wedding.weddinginvitation.main;

import android.graphics.Bitmap;

import com.wedding.weddinginvitation.R;

/**
 * The bundled artwork of each background and sticker category, and the background chosen last.
 */
public class ArtworkCatalog {

    /**
     * Background arrays follow chooser order: index n here, such as Cats at 3, pairs with chooser
     * position n and with Background's key numbered n + 1.
     */
    public static int[] birthdayResources = {R.drawable.bg_birthday_1, R.drawable.bg_birthday_2};
    public static int[] bokehResources = {R.drawable.bg_bokeh_1, R.drawable.bg_bokeh_2};
    public static int[] brickResources = {R.drawable.bg_brick_1, R.drawable.bg_brick_2};
    public static int[] catsResources = {R.drawable.bg_cats_1, R.drawable.bg_cats_2};
    public static int[] chevronResources = {R.drawable.bg_chevron_1, R.drawable.bg_chevron_2};
    public static int[] dogsResources = {R.drawable.bg_dogs_1, R.drawable.bg_dogs_2};
    public static int[] fallResources = {R.drawable.bg_fall_1, R.drawable.bg_fall_2};
    public static int[] flowerResources = {R.drawable.bg_flower_1, R.drawable.bg_flower_2};
    public static int[] glitterResources = {R.drawable.bg_glitter_1, R.drawable.bg_glitter_2};
    public static int[] halloweenResources = {R.drawable.bg_halloween_1, R.drawable.bg_halloween_2};
    public static int[] loveResources = {R.drawable.bg_love_1, R.drawable.bg_love_2};
    public static int[] watercolorResources = {R.drawable.bg_watercolor_1, R.drawable.bg_watercolor_2};
    public static int[] woodResources = {R.drawable.bg_wood_1, R.drawable.bg_wood_2};
    public static int[] funResources = {R.drawable.bg_fun_1, R.drawable.bg_fun_2};
    public static int[] mixResources = {R.drawable.bg_mix_1, R.drawable.bg_mix_2};

    /**
     * Sticker arrays follow the sticker chooser order. In CreateCardActivity, position 15 + k
     * opens the kth, so the tests expect 15 + 7 to show partyStickers.
     */
    public static int[] offerStickers = {R.drawable.st_offer_1, R.drawable.st_offer_2};
    public static int[] saleStickers = {R.drawable.st_sale_1, R.drawable.st_sale_2};
    public static int[] bannerStickers = {R.drawable.st_banner_1, R.drawable.st_banner_2};
    public static int[] ribbonStickers = {R.drawable.st_ribbon_1, R.drawable.st_ribbon_2};
    public static int[] sportStickers = {R.drawable.st_sport_1, R.drawable.st_sport_2};
    public static int[] birthdayStickers = {R.drawable.st_birthday_1, R.drawable.st_birthday_2};
    public static int[] decorationStickers = {R.drawable.st_decoration_1, R.drawable.st_decoration_2};
    public static int[] partyStickers = {R.drawable.st_party_1, R.drawable.st_party_2};
    public static int[] loveStickers = {R.drawable.st_love_1, R.drawable.st_love_2};
    public static int[] musicStickers = {R.drawable.st_music_1, R.drawable.st_music_2};
    public static int[] festivalStickers = {R.drawable.st_festival_1, R.drawable.st_festival_2};
    public static int[] natureStickers = {R.drawable.st_nature_1, R.drawable.st_nature_2};
    public static int[] carStickers = {R.drawable.st_car_1, R.drawable.st_car_2};
    public static int[] emojiStickers = {R.drawable.st_emoji_1, R.drawable.st_emoji_2};
    public static int[] collegeStickers = {R.drawable.st_college_1, R.drawable.st_college_2};
    /**
     * coffeeStickers, halloweenStickers, animalStickers and cartoonStickers have no matching key
     * in Sticker.
     */
    public static int[] coffeeStickers = {R.drawable.st_coffee_1, R.drawable.st_coffee_2};
    public static int[] halloweenStickers = {R.drawable.st_halloween_1, R.drawable.st_halloween_2};
    public static int[] shapeStickers = {R.drawable.st_shape_1, R.drawable.st_shape_2};
    public static int[] animalStickers = {R.drawable.st_animal_1, R.drawable.st_animal_2};
    public static int[] cartoonStickers = {R.drawable.st_cartoon_1, R.drawable.st_cartoon_2};

    /**
     * The card's background, handed from the grids to CreateCardActivity.
     */
    public static Bitmap selectedBitmap;
}
