/*
 * Maps one Channel row with a generated id, two names, an integer sort position and a free-channel
 * flag. The flag is a Boolean wrapper, so it can also hold null.
 */
package com.syvaTo.xmg.tvData.entity;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="Channel")
public class ChannelEntity implements Serializable {
	
	private static final long serialVersionUID = 1L;

	private int Id;

	private String epgName;
	private String boxName;
	private int sort;
	private Boolean freeChannel;

	@Id
	@GeneratedValue
	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getBoxName() {
		return boxName;
	}

	public void setBoxName(String boxName) {
		this.boxName = boxName;
	}

	public String getEPGName() {
		return epgName;
	}

	public void setEPGName(String epgName) {
		this.epgName = epgName;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setFreeChannel(Boolean freeChannel) {
		this.freeChannel = freeChannel;
	}

	public Boolean isFreeChannel() {
		return freeChannel;
	}

}
