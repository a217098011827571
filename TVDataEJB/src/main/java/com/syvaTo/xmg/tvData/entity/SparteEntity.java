package com.syvaTo.xmg.tvData.entity;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "Sparte")
public class SparteEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The annotations are on the getters, so JPA uses property access through them.
	 */
	private int Id;
	private boolean free;
	private List<ChannelEntity> channel;

	/**
	 * The id is assigned on persist and is 0 before that.
	 */
	@Id
	@GeneratedValue
	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public boolean isFree() {
		return free;
	}

	public void setFree(boolean free) {
		this.free = free;
	}

	// Fetched with the group: the web service marshals the channels after the load.
	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumn(name = "sparte_id")
	public List<ChannelEntity> getChannel() {
		return channel;
	}

	public void setChannel(List<ChannelEntity> channel) {
		this.channel = channel;
	}
}
