/*
 * Serves the channel lists (Sparten) to web-service callers, keyed on the result of the ticket
 * authorization. readSparten only reads the lists that reloadSparten last stored in the shared
 * TVDataChannelHandler singleton. reloadSparten splits the SparteEntity rows into a paid list and
 * a free list by their free flag. Each readSparten call may also record a statistics entry.
 * getChannelVersion reports the configured channel version.
 */
package com.syvaTo.xmg.tvData.ejb;

import com.syvaTo.xmg.authorization.ejb.AuthorizationLocal;
import com.syvaTo.xmg.base.BOStatistik;
import com.syvaTo.xmg.props.ejb.PropertiesLocal;
import com.syvaTo.xmg.stat.ejb.StatistikUpdateLocal;
import com.syvaTo.xmg.tvData.entity.SparteEntity;
import com.syvaTo.xmg.tvData.pojo.TVDataChannelHandler;
import com.syvaTo.xmg.tvData.ws.WSChannelsRequest;
import com.syvaTo.xmg.tvData.ws.WSChannelsResponse;
import com.syvaTo.xmg.ws.WSResult;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class ChannelsBean implements ChannelsLocal {
	
	
	@EJB
	private AuthorizationLocal authorizationBean;
	
	@PersistenceContext 
	protected EntityManager em;
	
	@EJB
	private PropertiesLocal propertiesBean;
	
	@EJB
	private StatistikUpdateLocal statistikBean;
	
	
	

	
    @SuppressWarnings("unchecked")
	public WSChannelsResponse readSparten(WSChannelsRequest request) {
    	
		WSChannelsResponse response = new WSChannelsResponse();
		WSResult result = authorizationBean.checkAuthorization(request.getTicket());
		response.setResult(result);
		// Response code 3 gets only the free list, unless the ticket version is "TVB". Every other
		// code except 2 gets the full list, and so does code 3 with "TVB". Code 2 leaves sparten
		// unset. For example, code 3 with version "X" gives the free list, and code 3 with "TVB"
		// gives the full list.
		if(result.getResponseCode().equals(3) && !"TVB".equals(request.getTicket().getVersion()))
		{
			response.setSparten(TVDataChannelHandler.getInstance().getFreeSparten());
		}else if(!result.getResponseCode().equals(2)){
			response.setSparten(TVDataChannelHandler.getInstance().getSparten());
		}
		// A statistics entry is written whenever the "countStat" property is "true", whatever the
		// authorization result was. Request type 7 marks the entry as a channel read.
		if(propertiesBean.getProperty("countStat").equals("true"))
		{
			BOStatistik boStat = new BOStatistik();
			boStat.setReqType(7);
			statistikBean.updateStatistik(boStat);
		}
		return response;
	}
    
    @SuppressWarnings("unchecked")
	public void reloadSparten()
    {
    	// The two queries must both run so that the handler always holds a paid list and a free
    	// list taken from the same reload.
    	List<SparteEntity> list = em.createQuery("select s from SparteEntity s where s.free != true").getResultList();
    	TVDataChannelHandler.getInstance().setSparten(list);
    	
    	List<SparteEntity> flist = em.createQuery("select s from SparteEntity s where s.free = true").getResultList();
    	TVDataChannelHandler.getInstance().setFreeSparten(flist);
    }
    
    
	public Integer getChannelVersion() {
		// The property falls back to "1" when it is absent. A non-numeric value throws
		// NumberFormatException.
		return Integer.parseInt(propertiesBean.getProperty("channelVersion", "1"));
	}

}
