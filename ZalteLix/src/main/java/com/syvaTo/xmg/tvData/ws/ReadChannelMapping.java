package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for readChannelMapping complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="readChannelMapping">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="request" type="{http://ws.tvdata.example/}wsChannelsRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "readChannelMapping", propOrder = {
        "request"
})
public class ReadChannelMapping {

    // May be null, since the schema marks request with minOccurs="0". An unset field is simply
    // left out of the XML.
    protected WsChannelsRequest request;

    /**
     * Gets the value of the request property.
     *
     * @return possible object is
     * {@link WsChannelsRequest }
     */
    public WsChannelsRequest getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     *
     * @param value allowed object is
     *              {@link WsChannelsRequest }
     */
    public void setRequest(WsChannelsRequest value) {
        this.request = value;
    }

}
