package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.ws.WSTicket;

import java.io.Serializable;
import java.util.List;

/**
 * Request with a list of sender strings and a ticket. No serialVersionUID is declared, so it is
 * computed.
 */
public class WSTVDataRequest implements Serializable {
	private List<String> sender;
	private WSTicket ticket;

	public List<String> getSender() {
		return sender;
	}

	public void setSender(List<String> sender) {
		this.sender = sender;
	}

	public WSTicket getTicket() {
		return ticket;
	}

	public void setTicket(WSTicket ticket) {
		this.ticket = ticket;
	}
}
