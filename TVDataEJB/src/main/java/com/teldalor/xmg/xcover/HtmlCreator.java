/*
 * Builds an HTML table that describes one broadcast for display. Each enabled section appends
 * label/value rows to one shared StringBuffer through addText. The constructor's four flags choose
 * which sections createHTML runs. The font and fontSize fields style every row. A single flag
 * controls both the cast rows and the crew rows.
 */
package com.teldalor.xmg.xcover;

import java.util.ArrayList;

public class HtmlCreator {
    
    /**
     * Written as the size attribute of every value cell's font tag; label cells keep the default
     * size.
     */
    int fontSize = 4;
    
    /**
     * Fixed at construction and read by createHTML; showStab gates appendCast and appendStab
     * together.
     */
    boolean showText, showStab, showAudioVideo, showDetails;
    /**
     * font goes unquoted into the face attribute of every cell; text is the free-form "Info" row,
     * skipped when null or empty.
     */
    String font, text;
    /**
     * May be null; then only the info text row can be written, since the other appenders
     * dereference it without checking.
     */
    Sendung sendung;
    
    public HtmlCreator(Sendung sendung, String font, String text,
            boolean showText, boolean showStab, boolean showAudioVideo, boolean showDetails) {
        
        this.font = font;
        this.text = text;
        this.showText = showText;
        this.showStab = showStab;
        this.showAudioVideo = showAudioVideo;
        this.showDetails = showDetails;
        this.sendung = sendung;
    }

    /**
     * Row order is fixed: original title and info text, then production details, picture/sound
     * icons, cast, and crew. With sendung null, only the info text row can appear.
     */
    public String createHTML() {
        StringBuffer html = new StringBuffer("<html><body>");
        html.append("<table valign=\"top\">");
        
        if (showText)
            appendTexts(html);
        // appendTexts guards sendung itself, so it runs outside this check.
        if (sendung != null) {
            if (showDetails)
                appendDetails(html);
            if (showAudioVideo)
                appendVideoAudio(html);
            if (showStab) {
                appendCast(html);
                appendStab(html);
            }
        }
        
        html.append("</table>");
        html.append("</body></html>");

        return html.toString();

    }
    
    /**
     * Writes one row per crew entry, with element 0 as the value and element 1 as the label with
     * its first letter upper-cased, e.g. {"X", "regie"} gives label "Regie"; element 1 must be
     * non-null and non-empty or substring throws.
     */
    private void appendStab(StringBuffer html) {
        ArrayList<String[]> stab = sendung.getStab();

        if (stab != null && stab.size() > 0) {
            for (String[] entity : stab) {
                addText(html, 
                        entity[0], 
                        entity[1].substring(0, 1).toUpperCase() + entity[1].substring(1));
            }
        }
    
    }
    
    /**
     * Puts all cast members into a single value cell under "Schauspieler", one per line; element 0
     * is the name, wrapped in a name-search link, and a non-null element 1 is appended after " -
     * ".
     */
    private void appendCast(StringBuffer parent) {
        ArrayList<String[]> dar = sendung.getDarsteller();
        if (dar != null && dar.size() > 0) {
            StringBuffer html = new StringBuffer();
            for (String[] entity : dar) {
                html.append("<a href=\"");
                html.append("http://www.imdb.com/find?s=nm&q=");
                // Only spaces are encoded for the query, so "A B" becomes "A%20B"; other
                // characters pass through unchanged.
                html.append(entity[0].replace(" ", "%20"));
                html.append("&x=13&y=9");
                html.append("\">");
                html.append(entity[0]);
                html.append("</a>");
                html.append(entity[1] != null ? " - " + entity[1] : "");
                html.append("<br>");
            }
            addText(parent, 
                    html.toString(),
                    "Schauspieler");
        }
    }
    
    /**
     * Collects one icon per set picture/sound flag in fixed order (widescreen, black-and-white,
     * Dolby Digital, Dolby Surround, subtitles); icons are referenced by class path URL from
     * SerIconManager.
     */
    private void appendVideoAudio(StringBuffer parent) {
        StringBuffer html = new StringBuffer();
        boolean append = false;
        if (sendung.isBreitbild()) { 
            html.append("<img src=\"" + 
                    SerIconManager.getInstance().
                    getIconAsURL("sym_16zu9.gif").toString() + 
                    "\">&nbsp;");
            append = true;
        }
        if (sendung.isSw()) {
            html.append("<img src=\"" + 
                    SerIconManager.getInstance().
                    getIconAsURL("sym_schwarzweiss.gif").toString() + 
                    "\">&nbsp;");
            append = true;
        }
        if (sendung.isDolbyDigital()) {
            html.append("<img src=\"" + 
                    SerIconManager.getInstance().
                    getIconAsURL("sym_dolbydigital.png").toString() + 
                    "\">&nbsp;");
            append = true;
        }
        if (sendung.isDolbySurround()) {
            html.append("<img src=\"" + 
                    SerIconManager.getInstance().
                    getIconAsURL("sym_dolbysurround.png").toString() + 
                    "\">&nbsp;");
            append = true;
        }
        if (sendung.isUntertitel()) {
            html.append("<img src=\"" + 
                    SerIconManager.getInstance().
                    getIconAsURL("sym_ut.png").toString() + 
                    "\">&nbsp;");
            append = true;
        }            
        // Leaves the row out entirely when no flag is set.
        if (append)
            addText(parent, 
                    html.toString(),
                    "Bild / Ton");
    }
    
    /**
     * The original-title row needs a non-null sendung and a non-empty title; the info row uses the
     * constructor text and also works with sendung null.
     */
    private void appendTexts(StringBuffer html) {
        if (sendung != null) {
            String original = sendung.getOriginalTitel();
            if (original != null && original.length() > 0)
                addText(html, original, "Originaltitel");
        }
        if (text != null && text.length() > 0)
            addText(html, text, "Info");
    }
    
    private void appendDetails(StringBuffer html) {
        String land = sendung.getLand();
        String jahr = sendung.getJahr();
        String alter = sendung.getAltersempfehlung();
        
        // Needs both values, joined e.g. as "USA - 1999"; if either is null the row is dropped.
        if (land != null && jahr != null)
            addText(html, land + " - " + jahr, "Produktion");
        // Shown whenever alter is non-null; even an empty alter yields the non-empty value "FSK:
        // ".
        if (alter != null)
            addText(html, "FSK: " + alter, "Altersfreigabe");
    }
    
    private void addText(StringBuffer html, String value, String desc) {
        addText(html, value, desc, null);
    }
    
    /**
     * Always writes the tinted label cell; the value cell appears only for a non-empty value, so
     * an empty value gives a label-only row. imageURL, when not null, is placed before the value;
     * the three-argument overload always passes null.
     */
    private void addText(StringBuffer html, String value, String desc, String imageURL) {
        html.append("<tr>");
        html.append("<td style=\"background-color:#DDDDFF\"><b><font face=");
        html.append(font);
        html.append(">");
        html.append(desc);
        html.append("</font></b></td>");
        if (value != null && value.length() > 0) {
            html.append("<td><font face=");
            html.append(font);
            html.append(" size=");
            html.append(fontSize);
            html.append(">");
            if (imageURL != null)
                html.append("<img src=\"" + imageURL + "\">&nbsp;");
            html.append(value + "</font></td>");
        }
        html.append("</tr>");
    }
}
