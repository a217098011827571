package com.teldalor.xmg.xcover;

import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: acts on the next modal dialog of a type once it shows, as a user would.
 */
public class Dialogs {

    public static Thread whenShown(Class<? extends JDialog> type, Consumer<JDialog> action) {
        Thread thread = new Thread(() -> {
            for (int i = 0; i < 200; i++) {
                for (Window window : Window.getWindows()) {
                    if (type.isInstance(window) && window.isShowing()) {
                        try {
                            SwingUtilities.invokeAndWait(() -> action.accept((JDialog) window));
                        } catch (Exception e) {
                            e.printStackTrace();
                            window.dispose();
                        }
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        thread.start();
        return thread;
    }

    /** The first component of that type inside the container, depth first. */
    public static <T> T find(java.awt.Container container, Class<T> type) {
        for (java.awt.Component c : container.getComponents()) {
            if (type.isInstance(c)) return type.cast(c);
            if (c instanceof java.awt.Container) {
                T found = find((java.awt.Container) c, type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
