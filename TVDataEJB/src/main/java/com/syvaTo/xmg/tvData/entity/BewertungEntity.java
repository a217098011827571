/*
 * Maps one rating row with a type and a value, keyed by a generated id. SendungEntity holds these
 * as a set joined on s_id. Sorting with compareTo puts higher ids first.
 */
package com.syvaTo.xmg.tvData.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Bewertung")
public class BewertungEntity implements Serializable, Comparable<BewertungEntity> {

	private static final long serialVersionUID = 1L;

	private int Id;
	private String Typ;
	private String Wertung;
	
	public BewertungEntity() {
		super();
	} 
	
	@Id @GeneratedValue
	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getTyp() {
		return Typ;
	}
	public void setTyp(String typ) {
		Typ = typ;
	}
	public String getWertung() {
		return Wertung;
	}
	public void setWertung(String wertung) {
		Wertung = wertung;
	}

	/**
	 * Orders by descending id. With this id 2 and the other id 5, the other is larger, so the
	 * method returns 1 and 2 sorts after 5.
	 */
	public int compareTo(BewertungEntity o) {
		if (o.getId() < this.getId()) {
			return -1;
		} else if (o.getId() > this.getId()) {
			return 1;
		} else {
			return 0;
		}
	}
	
	
}
