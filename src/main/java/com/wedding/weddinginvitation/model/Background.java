/*
 * Gson fills each list from the JSON key named in its SerializedName, matching case exactly. A key
 * missing from the JSON leaves its field null, and the getters hand that on unchanged;
 * ArtworkAdapter turns a null list into an empty one.
 */
package com.wedding.weddinginvitation.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The remote background addresses of each category, by the category's folder name.
 */
public class Background {

    /**
     * Key numbers run one above chooser position: 1_Birthday is position 0, 4_Cats position 3, and
     * 15_Mix position 14, in the same order as ArtworkCatalog's background arrays.
     */
    @SerializedName("1_Birthday")
    private ArrayList<String> _1Birthday;
    @SerializedName("2_Bokeh")
    private ArrayList<String> _2Bokeh;
    @SerializedName("3_Brick")
    private ArrayList<String> _3Brick;
    @SerializedName("4_Cats")
    private ArrayList<String> _4Cats;
    @SerializedName("5_Chevron")
    private ArrayList<String> _5Chevron;
    @SerializedName("6_Dogs")
    private ArrayList<String> _6Dogs;
    @SerializedName("7_Fall")
    private ArrayList<String> _7Fall;
    @SerializedName("8_Flower")
    private ArrayList<String> _8Flower;
    @SerializedName("9_Glitter")
    private ArrayList<String> _9Glitter;
    @SerializedName("10_Halloween")
    private ArrayList<String> _10Halloween;
    @SerializedName("11_Love")
    private ArrayList<String> _11Love;
    @SerializedName("12_Watercolor")
    private ArrayList<String> _12Watercolor;
    @SerializedName("13_Wood")
    private ArrayList<String> _13Wood;
    @SerializedName("14_Fun")
    private ArrayList<String> _14Fun;
    @SerializedName("15_Mix")
    private ArrayList<String> _15Mix;

    /**
     * Returns the parsed list itself, or null when the key was absent.
     */
    public ArrayList<String> get_1Birthday() {
        return _1Birthday;
    }

    public ArrayList<String> get_2Bokeh() {
        return _2Bokeh;
    }

    public ArrayList<String> get_3Brick() {
        return _3Brick;
    }

    public ArrayList<String> get_4Cats() {
        return _4Cats;
    }

    public ArrayList<String> get_5Chevron() {
        return _5Chevron;
    }

    public ArrayList<String> get_6Dogs() {
        return _6Dogs;
    }

    public ArrayList<String> get_7Fall() {
        return _7Fall;
    }

    public ArrayList<String> get_8Flower() {
        return _8Flower;
    }

    public ArrayList<String> get_9Glitter() {
        return _9Glitter;
    }

    public ArrayList<String> get_10Halloween() {
        return _10Halloween;
    }

    public ArrayList<String> get_11Love() {
        return _11Love;
    }

    public ArrayList<String> get_12Watercolor() {
        return _12Watercolor;
    }

    public ArrayList<String> get_13Wood() {
        return _13Wood;
    }

    public ArrayList<String> get_14Fun() {
        return _14Fun;
    }

    public ArrayList<String> get_15Mix() {
        return _15Mix;
    }
}
