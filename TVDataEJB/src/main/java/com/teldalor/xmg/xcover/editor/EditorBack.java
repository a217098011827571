package com.teldalor.xmg.xcover.editor;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/**
 * Dialog which edits the free text of the Cover on the Back.
 */
public class EditorBack extends JDialog {

    JButton pbOk;

    JButton pbCancel;

    JTextPane tpText;

    int imageWidth;

    int imageHeight;

    Image textPaneImage;

    /**
     * The caller's text pane is used directly, so edits remain in it even after Cancel.
     */
    public EditorBack(Frame parent, JTextPane textPane, int imageWidth, int imageHeight) {
        super(parent);
        init(textPane, imageWidth, imageHeight);
    }

    public EditorBack(Dialog parent, JTextPane textPane, int imageWidth, int imageHeight) {
        super(parent);
        init(textPane, imageWidth, imageHeight);
    }

    private void init(JTextPane textPane, int imageWidth, int imageHeight) {
        this.tpText = textPane;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        setTitle("R\u00fcckseite");
        add(buildMainPanel());
        pack();
        // Made modal after pack, so the setVisible in start blocks until dispose.
        setModal(true);
    }

    /**
     * Blocks until the dialog is closed and returns the edited text pane. After OK,
     * getTextPaneImage gives the pane painted at the cover size; otherwise it is null.
     */
    public JTextPane start() {
        setVisible(true);
        return tpText;
    }

    public Image getTextPaneImage() {
        return textPaneImage;
    }

    private JPanel buildMainPanel() {
        JPanel panel = new JPanel();
        // One column holds the text pane, preferred 400 x 500. The button bar sits below it after
        // a 10 pixel gap.
        FormLayout layout = new FormLayout("f:400:grow", "f:500:grow, 10, pref");
        PanelBuilder builder = new PanelBuilder(layout, panel);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();
        builder.add(new JScrollPane(tpText), cc.xy(1, 1));
        builder.add(ButtonBarFactory.buildOKCancelBar(getPbOk(), getPbCancel()), cc.xy(1, 3));
        return panel;
    }

    public JButton getPbOk() {
        if (pbOk == null) {
            pbOk = new JButton("ok");
            pbOk.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The image size must be positive, or the BufferedImage constructor throws
                    // IllegalArgumentException and the dialog stays open.
                    BufferedImage image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
                    // The pane is resized to the image size so its text is laid out and painted at
                    // cover size, not dialog size. It keeps that size afterwards.
                    tpText.setSize(imageWidth, imageHeight);
                    tpText.paint(image.getGraphics());
                    textPaneImage = image;
                    dispose();
                }
            });
        }
        return pbOk;
    }

    public JButton getPbCancel() {
        if (pbCancel == null) {
            pbCancel = new JButton("Abbrechen");
            pbCancel.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    textPaneImage = null;
                    dispose();
                }
            });
        }
        return pbCancel;
    }
}
