/*
 * Stateless SOAP endpoint that passes every call to the injected ChannelsLocal bean: reading the
 * channel mapping, starting a reload and returning a version number.
 */
package com.syvaTo.xmg.tvData.ws;

import com.syvaTo.xmg.tvData.ejb.ChannelsLocal;

import javax.ejb.EJB;
import javax.ejb.Stateless;
import javax.jws.Oneway;
import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;

@Stateless
@WebService(targetNamespace = "http://ws.tvdata.example/")
public class WSChannelMappingBean {

	@EJB
	private ChannelsLocal channelsBean;
	
	@WebMethod
	public WSChannelsResponse readChannelMapping( @WebParam( name = "request" )WSChannelsRequest request ){
		return channelsBean.readSparten(request);
	}
	
	/**
	 * One-way call: the client gets no reply and no error back.
	 */
	@WebMethod
	@Oneway
	public void reloadSparten( ) {
		this.channelsBean.reloadSparten();
	}
	@WebMethod
	public int getChannelVersion( ) {
		return this.channelsBean.getChannelVersion();
	}
	
	

}
