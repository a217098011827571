/*
 * Creates JAX-WS client proxies for the channel-mapping endpoint: the no-argument constructor
 * reads the WSDL from a fixed remote location resolved once at class load, and
 * getWSChannelMappingBeanPort returns a WSChannelMappingBean proxy bound to that port.
 */
package com.syvaTo.xmg.tvData.ws;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "WSChannelMappingBeanService",
                  wsdlLocation = "http://www.tvdata-service.example/TVDataEAR-TVDataEJB-1.0/WSChannelMappingBean?wsdl",
                  targetNamespace = "http://ws.tvdata.example/")
public class WSChannelMappingBeanService extends Service {

    /**
     * Assigned once by the static block below; it stays null if the literal fails to parse,
     * because the exception is only printed.
     */
    private final static URL WSCHANNELMAPPINGBEANSERVICE_WSDL_LOCATION;

    static {
        URL url = null;
        try {
            url = new URL("http://www.tvdata-service.example/TVDataEAR-TVDataEJB-1.0/WSChannelMappingBean?wsdl");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        WSCHANNELMAPPINGBEANSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller supply its own WSDL location and service name, for example a local copy,
     * instead of the fixed one.
     */
    public WSChannelMappingBeanService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public WSChannelMappingBeanService() {
        super(WSCHANNELMAPPINGBEANSERVICE_WSDL_LOCATION, new QName("http://ws.tvdata.example/", "WSChannelMappingBeanService"));
    }

    /**
     * @return returns WSChannelMappingBean
     */
    @WebEndpoint(name = "WSChannelMappingBeanPort")
    public WSChannelMappingBean getWSChannelMappingBeanPort() {
        return super.getPort(new QName("http://ws.tvdata.example/", "WSChannelMappingBeanPort"), WSChannelMappingBean.class);
    }

}
