package com.syvaTo.xmg.tvData.ws;

import java.io.Serializable;

/**
 * Serializable web-service value pairing a channel with a URL. Both stay null until set.
 */
public class WSTVDataInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String channel;
	private String url;

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
