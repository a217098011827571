package com.teldalor.xmg.xcover;

import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: acts on the next modal dialog of a type once it shows, as a user would.
 */
public class Dialogs {

    /**
     * Runs the click on the event thread, as a user's click runs, so that a modal dialog it opens is
     * closed only from inside its modal loop; returns once the click has run to its end.
     */
    public static void answer(Class<? extends JDialog> type, Consumer<JDialog> action, Runnable click) throws Exception {
        // The watcher starts before the click so that it is already polling when the modal dialog
        // blocks inside invokeAndWait. That call returns only once the dialog is closed.
        Thread user = whenShown(type, action);
        SwingUtilities.invokeAndWait(click);
        user.join();
    }

    private static Thread whenShown(Class<? extends JDialog> type, Consumer<JDialog> action) {
        Thread thread = new Thread(() -> {
            // Polls for 200 × 50 ms = 10 s. If no such dialog shows, the thread ends and answer
            // returns once the click has run.
            for (int i = 0; i < 200; i++) {
                for (Window window : Window.getWindows()) {
                    if (type.isInstance(window) && window.isShowing()) {
                        try {
                            // The action runs on the event thread, which the open modal dialog
                            // keeps pumping.
                            SwingUtilities.invokeAndWait(() -> action.accept((JDialog) window));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failing action still disposes the dialog, so the click's modal
                            // loop ends and the test does not hang.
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
        // Returns null when no component of the type is found.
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
