/*
 * Shared singleton that holds a full and a partial string map, each stored with an entry count
 * passed in alongside it; readers get back whatever was set last.
 */
package com.syvaTo.xmg.tvData.pojo;

import java.util.HashMap;

public class TVDataInfoHandler {

	private static volatile TVDataInfoHandler instance;
	private HashMap<String, String> fullTVDataInfo, partTVDataInfo;
	private int fullEntryCount;
	private int partEntryCount;
	
	private TVDataInfoHandler() {

	}

	public static TVDataInfoHandler getInstance() {
		if (instance == null) {
			synchronized (TVDataInfoHandler.class) {
				if (instance == null)
					instance = new TVDataInfoHandler();
			}

		}

		return instance;
	}

	public HashMap<String, String> getFullTVDataInfo() {
		return fullTVDataInfo;
	}

	/**
	 * The count is stored as given and not taken from the map size, so callers must keep the two
	 * consistent.
	 */
	public void setFullTVDataInfo(HashMap<String, String> fullTVDataInfo, int entryCount ) {
		this.fullTVDataInfo = fullTVDataInfo;
		this.fullEntryCount = entryCount;
	}

	public HashMap<String, String> getPartTVDataInfo() {
		return partTVDataInfo;
	}

	public void setPartTVDataInfo(HashMap<String, String> partTVDataInfo, int entryCount ) {
		this.partTVDataInfo = partTVDataInfo;
		this.partEntryCount = entryCount;
	}

	/**
	 * Replaces the shared instance directly; passing null makes the next getInstance build a new,
	 * empty handler.
	 */
	public static void setInstance(TVDataInfoHandler instance) {
		TVDataInfoHandler.instance = instance;
	}

	public int getFullEntryCount() {
		return fullEntryCount;
	}

	public int getPartEntryCount() {
		return partEntryCount;
	}
	
	

}
