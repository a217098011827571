package com.syvaTo.xmg.plugin;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.List;
import java.util.zip.ZipInputStream;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Stand-in for the XMG program: loads the plug-in named by class and shows its panel in the main
 * window; given a TV data file (a zip whose entries each hold a serialized list of broadcasts) and
 * a broadcast's SID, shows the panel the plug-in makes for that broadcast in a dialog instead.
 *
 * Arguments: pluginClass [dataFile sid]
 */
public class XMGHost {

    /** The broadcast with that SID in the data file, or null. */
    public static Object readBroadcast(String dataFile, String sid) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(dataFile))) {
            while (zip.getNextEntry() != null) {
                for (Object broadcast : (List<?>) new ObjectInputStream(zip).readObject()) {
                    if (sid.equals(broadcast.getClass().getMethod("getSID").invoke(broadcast))) {
                        return broadcast;
                    }
                }
            }
        }
        return null;
    }

    public static void main(String[] args) throws Exception {
        JFrame frame = new JFrame("XMG");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        XMGPlugin.setParentWindow(frame);
        XMGPlugin plugin = (XMGPlugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        frame.setTitle("XMG - " + plugin.getName());
        if (args.length < 3) {
            frame.getContentPane().add(plugin.getPanel());
            frame.pack();
            frame.setVisible(true);
        } else {
            Object broadcast = readBroadcast(args[1], args[2]);
            if (broadcast == null) {
                System.err.println("Keine Sendung " + args[2] + " in " + args[1]);
                System.exit(1);
            }
            JDialog dialog = new JDialog(frame, plugin.getName());
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.getContentPane().add(plugin.getNewInstance(broadcast, dialog));
            dialog.pack();
            dialog.setModal(true);
            dialog.setVisible(true);
            System.exit(0);
        }
    }
}
