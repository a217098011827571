package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for readTVData complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="readTVData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="request" type="{http://ws.tvdata.example/}wstvDataRequest" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "readTVData", propOrder = {
        "request"
})
public class ReadTVData {

    // Optional per the schema, so null means the request element was omitted from the wrapper.
    protected WstvDataRequest request;

    /**
     * Gets the value of the request property.
     *
     * @return possible object is
     * {@link WstvDataRequest }
     */
    public WstvDataRequest getRequest() {
        return request;
    }

    /**
     * Sets the value of the request property.
     *
     * @param value allowed object is
     *              {@link WstvDataRequest }
     */
    public void setRequest(WstvDataRequest value) {
        this.request = value;
    }

}
