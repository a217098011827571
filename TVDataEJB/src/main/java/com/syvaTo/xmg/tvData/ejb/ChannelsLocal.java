/*
 * Local EJB view used to serve channel lists per ticket, reload them from the database and read
 * the channel version.
 */
package com.syvaTo.xmg.tvData.ejb;

import com.syvaTo.xmg.tvData.ws.WSChannelsRequest;
import com.syvaTo.xmg.tvData.ws.WSChannelsResponse;

import javax.ejb.Local;

@Local
public interface ChannelsLocal {

	public WSChannelsResponse readSparten(WSChannelsRequest request);

	public void reloadSparten();

	public Integer getChannelVersion();

}
