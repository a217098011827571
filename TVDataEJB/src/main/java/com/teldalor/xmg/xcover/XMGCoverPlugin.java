/*
 * Plugin entry point that gives the host XMGPlugin framework its metadata and the Swing panels for
 * creating covers. getPanel creates one CoverPanel for the parent window and reuses it, while
 * getNewInstance builds a new panel for a given broadcast entity each time.
 */
package com.teldalor.xmg.xcover;

import com.syvaTo.xmg.plugin.XMGPlugin;
import com.syvaTo.xmg.tvData.entity.SendungEntity;

import java.awt.Dialog;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * XMG-Plugin für das Erstellen von Covern.
 */
public class XMGCoverPlugin extends XMGPlugin {

    /**
     * Built on the first getPanel call and reused afterwards.
     */
    private CoverPanel panel;

    public String getAuthor() {
        return "Jane Doe";
    }

    public String getDescription() {
        return "DVD-Cover Plugin";
    }

    public String getName() {
        return "XMGCover";
    }

    public JPanel getPanel() {
        if (panel == null)
            panel = new CoverPanel(getParentWindow());
        return panel;
    }

    public Icon getTabIcon() {
        // Loads the tab icon from the class path and creates a new ImageIcon on each call.
        return new ImageIcon(getClass().getClassLoader().getResource("ico/image_32x32.png"));
    }

    public String getVersion() {
        return "1.1";
    }

    public Date getVersionDate() {
        try {
            // Parses a fixed string; the catch branch is reached only if parsing fails, and then
            // null is returned.
            return new SimpleDateFormat("dd.MM.yyyy").parse("30.06.2008");
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    public JPanel getNewInstance(Object object, Dialog parent)  {
        // object must be a SendungEntity, or the cast throws ClassCastException.
        return new CoverPanel((SendungEntity) object, parent);
    }

    /**
     * Does nothing.
     */
    public void run() {
    }
}
