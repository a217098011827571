package com.teldalor.xmg.xcover.template;

import com.teldalor.xmg.xcover.CoverPanel;

import java.awt.Color;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * Base of the three cover parts: holds the cover image at full size (imageWidth x imageHeight),
 * which the part paints at its panel size (width x height). Changing the text, the colours or the
 * font draws the image anew through updateImage().
 */
public abstract class DVDCover extends JPanel {

    protected Image image;
    protected int imageWidth;
    protected int imageHeight;
    protected int width;
    protected int height;
    protected Color backgroundColor;
    protected Color textColor;
    protected String text;
    private String textFont;

    public DVDCover(CoverPanel parent, int imageWidth, int imageHeight, int width, int height, Color backgroundColor) {
        // The base constructor leaves image null. It is set only by setImage or by a subclass's
        // updateImage.
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.width = width;
        this.height = height;
        this.backgroundColor = backgroundColor;
        setBackground(backgroundColor);
    }

    /**
     * Every setter except setImage calls this after storing its field, so it must read the current
     * field values.
     */
    public abstract void updateImage();

    public Image getImage() {
        return image;
    }

    /**
     * Does not call updateImage, so the given image stays until the next setter call replaces it.
     */
    public void setImage(Image image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
        updateImage();
    }

    public void setTextColor(Color textColor) {
        this.textColor = textColor;
        updateImage();
    }

    public String getTextFont() {
        return textFont;
    }

    public void setTextFont(String textFont) {
        this.textFont = textFont;
        updateImage();
    }

    public Color getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
        // The panel background and the stored colour are always changed together.
        setBackground(backgroundColor);
        updateImage();
    }
}
