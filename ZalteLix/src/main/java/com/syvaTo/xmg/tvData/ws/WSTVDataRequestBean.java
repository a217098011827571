/*
 * Declares the SOAP contract of the TV-data endpoint: one operation sends a WstvDataRequest inside
 * a ReadTVData wrapper and returns the WstvDataResponse from ReadTVDataResponse.
 */
package com.syvaTo.xmg.tvData.ws;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://ws.tvdata.example/", name = "WSTVDataRequestBean")
public interface WSTVDataRequestBean {

    /**
     * Proxies for this call come from WSTVDataRequestBeanService.getWSTVDataRequestBeanPort.
     */
    @WebResult(targetNamespace = "")
    @RequestWrapper(localName = "readTVData", targetNamespace = "http://ws.tvdata.example/", className = "com.syvaTo.xmg.tvData.ws.ReadTVData")
    @WebMethod
    @ResponseWrapper(localName = "readTVDataResponse", targetNamespace = "http://ws.tvdata.example/", className = "com.syvaTo.xmg.tvData.ws.ReadTVDataResponse")
    public WstvDataResponse readTVData(
            @WebParam(name = "request", targetNamespace = "")
            WstvDataRequest request
    );
}
