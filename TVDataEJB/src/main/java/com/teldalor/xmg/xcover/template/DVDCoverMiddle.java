/*
 * Spine panel that renders its text as a centred bold 19-point label in the font from getTextFont,
 * drawn through a ComponentRotator UI, into an imageWidth by imageHeight image that paint
 * stretches to the panel size. updateImage rebuilds the image on each call, so it must run again
 * after text, colour or font changes.
 */
package com.teldalor.xmg.xcover.template;

import com.teldalor.xmg.xcover.ComponentRotator;
import com.teldalor.xmg.xcover.CoverPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class DVDCoverMiddle extends DVDCover {

    public DVDCoverMiddle(CoverPanel parent, int imageWidth, int imageHeight, int width, int height,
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
        this.image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
        JLabel labelTitle = new JLabel(text);
        labelTitle.setHorizontalAlignment(SwingConstants.CENTER);
        // A new TYPE_INT_RGB image starts black, so the label must be opaque for the background
        // colour to fill the area around the text.
        labelTitle.setOpaque(true);
        labelTitle.setFont(new Font(getTextFont(), Font.BOLD, 19));
        labelTitle.setBackground(backgroundColor);
        labelTitle.setForeground(textColor);
        labelTitle.setSize(new Dimension(imageWidth, imageHeight));
        labelTitle.setUI(new ComponentRotator(false));
        labelTitle.paint(image.getGraphics());
    }

}
