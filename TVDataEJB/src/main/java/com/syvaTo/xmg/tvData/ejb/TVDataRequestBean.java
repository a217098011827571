/*
 * Answers TV-data requests as a stateless EJB. readTVData first authorizes the ticket, then
 * returns per-channel download URLs from the singleton TVDataInfoHandler: the full data set for
 * subscribers, the partial set for everyone else. Subscribers who request many or all channels are
 * capped per user and day through CleverEPGUserEntity rows in the entity manager. A shared
 * top-broadcast list held by the TopBroadcastsHandler singleton is read by getTopBroadcasts and
 * changed by handleTopBroadcast, which copies broadcasts out of zipped channel files. Settings
 * come from the properties bean, and when countStat is true each request is counted through the
 * statistics bean.
 */
package com.syvaTo.xmg.tvData.ejb;

import com.syvaTo.xmg.authorization.ejb.AuthorizationLocal;
import com.syvaTo.xmg.base.BOStatistik;
import com.syvaTo.xmg.props.ejb.PropertiesLocal;
import com.syvaTo.xmg.stat.ejb.StatistikUpdateLocal;
import com.syvaTo.xmg.tvData.entity.CleverEPGUserEntity;
import com.syvaTo.xmg.tvData.entity.SendungEntity;
import com.syvaTo.xmg.tvData.pojo.TVDataInfoHandler;
import com.syvaTo.xmg.tvData.pojo.TopBroadcastsHandler;
import com.syvaTo.xmg.tvData.ws.WSTVDataInfo;
import com.syvaTo.xmg.tvData.ws.WSTVDataRequest;
import com.syvaTo.xmg.tvData.ws.WSTVDataResponse;
import com.syvaTo.xmg.tvData.ws.WSTopBroadcastsRequest;
import com.syvaTo.xmg.tvData.ws.WSTopBroadcastsResponse;
import com.syvaTo.xmg.tvData.ws.WSUpdateTopBroadcast;
import com.syvaTo.xmg.ws.WSResult;
import com.syvaTo.xmg.ws.WSTicket;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.persistence.PersistenceContext;

import org.apache.log4j.Logger;

@Stateless
public class TVDataRequestBean implements TVDataRequestLocal {

	@EJB
	private AuthorizationLocal authorizationBean;
	@EJB
	private PropertiesLocal propertiesBean;
	@EJB
	private StatistikUpdateLocal statistikBean; 
	/**
	 * Used only by readTVDataAllowed to read and write the per-day counter rows.
	 */
	@PersistenceContext
	protected EntityManager em;

	/**
	 * Returns the movie-guide zip URL only when the client's date is older than the configured
	 * lastDateMGFile. For example, a client value of 100 against a property of 200 gets the URL,
	 * while 200 or 250 gets null, meaning there is nothing newer. The statistic is recorded before
	 * the comparison, so both outcomes are counted.
	 */
	public String readMGPath(long lastMGDate) {
		if (propertiesBean.getProperty("countStat").equals("true")) {
			BOStatistik boStat = new BOStatistik(); 
	        // Statistikdaten!	        
	        boStat.setReqType(6);
	        statistikBean.updateStatistik(boStat);
		}
				
		if (lastMGDate < Long.parseLong(propertiesBean.getProperty("lastDateMGFile"))) {				
			return propertiesBean.getProperty("urlMovieGuideXMGZip");
		} else {
			return null;
		}
	}
	
	public String readTitleIndexPath() {
		return propertiesBean.getProperty("urlTitleIndexZip");
	}

	public WSTVDataResponse readTVData(WSTVDataRequest request) {
		WSTVDataResponse response = new WSTVDataResponse();
		// An absent or empty channel list ends the call before authorization, so the response
		// carries no result and no statistic is counted.
		if (request.getSender() == null || request.getSender().size() <= 0) {
			return response;
		}

		WSResult result = authorizationBean.checkAuthorization(request.getTicket());
		// The result object is attached now, so the response code 5 set further down reaches the
		// caller through this same object.
		response.setResult(result);
		
		// Ob das Laden von TV-Daten prinzipiell erlaubt ist:
		String allowTVDataDownload = propertiesBean.getProperty("allowTVDataDownload");
		// Only the exact value false blocks downloads, and a missing property lets them through.
		// The response then holds just the authorization result.
		if (allowTVDataDownload!=null && allowTVDataDownload.equals("false"))
			return response;
		
		// Full data needs code 0 and a true subscription flag. Every other case, including a
		// failed authorization code, is served the partial data set in the else branch.
		if (result.getResponseCode()==0 && result.getTicket().getTvDataAbo()!=null && result.getTicket().getTvDataAbo()) { // Abonnent
			// Pruefen ob kompletter Datensatz geladen wurde:
			boolean check = request.getSender().size() > 10
					|| request.getSender().get(0).equals("#allchannels#");
			// More than 10 channels, or #allchannels# as the first entry, counts as a full
			// download. Short-circuit evaluation means readTVDataAllowed, and with it the daily
			// counter, runs only for such requests.
			if (check && !readTVDataAllowed(request.getTicket())) {
				// Code 5 marks the daily limit as reached; no zip key or channel data are sent.
				result.setResponseCode(5);
			} else { 
				response.setZipKey(propertiesBean.getProperty("tvdataZipKey"));
				response.setTvChannelData(getFullTVDataInfo(request.getSender()));
			}
		} else {
			response.setZipKey(propertiesBean.getProperty("tvdataZipKey"));
			response.setTvChannelData(getPartTVDataInfo(request.getSender()));
		}
        
		// Only requests that got past the early returns above are counted here.
		if (propertiesBean.getProperty("countStat").equals("true")) {
			BOStatistik boStat = new BOStatistik(); 
	        // Statistikdaten!	        
	        boStat.setReqType(5);
	        statistikBean.updateStatistik(boStat);
		}
		
		return response;
	}
	
	public WSTopBroadcastsResponse getTopBroadcasts(WSTopBroadcastsRequest request) {
		WSTopBroadcastsResponse resp = new WSTopBroadcastsResponse();
		WSResult result = authorizationBean.checkAuthorization(request.getTicket());
		resp.setResult(result);
		
		// Codes 0 and 3 both receive the list; any other code gets a response with only the
		// result.
		if (result.getResponseCode().equals(0) || result.getResponseCode().equals(3)) {
			resp.setBrList(TopBroadcastsHandler.getInstance().getBrList());
		}		
		return resp;
	}
	
	public void handleTopBroadcast(WSUpdateTopBroadcast request) {
		// An update value of 0 adds the broadcast; any other value removes every entry with that
		// SID.
		if (request.getUpdate()==0) {
			addTopBroadcast(request);
		} else {
			removeTopBroadcast(request.getSID());
		}
	}

	private void removeTopBroadcast(String sid) {
		// Removing through the iterator avoids the ConcurrentModificationException that removing
		// inside a for-each loop would throw. Every matching entry is dropped, so an SID added
		// twice disappears in one call.
		Iterator<SendungEntity> it = TopBroadcastsHandler.getInstance().getBrList().iterator();
		while (it.hasNext()) {
			if (it.next().getSID().equals(sid)) {
				it.remove();
			}
		}
	}

	private void addTopBroadcast(WSUpdateTopBroadcast request) {
		Logger.getLogger(getClass()).debug("new Top Broadcast " +request.getSID());
		// The file path is tvdataOutputPath, a separator, the channel name and .dat.
		File baseDir = new File(propertiesBean.getProperty("tvdataOutputPath")
				+ File.separatorChar);
		File file = new File(baseDir, request.getChannel() + ".dat");
		ZipInputStream inStream = null;
		// The channel name comes from the request; isInsideFolder rejects names such as ../other
		// that resolve outside the output folder. A missing file is skipped without any message.
		if (isInsideFolder(baseDir, file) && file.exists()) {
			try {
				// File einlesen:
				inStream = new ZipInputStream(new FileInputStream(file));
				ZipEntry entry = inStream.getNextEntry();
				boolean found = false;
				// Each zip entry holds one serialized ArrayList of SendungEntity. The first entity
				// whose SID matches is appended to the shared list, and scanning stops after that
				// entry.
				while (entry != null && !found) {
					// A fresh ObjectInputStream is built for each entry because its constructor
					// reads a stream header at the start of that entry's data.
					ObjectInputStream in = new ObjectInputStream(inStream);
					ArrayList<SendungEntity> list = (ArrayList<SendungEntity>) in.readObject();
					for (SendungEntity sendungEntity : list) {
						if (sendungEntity.getSID().equals(request.getSID())) {
							TopBroadcastsHandler.getInstance().getBrList().add(sendungEntity);
							found = true;
							break;
						}
					}
					entry = inStream.getNextEntry();	
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Closing the zip stream also releases the underlying file stream it wraps.
				if (inStream!=null) {try {
					inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}}
			}
		}
	}

	/**
	 * Compares canonical paths, which resolve .. and symbolic links. The added trailing separator
	 * keeps a sibling such as /data/tv2/x.dat from matching the base /data/tv. An IOException
	 * while resolving counts as outside.
	 */
	private static boolean isInsideFolder(File folder, File file) {
		try {
			String base = folder.getCanonicalPath();
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns null when the handler has no map or the channel list is empty. Otherwise it returns
	 * one entry per requested channel in request order, and a channel missing from the map gets a
	 * null URL.
	 */
	private ArrayList<WSTVDataInfo> getFullTVDataInfo(List<String> sender) {
		ArrayList<WSTVDataInfo> tvDataInfoList = null;
		TVDataInfoHandler handler = TVDataInfoHandler.getInstance();
		HashMap<String, String> dataMap = handler.getFullTVDataInfo();
		if (dataMap != null && sender != null && sender.size() > 0) {
			tvDataInfoList = new ArrayList<WSTVDataInfo>();
			for (Iterator<String> it = sender.iterator(); it.hasNext();) {
				WSTVDataInfo channelInfo = new WSTVDataInfo();
				tvDataInfoList.add(channelInfo);
				String channel = it.next();
				channelInfo.setChannel(channel);
				// #allchannels# gets the combined-file URL with the entry count appended after #,
				// and it ends the loop. For channels a, #allchannels#, b the result has two
				// entries and b is dropped.
				if (channel.equals("#allchannels#")) {
					channelInfo.setUrl("" + propertiesBean.getProperty("tvdataOnlinePath")
							+ "allchannels.dat#" + handler.getFullEntryCount());
					break;
				}
				channelInfo.setUrl(dataMap.get(channel));
			}
		}
		return tvDataInfoList;
	}

	/**
	 * Same procedure as getFullTVDataInfo, but it uses the partial map, the allchannelsPart.dat
	 * file and the partial entry count.
	 */
	private ArrayList<WSTVDataInfo> getPartTVDataInfo(List<String> sender) {
		ArrayList<WSTVDataInfo> tvDataInfoList = null;
		TVDataInfoHandler handler = TVDataInfoHandler.getInstance();
		HashMap<String, String> dataMap = handler.getPartTVDataInfo();
		if (dataMap != null && sender != null && sender.size() > 0) {
			tvDataInfoList = new ArrayList<WSTVDataInfo>();
			for (Iterator<String> it = sender.iterator(); it.hasNext();) {
				WSTVDataInfo channelInfo = new WSTVDataInfo();
				String channel = it.next();
				channelInfo.setChannel(channel);
				tvDataInfoList.add(channelInfo);
				if (channel.equals("#allchannels#")) {
					channelInfo.setUrl("" + propertiesBean.getProperty("tvdataOnlinePath")
							+ "allchannelsPart.dat#"
							+ handler.getPartEntryCount());
					break;
				}
				channelInfo.setUrl(dataMap.get(channel));
			}
		}
		return tvDataInfoList;
	}

	/**
	 * Counts full downloads per authenticated user and day, and returns true, incrementing the
	 * counter, while the counter is below cleverEPGDayLimit. With a limit of 3, the first call
	 * creates a row with count 1, the next two raise it to 2 and 3, and the fourth is refused
	 * because 3 >= 3.
	 */
	private boolean readTVDataAllowed(WSTicket ticket) {
		
		CleverEPGUserEntity userEntity = null;
		
		Date today = new Date(System.currentTimeMillis());
	    try {         
	    	userEntity = (CleverEPGUserEntity) em.createQuery
	    		("from CleverEPGUserEntity u where u.user = :authUser and u.lastUsedDay = :day")
				.setParameter("authUser", ticket.getAuthUser())
				.setParameter("day", today).getSingleResult();
	    } catch (NoResultException e) {};
	    
	    if (userEntity==null) {
	    	// The client version is stored only when the day's row is created, and later calls
	    	// that day leave it unchanged.
	    	userEntity = new CleverEPGUserEntity();
	    	userEntity.setClientVersion(ticket.getVersion());
	    	userEntity.setLastUsedDay(today);
	    	userEntity.setUser(ticket.getAuthUser());
	    	userEntity.setCount(1);
	    	em.persist(userEntity);	    	
	    } else {
	    	int dayLimit = Integer.parseInt(propertiesBean.getProperty("cleverEPGDayLimit"));
	    	if (userEntity.getCount() >=  dayLimit) {
	    		return false;
	    	}
	    	else {
	    		userEntity.setCount(userEntity.getCount()+1);
	    		em.persist(userEntity);
	    	}
	    }
		return true;
	}

}
