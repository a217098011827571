package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for readChannelMappingResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="readChannelMappingResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://ws.tvdata.example/}wsChannelsResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "readChannelMappingResponse", propOrder = {
        "_return"
})
public class ReadChannelMappingResponse {

    // "return" is a Java keyword, so the field is named _return and mapped back to "return" here.
    // The propOrder entry above must use the field name _return, not the element name.
    @XmlElement(name = "return")
    protected WsChannelsResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is
     * {@link WsChannelsResponse }
     */
    public WsChannelsResponse getReturn() {
        // Null when the response had no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is
     *              {@link WsChannelsResponse }
     */
    public void setReturn(WsChannelsResponse value) {
        this._return = value;
    }

}
