/*
 * Keeps seven fields, each read and written as given with no check; the authTime Date is stored,
 * not copied.
 */
package com.syvaTo.xmg.ws;

import java.util.Date;

/**
 * Stand-in for the XMG platform's web service ticket; its properties are those of the client's
 * WsTicket schema.
 */
public class WSTicket {

	private String authPwd;
	private Date authTime;
	private String authUser;
	private Integer image;
	private String ticketId;
	private Boolean tvDataAbo;
	private String version;

	public String getAuthPwd() {
		return authPwd;
	}

	public void setAuthPwd(String authPwd) {
		this.authPwd = authPwd;
	}

	public Date getAuthTime() {
		return authTime;
	}

	public void setAuthTime(Date authTime) {
		this.authTime = authTime;
	}

	public String getAuthUser() {
		return authUser;
	}

	public void setAuthUser(String authUser) {
		this.authUser = authUser;
	}

	public Integer getImage() {
		return image;
	}

	public void setImage(Integer image) {
		this.image = image;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public Boolean getTvDataAbo() {
		return tvDataAbo;
	}

	public void setTvDataAbo(Boolean tvDataAbo) {
		this.tvDataAbo = tvDataAbo;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
