/*
 * Checks the HTML that HtmlCreator builds from a Sendung: the order of its sections, which
 * sections the boolean flags switch off, and what is left out when fields are missing or the
 * Sendung is null. Both tests only search the returned string for markers, so anything between the
 * markers may change freely.
 */
package com.teldalor.xmg.xcover;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class HtmlCreatorTest {

    /**
     * Shared fixture with one crew entry whose function is lower case and one actor whose role is
     * null, so the tests can see the function capitalised and no role separator.
     */
    static Sendung sendung() {
        Sendung s = new Sendung();
        s.setOriginalTitel("The Martian");
        s.setLand("USA");
        s.setJahr("2015");
        s.setAltersempfehlung("12");
        s.setDolbySurround(true);
        s.setUntertitel(true);
        ArrayList<String[]> stab = new ArrayList<String[]>();
        stab.add(new String[] { "Ridley Scott", "regie" });
        s.setStab(stab);
        ArrayList<String[]> cast = new ArrayList<String[]>();
        cast.add(new String[] { "Matt Damon", null });
        s.setDarsteller(cast);
        return s;
    }

    @Test
    public void sectionsComeInTheirFixedOrderAndFollowTheFlags() {
        String html = new HtmlCreator(sendung(), "Arial", "Info-Text", true, true, true, true).createHTML();
        String[] order = { "Originaltitel", "Info-Text", "USA - 2015", "FSK: 12", "sym_dolbysurround.png", "sym_ut.png",
                "Matt%20Damon", "Regie" };
        // Each marker must occur after the one before it, and the earlier index must be at least
        // zero, so every marker must be present, the last one included.
        for (int i = 1; i < order.length; i++)
            assertTrue(order[i], html.indexOf(order[i - 1]) < html.indexOf(order[i]) && html.indexOf(order[i - 1]) >= 0);
        assertFalse(html.contains("Matt Damon</a> -"));

        html = new HtmlCreator(sendung(), "Arial", "Info-Text", false, false, false, true).createHTML();
        assertFalse(html.contains("Originaltitel") || html.contains("Info-Text") || html.contains("Bild / Ton")
                || html.contains("Schauspieler") || html.contains("Regie"));
        assertTrue(html.contains("FSK: 12"));
    }

    @Test
    public void productionNeedsCountryAndYearAndNoFlagMeansNoPictureRow() {
        Sendung s = new Sendung();
        s.setLand("USA");
        // A country without a year gives no production row, a Sendung with no technical flags
        // gives no picture/sound row, and an empty info text gives no Info heading.
        String html = new HtmlCreator(s, "Arial", "", true, true, true, true).createHTML();
        assertFalse(html.contains("Produktion") || html.contains("Bild / Ton") || html.contains("Info"));

        html = new HtmlCreator(null, "Arial", "Nur Text", true, true, true, true).createHTML();
        assertTrue(html.contains(">Info<") && html.contains("Nur Text"));
    }
}
