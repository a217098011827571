/*
 * Writes a DVD cover as a single-page PDF of 780 by 525 points, split into a back panel (x 0–370),
 * a spine (370–410) and a front panel (410–780). generate turns AWT images into iText images,
 * fills a fresh handler through its setters and calls generatePdf. generatePdf opens the document,
 * places the images and then draws the spine title and edge lines. filename must be set before
 * generatePdf runs.
 */
package com.teldalor.xmg.xcover;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Image;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfWriter;

import java.awt.Color;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;

public class ITextHandler {
    
    /**
     * Output path opened by generatePdf; an existing file is overwritten.
     */
    protected String filename;
    /**
     * Spine text; when null, only the spine edge lines are drawn.
     */
    protected String title;
    protected Color backgroundcolor;
    /**
     * Any of the three images may be null and is then skipped in the layout.
     */
    protected Image front;
    protected Image side;
    protected Image back;

    public void setBack(Image back) {
        this.back = back;
    }

    public void setBackgroundcolor(Color backgroundcolor) {
        this.backgroundcolor = backgroundcolor;
    }

    public void setFront(Image front) {
        this.front = front;
    }

    public void setSide(Image side) {
        this.side = side;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }
    
    /**
     * Null images stay unset; title is never set here, so covers made through this method carry no
     * spine text.
     */
    public static void generate(String pdfOut, Color background,
            java.awt.Image front, java.awt.Image middle, java.awt.Image back) throws BadElementException, DocumentException, MalformedURLException, IOException {
        ITextHandler cover = new ITextHandler();
        cover.setFilename(pdfOut);
        cover.setBackgroundcolor(background);
        if (front != null)
            cover.setFront(Image.getInstance(front, null));
        if (back != null)
            cover.setBack(Image.getInstance(back, null));
        if (middle != null)
            cover.setSide(Image.getInstance(middle, null));
        cover.generatePdf();
    }

    /**
     * Errors are printed to stderr and rethrown, so callers can tell whether the file was written.
     * close() still runs after a failure.
     */
    public void generatePdf() throws DocumentException, IOException {

        // Full unfolded cover: 370 back + 40 spine + 370 front = 780 wide.
        float boxheight = 525f;
        float boxwidth = 780f;

        Rectangle pageSize = new Rectangle(boxwidth, boxheight);
        pageSize.setBackgroundColor(backgroundcolor);

        Document document = new Document(pageSize);

        try {
            // The writer must be attached before open, and content may only be added after open,
            // hence this order.
            PdfWriter writer = PdfWriter.getInstance(document,
                    new FileOutputStream(filename));
            document.open();
            handleImages(document);
            handleTitle(writer);
        } catch (Exception ioe) {
            System.err.println(ioe.getMessage());
            throw ioe;
        } finally {
            document.close();
        }
    }

    private void handleTitle(PdfWriter writer) throws DocumentException,
            IOException {
        PdfContentByte cb = writer.getDirectContent();
        if (title != null) {
            // Helvetica in Cp1252, not embedded, at 24 points.
            cb.setFontAndSize(BaseFont.createFont("Helvetica", "Cp1252",
                    false), 24);
            cb.beginText();
            // Rotated 90 degrees so it reads bottom to top along the spine, centred on the point
            // (400, 230).
            cb.showTextAligned(Element.ALIGN_CENTER, title, 400f, 230f, 90);
            cb.endText();
        }
        // Spine edges at x 370 and 410 match the 370 box width and 40 middle width in
        // handleImages; change them together.
        cb.moveTo(370f, 0f);
        cb.lineTo(370f, 525f);
        cb.moveTo(410f, 525f);
        cb.lineTo(410f, 0f);
        cb.stroke();
    }

    /**
     * Scales each image to fit its box, keeping the aspect ratio, and centres it. Example: a
     * 740x525 front becomes 370x262.5 and is placed at x 410 + (370-370)/2 = 410, y (525-262.5)/2
     * = 131.25. The Image objects themselves are rescaled and repositioned.
     */
    private void handleImages(Document document) throws DocumentException {
        float boxheight = 525f;
        float boxwidth = 370f;
        float middlewidth = 40f;

        if (front != null) {
            front.scaleToFit(boxwidth, boxheight);
            front.setAbsolutePosition(boxwidth + middlewidth + (boxwidth - front.getScaledWidth())/2, (boxheight - front.getScaledHeight())/2);
            document.add(front);
        }
        if (back != null) {
            back.scaleToFit(boxwidth, boxheight);
            back.setAbsolutePosition((boxwidth-back.getScaledWidth())/2, (boxheight-back.getScaledHeight())/2);
            document.add(back);
        }
        if (side != null) {
            // The spine box is only 40 wide, so wide images shrink to that width.
            side.scaleToFit(middlewidth, boxheight);
            side.setAbsolutePosition(boxwidth + (middlewidth-side.getScaledWidth())/2, (boxheight-side.getScaledHeight())/2);
            document.add(side);
        }
    }
}
