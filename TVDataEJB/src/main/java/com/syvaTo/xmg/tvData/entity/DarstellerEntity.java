/*
 * Maps one cast or crew credit: a function, a role name and a performer name, keyed by a generated
 * id. SendungEntity links these through the s_id join column of its one-to-many set. Sorting with
 * compareTo orders entries by descending id, the same way as BewertungEntity.
 */
package com.syvaTo.xmg.tvData.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table (name="Darsteller")
public class DarstellerEntity implements Serializable, Comparable<DarstellerEntity>{
	
	private static final long serialVersionUID = 1L;

	private int id;
	private String Funktion;
	private String Rollenname;
	private String Darstellername;
	
	public DarstellerEntity() {
		super();
	}
	
	@Id @GeneratedValue
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
	
	public String getFunktion() {
		return Funktion;
	}

	public void setFunktion(String funktion) {
		Funktion = funktion;
	}

	public String getRollenname() {
		return Rollenname;
	}

	public void setRollenname(String rollenname) {
		Rollenname = rollenname;
	}

	public String getDarstellername() {
		return Darstellername;
	}

	public void setDarstellername(String darstellername) {
		Darstellername = darstellername;
	}

	public int compareTo(DarstellerEntity o) {
		if (o.getId() < this.getId()) {
			return -1;
		} else if (o.getId() > this.getId()) {
			return 1;
		} else {
			return 0;
		}
	}

}
