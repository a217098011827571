/*
 * JPA entity for table Texte that stores one text split into several string sections under a
 * generated id; instances order by id from highest to lowest.
 */
package com.syvaTo.xmg.tvData.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Texte")
public class TexteEntity implements Serializable, Comparable<TexteEntity>{

	private static final long	serialVersionUID	= 1L;
	
	/**
	 * id of the text
	 */
	private int Id;
	/**
	 * content of the text
	 */
	private String Inhalt;
	/**
	 * hintergrund of the text
	 */
	private String Hintergrund;
	/**
	 * criticism for the text
	 */
	private String Kritik;
	/**
	 * themen of the text
	 */
	private String Themen;
	/**
	 * sonstiges of the text
	 */
	private String Sonstiges;
	/**
	 * extra text
	 */
	private String ExtraText;
	/**
	 * sender text
	 */
	private String SenderText;

	/**
	 * With the mapping annotations on getters, JPA uses property access, so each persisted
	 * property needs a matching getter and setter pair.
	 */
	@Id
	@GeneratedValue
	public int getId() {
		return this.Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}
	
	/**
	 * Inhalt, Hintergrund, Kritik, Themen and Sonstiges each allow 5000 characters in their
	 * columns.
	 */
	@Column(length = 5000)
	public String getInhalt() {
		return this.Inhalt;
	}

	public void setInhalt(String Inhalt) {
		this.Inhalt = Inhalt;
	}

	@Column(length = 5000)
	public String getHintergrund() {
		return this.Hintergrund;
	}

	public void setHintergrund(String Hintergrund) {
		this.Hintergrund = Hintergrund;
	}

	@Column(length = 5000)
	public String getKritik() {
		return this.Kritik;
	}

	public void setKritik(String Kritik) {
		this.Kritik = Kritik;
	}

	@Column(length = 5000)
	public String getThemen() {
		return this.Themen;
	}

	public void setThemen(String Themen) {
		this.Themen = Themen;
	}

	@Column(length = 5000)
	public String getSonstiges() {
		return this.Sonstiges;
	}
	public String getExtraText() {
		return ExtraText;
	}

	public void setExtraText(String extraText) {
		ExtraText = extraText;
	}

	public String getSenderText() {
		return SenderText;
	}

	public void setSenderText(String senderText) {
		SenderText = senderText;
	}

	public void setSonstiges(String Sonstiges) {
		this.Sonstiges = Sonstiges;
	}

	/**
	 * Sorts in descending order: an entity with id 10 returns -1 against one with id 4, so it
	 * comes first.
	 */
	public int compareTo(TexteEntity o) {
		if( o.getId() < this.getId() ) {
			return -1;
		}
		if( o.getId() > this.getId() ) {
			return 1;
		}
		return 0;
	}
}
