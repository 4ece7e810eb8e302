/*
 * Gson reads one list of addresses per JSON key into these sixteen fields, with getters returning
 * them unchanged, and null for keys the server omits. The keys must match the server's text
 * exactly, including case.
 */
package com.wedding.weddinginvitation.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The remote sticker addresses of each category, by the sticker type.
 */
public class Sticker {

    @SerializedName("sticker_offer")
    private ArrayList<String> stickerOffer;
    @SerializedName("sticker_sale")
    private ArrayList<String> stickerSale;
    @SerializedName("sticker_banner")
    private ArrayList<String> stickerBanner;
    @SerializedName("sticker_ribbon")
    private ArrayList<String> stickerRibbon;
    @SerializedName("sticker_sport")
    private ArrayList<String> stickerSport;
    /**
     * The capital B is part of the key; sticker_birthday would not fill this field.
     */
    @SerializedName("sticker_Birthday")
    private ArrayList<String> stickerBirthday;
    @SerializedName("sticker_decoration")
    private ArrayList<String> stickerDecoration;
    @SerializedName("sticker_party")
    private ArrayList<String> stickerParty;
    @SerializedName("sticker_love")
    private ArrayList<String> stickerLove;
    @SerializedName("sticker_music")
    private ArrayList<String> stickerMusic;
    @SerializedName("sticker_festival")
    private ArrayList<String> stickerFestival;
    @SerializedName("sticker_nature")
    private ArrayList<String> stickerNature;
    @SerializedName("sticker_car")
    private ArrayList<String> stickerCar;
    @SerializedName("sticker_emoji")
    private ArrayList<String> stickerEmoji;
    @SerializedName("sticker_college")
    private ArrayList<String> stickerCollege;
    /**
     * The key is plural, unlike shapeStickers. It is also the sixteenth key here, while
     * shapeStickers is index 17 among ArtworkCatalog's sticker arrays, so the two orders differ
     * from here on.
     */
    @SerializedName("sticker_shapes")
    private ArrayList<String> stickerShapes;

    /**
     * Returns the parsed list itself, or null when the key was absent.
     */
    public ArrayList<String> getStickerOffer() {
        return stickerOffer;
    }

    public ArrayList<String> getStickerSale() {
        return stickerSale;
    }

    public ArrayList<String> getStickerBanner() {
        return stickerBanner;
    }

    public ArrayList<String> getStickerRibbon() {
        return stickerRibbon;
    }

    public ArrayList<String> getStickerSport() {
        return stickerSport;
    }

    public ArrayList<String> getStickerBirthday() {
        return stickerBirthday;
    }

    public ArrayList<String> getStickerDecoration() {
        return stickerDecoration;
    }

    public ArrayList<String> getStickerParty() {
        return stickerParty;
    }

    public ArrayList<String> getStickerLove() {
        return stickerLove;
    }

    public ArrayList<String> getStickerMusic() {
        return stickerMusic;
    }

    public ArrayList<String> getStickerFestival() {
        return stickerFestival;
    }

    public ArrayList<String> getStickerNature() {
        return stickerNature;
    }

    public ArrayList<String> getStickerCar() {
        return stickerCar;
    }

    public ArrayList<String> getStickerEmoji() {
        return stickerEmoji;
    }

    public ArrayList<String> getStickerCollege() {
        return stickerCollege;
    }

    public ArrayList<String> getStickerShapes() {
        return stickerShapes;
    }
}
