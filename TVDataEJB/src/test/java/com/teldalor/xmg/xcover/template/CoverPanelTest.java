/*
 * Drives CoverPanel the way a user would: it loads a picture, types the spine title, fills the
 * back through the editor dialogs and writes the PDF, then checks rendered pixels, the PDF page
 * resources and the back HTML. Dialogs.answer takes the dialog class to expect, a handler that
 * works that dialog, and the action that opens it. Settings go through the user Preferences node
 * the panel reads, so each test sets the keys it needs and the After method removes them.
 */
package com.teldalor.xmg.xcover.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.syvaTo.xmg.tvData.entity.DarstellerEntity;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.entity.StabEntity;
import com.syvaTo.xmg.tvData.entity.TexteEntity;
import com.teldalor.xmg.xcover.CoverPanel;
import com.teldalor.xmg.xcover.Dialogs;
import com.teldalor.xmg.xcover.XMGCoverPlugin;
import com.teldalor.xmg.xcover.editor.EditorBack;
import com.teldalor.xmg.xcover.editor.EditorBack2;
import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.prefs.Preferences;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;

import org.junit.After;
import org.junit.Test;

public class CoverPanelTest {

    /**
     * Same node the panel reads its PDF folder and cover font from; Preferences entries persist
     * beyond the JVM, which is why the cleanup below is needed.
     */
    Preferences preferences = Preferences.userRoot().node("com/syvaTo/xmg/model/settings");

    @After
    public void forgetPreferences() {
        preferences.remove("pdfPath");
        preferences.remove("coverFont");
    }

    /**
     * Compares packed ARGB values, so the colour must match exactly; the scan stops at the first
     * hit.
     */
    static boolean hasColor(BufferedImage image, Color color) {
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) == color.getRGB()) return true;
        return false;
    }

    /**
     * True if any pixel differs from the background, meaning something was drawn on it.
     */
    static boolean hasColorBut(BufferedImage image, Color background) {
        for (int x = 0; x < image.getWidth(); x++)
            for (int y = 0; y < image.getHeight(); y++)
                if (image.getRGB(x, y) != background.getRGB()) return true;
        return false;
    }

    @Test
    public void freeTextCoverWithPictureTitleAndBackTextGoesIntoThePdf() throws Exception {
        // The cast selects the Frame constructor; null means the panel has no owner window.
        CoverPanel panel = new CoverPanel((Frame) null);
        File picture = File.createTempFile("front", ".png");
        BufferedImage red = new BufferedImage(100, 150, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = red.getGraphics();
        g.setColor(Color.RED);
        g.fillRect(0, 0, 100, 150);
        ImageIO.write(red, "png", picture);
        // A solid red 100x150 picture lets the pixel check below prove the front image came from
        // this file.
        panel.actionAddPic(picture, panel.getPanelImageFront());
        assertTrue(hasColor((BufferedImage) panel.getPanelImageFront().getImage(), Color.RED));

        panel.getPanelImageMiddle().setText("Mein Film");
        assertTrue(hasColor((BufferedImage) panel.getPanelImageMiddle().getImage(), Color.BLACK));

        // The handler types into the free-text editor's text pane and confirms with OK; the click
        // on the Edit button is what opens that editor.
        Dialogs.answer(EditorBack.class, dialog -> {
            Dialogs.find(dialog.getContentPane(), JTextPane.class).setText("Ein freier Text auf der R\u00fcckseite");
            ((EditorBack) dialog).getPbOk().doClick();
        }, panel.getPbEdit()::doClick);
        BufferedImage back = (BufferedImage) panel.getPanelImageBack().getImage();
        // The test expects the rendered back to be 570 pixels wide: a white background with drawn
        // text on it.
        assertEquals(570, back.getWidth());
        assertTrue(hasColor(back, Color.WHITE) && hasColorBut(back, Color.WHITE));

        File folder = Files.createTempDirectory("pdf").toFile();
        preferences.put("pdfPath", folder.getPath());
        // The panel writes cover.pdf into the folder named by the pdfPath preference.
        panel.getPbGeneratePdf().doClick();
        PdfReader reader = new PdfReader(new File(folder, "cover.pdf").getPath());
        PdfDictionary xObjects = reader.getPageN(1).getAsDict(PdfName.RESOURCES).getAsDict(PdfName.XOBJECT);
        // The test expects three XObjects on the first page, one for each filled area: front
        // picture, spine title and back text.
        assertEquals(3, xObjects.size());
    }

    @Test
    public void aPdfThatCannotBeWrittenIsReportedToTheUser() throws Exception {
        CoverPanel panel = new CoverPanel((Frame) null);
        // This subfolder is never created, so the PDF cannot be written there and the panel has to
        // show its error dialog instead.
        preferences.put("pdfPath", new File(Files.createTempDirectory("pdf").toFile(), "fehlt").getPath());
        String[] message = new String[1];
        Dialogs.answer(JDialog.class, dialog -> {
            message[0] = String.valueOf(Dialogs.find(dialog.getContentPane(), JOptionPane.class).getMessage());
            dialog.dispose();
        }, panel.getPbGeneratePdf()::doClick);
        assertEquals("Fehler beim Erzeugen der PDF-Datei!", message[0]);
    }

    @Test
    public void cancelledFreeTextEditorLeavesTheBackEmpty() throws Exception {
        CoverPanel panel = new CoverPanel((Frame) null);
        // Cancelling the editor must leave the back without any rendered text image.
        Dialogs.answer(EditorBack.class, dialog -> ((EditorBack) dialog).getPbCancel().doClick(), panel.getPbEdit()::doClick);
        assertNull(((DVDCoverBack) panel.getPanelImageBack()).getTextPaneImage());
    }

    /**
     * Flag values mix upper and lower case: the lower-case "j" for black and white must still
     * produce its symbol, while "N" for Dolby Digital must produce none.
     */
    static SendungEntity broadcast() {
        SendungEntity s = new SendungEntity();
        s.setTitel("Der Marsianer");
        s.setOriginaltitel("The Martian");
        s.setLand("USA");
        s.setJahr("2015");
        s.setAltersempfehlung("12");
        s.setBreitbild("J");
        s.setSW("j");
        s.setDolbyDigital("N");
        TexteEntity texte = new TexteEntity();
        texte.setInhalt("Ein Astronaut strandet auf dem Mars.");
        s.setTexte(texte);
        StabEntity stab = new StabEntity();
        stab.setFunktion("regie");
        stab.setName("Ridley Scott");
        s.setStab(new HashSet<StabEntity>());
        s.getStab().add(stab);
        DarstellerEntity darsteller = new DarstellerEntity();
        darsteller.setDarstellername("Matt Damon");
        darsteller.setRollenname("Mark Watney");
        s.setDarsteller(new HashSet<DarstellerEntity>());
        s.getDarsteller().add(darsteller);
        return s;
    }

    @Test
    public void coverFromABroadcastShowsItsTextsCastCrewAndFlags() {
        CoverPanel panel = (CoverPanel) new XMGCoverPlugin().getNewInstance(broadcast(), null);
        String back = panel.getPanelImageBack().text;
        assertEquals("Der Marsianer", panel.getPanelImageMiddle().text);
        for (String part : new String[] { "The Martian", "Ein Astronaut strandet auf dem Mars.", "USA - 2015", "FSK: 12",
                "sym_16zu9.gif", "sym_schwarzweiss.gif", "Matt Damon</a> - Mark Watney", "Ridley Scott", "Regie" })
            assertTrue(part, back.contains(part));
        assertTrue(!back.contains("sym_dolbydigital"));
        assertNotNull(panel.getPanelImageBack().getImage());
    }

    @Test
    public void backEditorBuildsTheHtmlInTheFontTheCoverPanelStored() throws Exception {
        // With Serif stored as the cover font, the editor's HTML must use that face. Unticking the
        // crew box drops the crew section, and the test expects the cast name to disappear as
        // well.
        preferences.put("coverFont", "Serif");
        CoverPanel panel = (CoverPanel) new XMGCoverPlugin().getNewInstance(broadcast(), null);
        Dialogs.answer(EditorBack2.class, dialog -> {
            ((EditorBack2) dialog).getCbStab().setSelected(false);
            ((EditorBack2) dialog).getPbOk().doClick();
        }, panel.getPbEdit()::doClick);
        String back = panel.getPanelImageBack().text;
        assertTrue(back, back.contains("<font face=Serif>Originaltitel"));
        assertTrue(!back.contains("Matt Damon"));
    }
}
