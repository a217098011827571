/*
 * Request for the top broadcasts list that holds only a WSTicket; unlike WSChannelsRequest, it is
 * not Serializable.
 */
package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.ws.WSTicket;

public class WSTopBroadcastsRequest {
	 private WSTicket ticket;

	 public WSTicket getTicket() {
		return ticket;
	}

	 public void setTicket(WSTicket ticket) {
		this.ticket = ticket;
	}
}
