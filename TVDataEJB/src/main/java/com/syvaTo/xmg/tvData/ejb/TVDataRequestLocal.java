/*
 * Local business interface through which callers in the same application reach the TV-data bean:
 * channel download URLs, the movie-guide and title-index paths, and reading or changing the
 * top-broadcast list.
 */
package com.syvaTo.xmg.tvData.ejb;

import com.syvaTo.xmg.tvData.ws.WSTVDataRequest;
import com.syvaTo.xmg.tvData.ws.WSTVDataResponse;
import com.syvaTo.xmg.tvData.ws.WSTopBroadcastsRequest;
import com.syvaTo.xmg.tvData.ws.WSTopBroadcastsResponse;
import com.syvaTo.xmg.tvData.ws.WSUpdateTopBroadcast;

import javax.ejb.Local;

@Local
public interface TVDataRequestLocal {
	public WSTVDataResponse readTVData(WSTVDataRequest request);
	public String readMGPath(long mgDate);
	public String readTitleIndexPath();
	public void handleTopBroadcast(WSUpdateTopBroadcast wsTopBroadcast);
	public WSTopBroadcastsResponse getTopBroadcasts(WSTopBroadcastsRequest request);
}
