/*
 * Serializable request for the channel mapping that carries only a WSTicket.
 */
package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.ws.WSTicket;

import java.io.Serializable;

public class WSChannelsRequest implements Serializable{
	private WSTicket ticket;

	public WSTicket getTicket() {
		return ticket;
	}

	public void setTicket(WSTicket ticket) {
		this.ticket = ticket;
	}
	
}
