/*
 * Stateless SOAP endpoint that passes every operation to the injected TVDataRequestLocal bean: TV
 * data reads, top broadcasts and two path lookups.
 */
package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.tvData.ejb.TVDataRequestLocal;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@Stateless
@WebService(targetNamespace = "http://ws.tvdata.example/")
public class WSTVDataRequestBean {

	@EJB
	private TVDataRequestLocal tvDataRequestBean;
	
	
	@WebMethod
	public WSTVDataResponse readTVData( @WebParam(name="request")WSTVDataRequest request){
		return tvDataRequestBean.readTVData(request);
	}
	@WebMethod
	public WSTopBroadcastsResponse getTopBroadcasts( @WebParam(name="request")WSTopBroadcastsRequest request ) {
		return tvDataRequestBean.getTopBroadcasts(request);
	}
	
	/**
	 * One-way call, so the caller gets neither a reply nor any failure from handleTopBroadcast.
	 */
	@WebMethod
	@Oneway
	public void addTopBroadcast( @WebParam(name="request")WSUpdateTopBroadcast request ) {
		this.tvDataRequestBean.handleTopBroadcast(request);
	}
	@WebMethod
	public String getMGPath( @WebParam(name="request")long lastMGDate  ) {
		return this.tvDataRequestBean.readMGPath( lastMGDate );
	}
	@WebMethod
	public String getTitleIndexPath(  ) {
		return this.tvDataRequestBean.readTitleIndexPath(  );
	}
	
}
