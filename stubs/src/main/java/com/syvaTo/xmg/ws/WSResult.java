package com.syvaTo.xmg.ws;

/**
 * Stand-in for the XMG platform's web service result; its properties are those of the client's
 * WsResult schema.
 */
public class WSResult {

	private byte[] data;
	private String message;
	private Integer responseCode;
	private WSTicket ticket;

	public byte[] getData() {
		return data;
	}

	public void setData(byte[] data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public Integer getResponseCode() {
		return responseCode;
	}

	public void setResponseCode(Integer responseCode) {
		this.responseCode = responseCode;
	}

	public WSTicket getTicket() {
		return ticket;
	}

	public void setTicket(WSTicket ticket) {
		this.ticket = ticket;
	}
}
