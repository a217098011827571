/*
 * JPA entity for table Stab that holds an id, a function and a name per row; instances sort by id
 * from highest to lowest.
 */
package com.syvaTo.xmg.tvData.entity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "Stab")
public class StabEntity implements Serializable, Comparable<StabEntity>{

	private static final long	serialVersionUID	= 1L;
	/**
	 * Stab id
	 */
	private int Id;
	/**
	 * Stab function
	 */
	private String Funktion;
	/**
	 * name of person
	 */
	private String Name;

	/**
	 * The annotations sit on getters, so JPA uses property access through these accessors and
	 * fills the id when the row is persisted.
	 */
	@Id
	@GeneratedValue
	public int getId() {
		return this.Id;
	}

	public void setId(int Id) {
		this.Id = Id;
	}

	public String getFunktion() {
		return this.Funktion;
	}

	public void setFunktion(String Funktion) {
		this.Funktion = Funktion;
	}

	@Column(length = 5000)
	public String getName() {
		return this.Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	/**
	 * A larger id comes first: ids 7 and 3 sort as 7, 3.
	 */
	public int compareTo(StabEntity o) {
		if( o.getId() < this.getId() ) {
			return -1;
		}
		if( o.getId() > this.getId() ) {
			return 1;
		}
		return 0;
	}	
}
