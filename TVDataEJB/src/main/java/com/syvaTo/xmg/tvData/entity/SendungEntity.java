/*
 * Maps one broadcast, keyed by a SID string that the caller sets, since no value is generated.
 * Almost every attribute, including times and feature flags, is kept as a String column. Ratings,
 * cast and crew hang off it as eagerly fetched sets, and one text entry is attached one-to-one;
 * all four cascade every operation. Instances are also Java-serialized:
 * TVDataRequestBean.addTopBroadcast reads lists of them from zipped .dat files and matches them by
 * SID.
 */
package com.syvaTo.xmg.tvData.entity;

import java.io.Serializable;
import java.util.Set;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.OneToOne;
import javax.persistence.Table;

@Entity
@Table(name = "Sendung")
public class SendungEntity implements Serializable {

	/**
	 * The .dat files read by addTopBroadcast hold serialized lists of this class. Changing this
	 * value makes existing files fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key, and the value removeTopBroadcast and addTopBroadcast compare with equals.
	 */
	private String SID;
	private long Tag;
	private String Startzeit;
	private String Endezeit;
	/**
	 * Kept as a plain String column, with no mapped association to ChannelEntity.
	 */
	private String Sender;
	private String VPS;
	private String ShowView;
	private String VPSShowView;
	private String LaengeBrutto;
	/**
	 * Each of the feature flags from here on is stored as a String, and this class does not parse
	 * or check them.
	 */
	private String Breitbild;
	private String AudioDeskription;
	private String DolbyDigital;
	private String DolbySurround;
	private String TeilweiseSW;
	private String Live;
	private String Stereo;
	private String Stummfilm;
	private String SW;
	private String Gehoerlosenuntertitel;
	private String Zweikanal;
	private String Titel;
	private String Region;
	private String Originaltitel;
	private String Untertitel;
	private String Folgentitel;
	private String Folgennummer;
	private String Sparte;
	private String Genre;
	private String Land;
	private String Jahr;
	private String Altersempfehlung;
	private String SendeformOrt;
	private String Romanvorlage;
	/**
	 * The four associations stay null until set, so a freshly constructed instance has no empty
	 * sets to add to.
	 */
	private Set<DarstellerEntity> darsteller;
	private Set<StabEntity> stab;
	private TexteEntity texte;
	private Set<BewertungEntity> bewertung;
	
	public SendungEntity() {
		super();
	}

	@Id
	public String getSID() {
		return SID;
	}

	public void setSID(String sid) {
		SID = sid;
	}

	public long getTag() {
		return Tag;
	}

	public void setTag(long tag) {
		Tag = tag;
	}

	public String getStartzeit() {
		return Startzeit;
	}

	public void setStartzeit(String startzeit) {
		Startzeit = startzeit;
	}

	public String getEndezeit() {
		return Endezeit;
	}

	public void setEndezeit(String endezeit) {
		Endezeit = endezeit;
	}

	public String getSender() {
		return Sender;
	}

	public void setSender(String sender) {
		Sender = sender;
	}

	public String getVPS() {
		return VPS;
	}

	public void setVPS(String vPS) {
		VPS = vPS;
	}

	public String getShowView() {
		return ShowView;
	}

	public void setShowView(String showView) {
		ShowView = showView;
	}

	public String getVPSShowView() {
		return VPSShowView;
	}

	public void setVPSShowView(String vPSShowView) {
		VPSShowView = vPSShowView;
	}

	public String getLaengeBrutto() {
		return LaengeBrutto;
	}

	public void setLaengeBrutto(String laengeBrutto) {
		LaengeBrutto = laengeBrutto;
	}

	public String getBreitbild() {
		return Breitbild;
	}

	public void setBreitbild(String breitbild) {
		Breitbild = breitbild;
	}

	public String getAudioDeskription() {
		return AudioDeskription;
	}

	public void setAudioDeskription(String audioDeskription) {
		AudioDeskription = audioDeskription;
	}

	public String getDolbyDigital() {
		return DolbyDigital;
	}

	public void setDolbyDigital(String dolbyDigital) {
		DolbyDigital = dolbyDigital;
	}

	public String getDolbySurround() {
		return DolbySurround;
	}

	public void setDolbySurround(String dolbySurround) {
		DolbySurround = dolbySurround;
	}

	public String getTeilweiseSW() {
		return TeilweiseSW;
	}

	public void setTeilweiseSW(String teilweiseSW) {
		TeilweiseSW = teilweiseSW;
	}

	public String getLive() {
		return Live;
	}

	public void setLive(String live) {
		Live = live;
	}

	public String getStereo() {
		return Stereo;
	}

	public void setStereo(String stereo) {
		Stereo = stereo;
	}

	public String getStummfilm() {
		return Stummfilm;
	}

	public void setStummfilm(String stummfilm) {
		Stummfilm = stummfilm;
	}

	public String getSW() {
		return SW;
	}

	public void setSW(String sW) {
		SW = sW;
	}

	public String getGehoerlosenuntertitel() {
		return Gehoerlosenuntertitel;
	}

	public void setGehoerlosenuntertitel(String gehoerlosenuntertitel) {
		Gehoerlosenuntertitel = gehoerlosenuntertitel;
	}

	public String getZweikanal() {
		return Zweikanal;
	}

	public void setZweikanal(String zweikanal) {
		Zweikanal = zweikanal;
	}

	public String getTitel() {
		return Titel;
	}

	public void setTitel(String titel) {
		Titel = titel;
	}

	public String getOriginaltitel() {
		return Originaltitel;
	}

	public void setOriginaltitel(String originaltitel) {
		Originaltitel = originaltitel;
	}

	public String getUntertitel() {
		return Untertitel;
	}

	public void setUntertitel(String untertitel) {
		Untertitel = untertitel;
	}

	public String getFolgentitel() {
		return Folgentitel;
	}

	public void setFolgentitel(String folgentitel) {
		Folgentitel = folgentitel;
	}

	public String getFolgennummer() {
		return Folgennummer;
	}

	public void setFolgennummer(String folgennummer) {
		Folgennummer = folgennummer;
	}

	public String getSparte() {
		return Sparte;
	}

	public void setSparte(String sparte) {
		Sparte = sparte;
	}

	public String getGenre() {
		return Genre;
	}

	public void setGenre(String genre) {
		Genre = genre;
	}

	public String getLand() {
		return Land;
	}

	public void setLand(String land) {
		Land = land;
	}

	public String getJahr() {
		return Jahr;
	}

	public void setJahr(String jahr) {
		Jahr = jahr;
	}

	public String getAltersempfehlung() {
		return Altersempfehlung;
	}

	public void setAltersempfehlung(String altersempfehlung) {
		Altersempfehlung = altersempfehlung;
	}

	public String getSendeformOrt() {
		return SendeformOrt;
	}

	public void setSendeformOrt(String sendeformOrt) {
		SendeformOrt = sendeformOrt;
	}

	public String getRomanvorlage() {
		return Romanvorlage;
	}

	public void setRomanvorlage(String romanvorlage) {
		Romanvorlage = romanvorlage;
	}
	
	@OneToMany (cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn (name="s_id")
	public Set<BewertungEntity> getBewertung() {
		return bewertung;
	}

	public void setBewertung(Set<BewertungEntity> bewertung) {
		this.bewertung = bewertung;
	}

	/**
	 * Same mapping as the ratings: s_id in the Darsteller table, all operations cascaded and
	 * loaded eagerly.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn (name="s_id")
	public Set<DarstellerEntity> getDarsteller() {
		return darsteller;
	}

	public void setDarsteller(Set<DarstellerEntity> dar) {
		this.darsteller = dar;
	}

	/**
	 * Same mapping again, here for the crew set.
	 */
	@OneToMany(cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn (name="s_id")
	public Set<StabEntity> getStab() {
		return stab;
	}

	public void setStab(Set<StabEntity> stab) {
		this.stab = stab;
	}

	/**
	 * For a one-to-one, the s_id join column lies in the Sendung table itself and refers to the
	 * key of the text row, unlike the three sets above.
	 */
	@OneToOne (cascade = CascadeType.ALL, fetch = FetchType.EAGER)
	@JoinColumn (name="s_id")
	public TexteEntity getTexte() {
		return texte;
	}

	public void setTexte(TexteEntity texte) {
		this.texte = texte;
	}

	public String getRegion() {
		return Region;
	}

	public void setRegion(String region) {
		Region = region;
	}
}
