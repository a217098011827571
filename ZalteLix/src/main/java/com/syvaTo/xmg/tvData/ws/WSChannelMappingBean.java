/*
 * Declares the SOAP contract of the channel-mapping endpoint; a proxy from
 * WSChannelMappingBeanService implements it, and each call travels as a wrapper element in the
 * service namespace.
 */
package com.syvaTo.xmg.tvData.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://ws.tvdata.example/", name = "WSChannelMappingBean")
public interface WSChannelMappingBean {

    /**
     * The WsChannelsRequest goes in as the request child of ReadChannelMapping, and the result is
     * read from the return child of ReadChannelMappingResponse.
     */
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "readChannelMapping", targetNamespace = "http://ws.tvdata.example/", className = "com.syvaTo.xmg.tvData.ws.ReadChannelMapping")
    @WebMethod
    @ResponseWrapper(localName = "readChannelMappingResponse", targetNamespace = "http://ws.tvdata.example/", className = "com.syvaTo.xmg.tvData.ws.ReadChannelMappingResponse")
    public WsChannelsResponse readChannelMapping(
            @WebParam(name = "request", targetNamespace = "")
            WsChannelsRequest request
    );

    /**
     * Takes no argument, so its request wrapper carries an empty sequence.
     */
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "getChannelVersion", targetNamespace = "http://ws.tvdata.example/", className = "com.syvaTo.xmg.tvData.ws.GetChannelVersion")
    @WebMethod
    @ResponseWrapper(localName = "getChannelVersionResponse", targetNamespace = "http://ws.tvdata.example/", className = "com.syvaTo.xmg.tvData.ws.GetChannelVersionResponse")
    public int getChannelVersion();
}
