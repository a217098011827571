/*
 * Serializable reply to a channel mapping request: a WSResult plus the list of SparteEntity.
 * setSparten takes the list under the parameter name mapping.
 */
package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.tvData.entity.SparteEntity;
import com.syvaTo.xmg.ws.WSResult;

import java.io.Serializable;
import java.util.List;

public class WSChannelsResponse implements Serializable{

	private WSResult result;
	private List<SparteEntity> sparten;
	
	public WSResult getResult() {
		return result;
	}
	public void setResult(WSResult result) {
		this.result = result;
	}
	public List<SparteEntity> getSparten() {
		return sparten;
	}
	public void setSparten(List<SparteEntity> mapping) {
		this.sparten = mapping;
	}
	
}
