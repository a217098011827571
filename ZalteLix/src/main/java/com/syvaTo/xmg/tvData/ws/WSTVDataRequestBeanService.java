/*
 * Creates JAX-WS client proxies for the TV-data endpoint: the no-argument constructor reads the
 * WSDL from a fixed remote location resolved once at class load, and getWSTVDataRequestBeanPort
 * returns a WSTVDataRequestBean proxy bound to that port.
 */
package com.syvaTo.xmg.tvData.ws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "WSTVDataRequestBeanService",
                  wsdlLocation = "http://www.tvdata-service.example/TVDataEAR-TVDataEJB-1.0/WSTVDataRequestBean?wsdl",
                  targetNamespace = "http://ws.tvdata.example/")
public class WSTVDataRequestBeanService extends Service {

    /**
     * Assigned once by the static block below; it stays null if the literal fails to parse,
     * because the exception is only printed.
     */
    private final static URL WSTVDATAREQUESTBEANSERVICE_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            url = new URL("http://www.tvdata-service.example/TVDataEAR-TVDataEJB-1.0/WSTVDataRequestBean?wsdl");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        WSTVDATAREQUESTBEANSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller supply its own WSDL location and service name, for example a local copy,
     * instead of the fixed one.
     */
    public WSTVDataRequestBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WSTVDataRequestBeanService() {
        super(WSTVDATAREQUESTBEANSERVICE_WSDL_LOCATION, new QName("http://ws.tvdata.example/", "WSTVDataRequestBeanService"));
    }

    /**
     * @return returns WSTVDataRequestBean
     */
    @WebEndpoint(name = "WSTVDataRequestBeanPort")
    public WSTVDataRequestBean getWSTVDataRequestBeanPort() {
        return super.getPort(new QName("http://ws.tvdata.example/", "WSTVDataRequestBeanPort"), WSTVDataRequestBean.class);
    }

}
