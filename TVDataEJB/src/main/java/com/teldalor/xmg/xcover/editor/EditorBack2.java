/*
 * Modal dialog in which the user picks which sections go on a cover back, edits its free text, and
 * gets HTML built from those choices. init wires the fields and the form, and start blocks until
 * one of the two buttons disposes the dialog. OK stores the output of createHtml in the html field
 * and Cancel clears it, so start returns the markup or null. The lazy getters create each widget
 * once, so the layout, the prefill and createHtml all use the same instances.
 */
package com.teldalor.xmg.xcover.editor;

import com.teldalor.xmg.xcover.CoverPanel;
import com.teldalor.xmg.xcover.HtmlCreator;
import com.teldalor.xmg.xcover.Sendung;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.factories.ButtonBarFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.prefs.Preferences;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * Dialog which handles the Cover on the Back.
 */
public class EditorBack2 extends JDialog {

    JButton pbOk;

    JButton pbCancel;

    JCheckBox cbText;

    JCheckBox cbStab;

    JCheckBox cbDetails;

    JCheckBox cbAudioVideo;

    JTextArea taText;

    JScrollPane spText;

    CoverPanel coverPanel;

    Sendung sendung;

    /**
     * Result handed back by start; only the button handlers write it, so closing the window
     * another way leaves its previous value, which is null at first.
     */
    String html;

    public EditorBack2(Sendung sendung, CoverPanel coverPanel, Frame parent) {
        super(parent);
        init(sendung, coverPanel);
    }

    public EditorBack2(Sendung sendung, CoverPanel coverPanel, Dialog parent) {
        super(parent);
        init(sendung, coverPanel);
    }

    /**
     * The text area is prefilled only when the Sendung text is non-null, with the caret at 0 so
     * the scroll pane shows the start. pack follows add so the size comes from the form's
     * preferred sizes, and setModal must be set before start, since it is what makes setVisible
     * block.
     */
    private void init(Sendung sendung, CoverPanel coverPanel) {
        this.sendung = sendung;
        this.coverPanel = coverPanel;
        add(buildMainPanel());
        if (sendung.getText() != null) {
            getTaText().setText(sendung.getText());
            getTaText().setCaretPosition(0);
        }
        pack();
        setModal(true);
    }

    /**
     * Returns only after a button handler disposes the dialog, because the dialog is modal.
     */
    public String start() {
        setVisible(true);
        return html;
    }

    private JPanel buildMainPanel() {
        JPanel panelActions = new JPanel();
        // Rows 1, 3, 5 and 7 hold the checkboxes with 5-pixel gaps, and row 8 grows from 500
        // pixels. Row 10, after a 10-pixel gap, holds the buttons, while column 3 grows from 400
        // pixels for the text.
        FormLayout layout = new FormLayout(
                "pref, 20, f:400:grow",
                "pref, 5, pref, 5, pref, 5, pref, f:500:grow, 10, pref");
        PanelBuilder builder = new PanelBuilder(layout, panelActions);
        builder.setDefaultDialogBorder();
        CellConstraints cc = new CellConstraints();
        builder.add(getCbText(), cc.xy(1, 1));
        builder.add(getCbDetails(), cc.xy(1, 3));
        builder.add(getCbAudioVideo(), cc.xy(1, 5));
        builder.add(getCbStab(), cc.xy(1, 7));
        // Spanning rows 1 to 8 gives the text area the full height beside the checkboxes.
        builder.add(getSpText(), cc.xywh(3, 1, 1, 8));
        builder.add(ButtonBarFactory.buildOKCancelBar(getPbOk(), getPbCancel()), cc.xyw(1, 10, 3));
        return panelActions;
    }

    public JCheckBox getCbText() {
        if (cbText == null) {
            cbText = new JCheckBox("Beschreibung");
            cbText.setSelected(true);
        }
        return cbText;
    }

    public JCheckBox getCbStab() {
        if (cbStab == null) {
            cbStab = new JCheckBox("Schauspieler");
            cbStab.setSelected(true);
        }
        return cbStab;
    }

    public JCheckBox getCbDetails() {
        if (cbDetails == null) {
            cbDetails = new JCheckBox("Details");
            cbDetails.setSelected(true);
        }
        return cbDetails;
    }

    public JCheckBox getCbAudioVideo() {
        if (cbAudioVideo == null) {
            cbAudioVideo = new JCheckBox("Audio/Video");
            cbAudioVideo.setSelected(true);
        }
        return cbAudioVideo;
    }

    public JTextArea getTaText() {
        if (taText == null) {
            taText = new JTextArea();
            taText.setWrapStyleWord(true);
            taText.setLineWrap(true);
            taText.setAutoscrolls(false);
        }
        return taText;
    }

    public JScrollPane getSpText() {
        if (spText == null) {
            spText = new JScrollPane();
            spText.setViewportView(getTaText());
        }
        return spText;
    }

    /**
     * The font name comes from the coverFont preference, falling back to the look-and-feel
     * EditorPane font name. The flags go to HtmlCreator in the order Text, Stab, AudioVideo,
     * Details, which differs from the on-screen order, so edits must keep step with that
     * constructor's parameter order.
     */
    public String createHtml() {
        Preferences preferences = Preferences.userRoot().node("com/syvaTo/xmg/model/settings");
        return new HtmlCreator(sendung,
                preferences.get("coverFont", UIManager.getFont("EditorPane.font").getName()),
                getTaText().getText(), getCbText().isSelected(), getCbStab().isSelected(),
                getCbAudioVideo().isSelected(), getCbDetails().isSelected()).createHTML();
    }

    public JButton getPbOk() {
        if (pbOk == null) {
            pbOk = new JButton("ok");
            pbOk.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    // The HTML is stored before dispose, so it is in place when setVisible returns
                    // inside start.
                    html = createHtml();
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
                    html = null;
                    dispose();
                }
            });
        }
        return pbCancel;
    }

}
