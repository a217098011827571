/*
 * Reply for the top broadcasts call: a WSResult and the list of SendungEntity, both null until
 * set.
 */
package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.ws.WSResult;

import java.util.List;

public class WSTopBroadcastsResponse {

	private WSResult result;
	private List<SendungEntity> brList;
	
	public List<SendungEntity> getBrList() {
		return brList;
	}

	public void setBrList(List<SendungEntity> brList) {
		this.brList = brList;
	}

	public WSResult getResult() {
		return result;
	}

	public void setResult(WSResult result) {
		this.result = result;
	}
}
