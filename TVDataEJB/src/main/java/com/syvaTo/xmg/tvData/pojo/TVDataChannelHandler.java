/*
 * Single shared holder for two lists of SparteEntity, sparten and freeSparten; both stay null
 * until a caller sets them.
 */
package com.syvaTo.xmg.tvData.pojo;

import com.syvaTo.xmg.tvData.entity.SparteEntity;

import java.util.List;

public class TVDataChannelHandler {

	private static volatile TVDataChannelHandler instance;
	private List<SparteEntity> sparten;
	private List<SparteEntity> freeSparten;

	private TVDataChannelHandler() {

	}

	/**
	 * Double-checked locking; the volatile field keeps other threads from seeing a partly built
	 * instance.
	 */
	public static TVDataChannelHandler getInstance() {
		if (instance == null) {
			synchronized (TVDataChannelHandler.class) {
				if (instance == null)
					instance = new TVDataChannelHandler();
			}

		}

		return instance;
	}

	public List<SparteEntity> getSparten() {
		return sparten;
	}

	public void setSparten(List<SparteEntity> sparten) {
		this.sparten = sparten;
	}

	public List<SparteEntity> getFreeSparten() {
		return freeSparten;
	}

	public void setFreeSparten(List<SparteEntity> freeSparten) {
		this.freeSparten = freeSparten;
	}

}
