/*
 * Cover back panel that shows its text, rendered as HTML, as an image stretched to the panel's
 * size. updateImage paints the HTML into a fresh image only while no textPaneImage is set, and
 * setTextPaneImage replaces the shown image and stops later re-rendering.
 */
package com.teldalor.xmg.xcover.template;

import com.teldalor.xmg.xcover.CoverPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.JEditorPane;

public class DVDCoverBack extends DVDCover{
    
    private Image textPaneImage;

    public DVDCoverBack(CoverPanel parent, int imageWidth, int imageHeight, int width, int height, Color backgroundColor) {
        super(parent, imageWidth, imageHeight, width, height, backgroundColor);
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
        if (getImage() != null) {
            g.drawImage(getImage(), 0, 0, this.width, this.height, this);
        }
    }

    @Override
    public void updateImage() {
        // Once a textPaneImage is set this does nothing, so later text changes no longer show.
        if (textPaneImage == null) {
            this.image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
            JEditorPane tpText = new JEditorPane();
            tpText.setContentType("text/html");
            tpText.setText(this.text);
            tpText.setOpaque(true);
            tpText.setBackground(backgroundColor);
            tpText.setForeground(textColor);
            // The editor pane is never added to a window, so without an explicit size it would
            // paint nothing into the image.
            tpText.setSize(new Dimension(imageWidth, imageHeight));
            tpText.paint(image.getGraphics());
        }
    }

    /**
     * @return the textPaneImage
     */
    public Image getTextPaneImage() {
        return textPaneImage;
    }

    /**
     * @param textPaneImage the textPaneImage to set
     */
    public void setTextPaneImage(Image textPaneImage) {
        this.textPaneImage = textPaneImage;
        this.image = textPaneImage;
    }
    
    

}
