/*
 * Input of the one-way addTopBroadcast call: an SID string, a channel string and an int update,
 * forwarded unchanged to handleTopBroadcast.
 */
package com.syvaTo.xmg.tvData.ws;

public class WSUpdateTopBroadcast {
	private String SID;
	private String channel;
	private int update;

	public String getSID() {
		return SID;
	}

	public void setSID(String sid) {
		SID = sid;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public int getUpdate() {
		return update;
	}

	public void setUpdate(int update) {
		this.update = update;
	}
}
