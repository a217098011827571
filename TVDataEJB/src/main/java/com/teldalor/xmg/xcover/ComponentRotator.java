package com.teldalor.xmg.xcover;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.basic.BasicLabelUI;

/**
 * Label UI that paints the label's text turned by 90 degrees, centred along the label: read from
 * top to bottom when clockwise, else from bottom to top.
 */
public class ComponentRotator extends BasicLabelUI {

    private final boolean clockwise;

    public ComponentRotator(boolean clockwise) {
        this.clockwise = clockwise;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        JLabel label = (JLabel) c;
        String text = label.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        // Works on a copy, so the translate and rotate below never reach the caller's Graphics.
        // The copy is disposed at the end.
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        if (clockwise) {
            // Clockwise: the origin moves to the top right corner, then turns +90 degrees so the
            // text runs downward.
            g2.translate(c.getWidth(), 0);
            g2.rotate(Math.PI / 2);
        } else {
            g2.translate(0, c.getHeight());
            g2.rotate(-Math.PI / 2);
        }
        // After the turn the label's height is the line's length and its width the line's height.
        g2.setFont(label.getFont());
        g2.setColor(label.getForeground());
        FontMetrics fm = g2.getFontMetrics();
        // Example: a label 30 wide and 200 high with text 120 long gives x = 40. y centres ascent
        // minus descent across the 30-pixel width.
        int x = (c.getHeight() - fm.stringWidth(text)) / 2;
        int y = (c.getWidth() + fm.getAscent() - fm.getDescent()) / 2;
        g2.drawString(text, x, y);
        g2.dispose();
    }
}
