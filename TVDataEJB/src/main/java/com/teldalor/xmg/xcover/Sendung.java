/*
 * Plain data holder for one broadcast: titles, info text, crew and cast lists, picture/sound flags
 * and production details, as read by HtmlCreator. Fields start as null or false, and the accessors
 * store and return values without checks or copies.
 */
package com.teldalor.xmg.xcover;

import java.util.ArrayList;

public class Sendung {

    private String titel;
    private String originalTitel;
    private String text;
    /**
     * Crew entries; HtmlCreator uses element 0 as the value and element 1 as the role label.
     */
    private ArrayList<String[]> stab;
    /**
     * Cast entries; element 0 is the name, element 1 an optional role that may be null.
     */
    private ArrayList<String[]> darsteller;
    /**
     * These five flags each map to one icon in HtmlCreator's picture/sound row.
     */
    private boolean breitbild;
    private boolean sw;
    private boolean dolbyDigital;
    private boolean dolbySurround;
    private boolean untertitel;
    /**
     * land and jahr are displayed only when both are set; altersempfehlung is displayed on its
     * own.
     */
    private String land;
    private String jahr;
    private String altersempfehlung;
    
    public String getTitel() {
        return titel;
    }
    public void setTitel(String titel) {
        this.titel = titel;
    }
    public String getOriginalTitel() {
        return originalTitel;
    }
    public void setOriginalTitel(String originalTitel) {
        this.originalTitel = originalTitel;
    }
    public String getText() {
        return text;
    }
    public void setText(String text) {
        this.text = text;
    }
    /**
     * Returns the stored list itself, so changes by the caller affect this object.
     */
    public ArrayList<String[]> getStab() {
        return stab;
    }
    public void setStab(ArrayList<String[]> stab) {
        this.stab = stab;
    }
    public ArrayList<String[]> getDarsteller() {
        return darsteller;
    }
    public void setDarsteller(ArrayList<String[]> darsteller) {
        this.darsteller = darsteller;
    }
    public boolean isBreitbild() {
        return breitbild;
    }
    public void setBreitbild(boolean breitbild) {
        this.breitbild = breitbild;
    }
    public boolean isSw() {
        return sw;
    }
    public void setSw(boolean sw) {
        this.sw = sw;
    }
    public boolean isDolbyDigital() {
        return dolbyDigital;
    }
    public void setDolbyDigital(boolean dolbyDigital) {
        this.dolbyDigital = dolbyDigital;
    }
    public boolean isDolbySurround() {
        return dolbySurround;
    }
    public void setDolbySurround(boolean dolbySurround) {
        this.dolbySurround = dolbySurround;
    }
    public boolean isUntertitel() {
        return untertitel;
    }
    public void setUntertitel(boolean untertitel) {
        this.untertitel = untertitel;
    }
    public String getLand() {
        return land;
    }
    public void setLand(String land) {
        this.land = land;
    }
    public String getJahr() {
        return jahr;
    }
    public void setJahr(String jahr) {
        this.jahr = jahr;
    }
    public String getAltersempfehlung() {
        return altersempfehlung;
    }
    public void setAltersempfehlung(String altersempfehlung) {
        this.altersempfehlung = altersempfehlung;
    }
}
