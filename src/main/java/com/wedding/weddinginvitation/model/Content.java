package com.wedding.weddinginvitation.model;

/**
 * One entry of the content server's list: the addresses of the remote backgrounds and stickers.
 */
public class Content {

    private Background background;
    private Sticker sticker;

    public Background getBackground() {
        return background;
    }

    public Sticker getSticker() {
        return sticker;
    }
}
