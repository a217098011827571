/*
 * Serializable reply to a TV data request that holds a WSResult, a zipKey string and the
 * per-channel WSTVDataInfo list; each field stays null until it is set.
 */
package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.ws.WSResult;

import java.io.Serializable;
import java.util.ArrayList;

public class WSTVDataResponse implements Serializable {
	private WSResult result;
	private String zipKey;
	private ArrayList<WSTVDataInfo> tvChannelData;

	public WSResult getResult() {
		return result;
	}

	public void setResult(WSResult result) {
		this.result = result;
	}

	public String getZipKey() {
		return zipKey;
	}

	public void setZipKey(String zipKey) {
		this.zipKey = zipKey;
	}

	public ArrayList<WSTVDataInfo> getTvChannelData() {
		return tvChannelData;
	}

	public void setTvChannelData(ArrayList<WSTVDataInfo> tvChannelData) {
		this.tvChannelData = tvChannelData;
	}

}
