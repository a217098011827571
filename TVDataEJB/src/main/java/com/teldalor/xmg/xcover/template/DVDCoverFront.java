/*
 * Cover front panel that shows a picture scaled to its width on a background-coloured area.
 * setImage stores the original picture and re-renders; updateImage scales it, puts it in a
 * one-cell form panel and paints that panel into a new imageWidth by imageHeight image, which
 * paint stretches to the panel size.
 */
package com.teldalor.xmg.xcover.template;

import com.teldalor.xmg.xcover.CoverPanel;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DVDCoverFront extends DVDCover {
    Image origImage;

    public DVDCoverFront(CoverPanel parent, int imageWidth, int imageHeight, int width, int height,
            Color backgroundColor) {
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
        BufferedImage imageNew = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
        JLabel label = new JLabel();
        label.setBackground(backgroundColor);
        label.setSize(imageWidth, imageHeight);
        if (origImage != null) {
            // A height of -1 keeps the aspect ratio: an 800 by 600 picture with imageWidth 400
            // becomes 400 by 300.
            Image scaledImage = origImage.getScaledInstance(imageWidth, -1, Image.SCALE_DEFAULT);
            label.setIcon(new ImageIcon(scaledImage));
        }
        JPanel panel = new JPanel();
        FormLayout layout = new FormLayout("f:pref:grow", // columns
                "f:pref:grow"); //$NON-NLS-1$
        PanelBuilder builder = new PanelBuilder(layout, panel);
        panel.setBackground(backgroundColor);
        panel.setSize(imageWidth, imageHeight);
        builder.add(label);
        // The panel is painted off-screen, so its explicit size sets the area drawn; image is
        // replaced only after painting finishes.
        panel.paint(imageNew.getGraphics());
        this.image = imageNew;
    }

    @Override
    public void setImage(Image image) {
        origImage = image;
        updateImage();
    }

    /**
     * @return the origImage
     */
    public Image getOrigImage() {
        return origImage;
    }

    /**
     * @param origImage
     *            the origImage to set
     */
    public void setOrigImage(Image origImage) {
        this.origImage = origImage;
    }
}
