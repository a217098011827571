/*
 * Plain holder for one parsed movie entry: the text fields default to empty strings, and a list of
 * MovieSendDate objects records each time and channel it airs.
 */
package com.syvaTo.xmg.tvData.pojo;

import java.util.ArrayList;

public class Movie {
	/**
	 * Empty-string defaults let callers read or concatenate fields without null checks, unless a
	 * setter later stores null.
	 */
	private String title = "";
	private String episode = "";
	private String genre = "";
	private String productionYear = "";
	private String productionCountry = "";
	private String content = "";
	private String cast = "";
	private String regie = "";
	
	private ArrayList<MovieSendDate> sendDates = new ArrayList<MovieSendDate>();
	
	public String getCast() {
		return cast;
	}
	public void setCast(String cast) {
		this.cast = cast;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getEpisode() {
		return episode;
	}
	public void setEpisode(String episode) {
		this.episode = episode;
	}
	public String getProductionCountry() {
		return productionCountry;
	}
	public void setProductionCountry(String productionCountry) {
		this.productionCountry = productionCountry;
	}
	public String getProductionYear() {
		return productionYear;
	}
	public void setProductionYear(String productionYear) {
		this.productionYear = productionYear;
	}
	public String getRegie() {
		return regie;
	}
	public void setRegie(String regie) {
		this.regie = regie;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getGenre() {
		return genre;
	}
	public void setGenre(String genre) {
		this.genre = genre;
	}
	
	/**
	 * Skips a date that is already present; contains() relies on MovieSendDate.equals, so two
	 * airings with the same time and channel count as one even when their length or settings
	 * differ.
	 */
	public void addSendDate( MovieSendDate movSend ) {
		if( !sendDates.contains(movSend) ) {
			sendDates.add(movSend);
		}
	}
	/**
	 * Returns the field itself, so additions made through it bypass the duplicate check in
	 * addSendDate.
	 */
	public ArrayList<MovieSendDate> getSendDates() {
		return sendDates;
	}
	public void setSendDates(ArrayList<MovieSendDate> sendDates) {
		this.sendDates = sendDates;
	}
	
}
