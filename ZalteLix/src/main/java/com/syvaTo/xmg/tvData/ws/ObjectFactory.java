package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in this package.
 * <p/>
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {
    private static final QName _GetMGPathResponse_QNAME = new QName("http://ws.tvdata.example/",
            "getMGPathResponse");
    private static final QName _GetMGPath_QNAME = new QName("http://ws.tvdata.example/", "getMGPath");
    private static final QName _ReadTVData_QNAME = new QName("http://ws.tvdata.example/", "readTVData");
    private static final QName _ReadTVDataResponse_QNAME = new QName("http://ws.tvdata.example/",
            "readTVDataResponse");

    /**
     * JAXB instantiates this registry reflectively, so the public no-arg constructor must stay.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new instance of the generated class.
     */
    public WsResult createWsResult() {
        return new WsResult();
    }

    /**
     * Create a new instance of the generated class.
     */
    public WstvDataInfo createWstvDataInfo() {
        return new WstvDataInfo();
    }

    /**
     * Create a new instance of the generated class.
     */
    public ReadTVData createReadTVData() {
        return new ReadTVData();
    }

    /**
     * Create a new instance of the generated class.
     */
    public ReadTVDataResponse createReadTVDataResponse() {
        return new ReadTVDataResponse();
    }

    /**
     * Create a new instance of the generated class.
     */
    public WsTicket createWsTicket() {
        return new WsTicket();
    }

    /**
     * Create a new instance of the generated class.
     */
    public WstvDataRequest createWstvDataRequest() {
        return new WstvDataRequest();
    }

    /**
     * Create a new instance of the generated class.
     */
    public WstvDataResponse createWstvDataResponse() {
        return new WstvDataResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadTVData }{@code >}}
     */
    @XmlElementDecl(namespace = "http://ws.tvdata.example/", name = "readTVData")
    public JAXBElement<ReadTVData> createReadTVData(ReadTVData value) {
        // A null scope makes this a global element declaration. Passing the value unwrapped would
        // leave it with no root element name for marshalling.
        return new JAXBElement<ReadTVData>(_ReadTVData_QNAME, ReadTVData.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReadTVDataResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://ws.tvdata.example/", name = "readTVDataResponse")
    public JAXBElement<ReadTVDataResponse> createReadTVDataResponse(ReadTVDataResponse value) {
        // Same pattern as readTVData; the QName and the annotation name must both say
        // "readTVDataResponse".
        return new JAXBElement<ReadTVDataResponse>(_ReadTVDataResponse_QNAME, ReadTVDataResponse.class, null, value);
    }

}
