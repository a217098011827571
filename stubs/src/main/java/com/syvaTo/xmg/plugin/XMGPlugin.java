package com.syvaTo.xmg.plugin;

import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.JPanel;

/**
 * Stand-in for the XMG program's plug-in base class: the host sets its main window, and shows a
 * plug-in's panel or the panel it makes for a broadcast.
 */
public abstract class XMGPlugin {

    private static Frame parentWindow;

    public static void setParentWindow(Frame window) {
        parentWindow = window;
    }

    public Frame getParentWindow() {
        return parentWindow;
    }

    public abstract String getName();

    public abstract JPanel getPanel();

    public abstract JPanel getNewInstance(Object object, Dialog parent);
}
