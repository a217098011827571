package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for readTVDataResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="readTVDataResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="return" type="{http://ws.tvdata.example/}wstvDataResponse" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "readTVDataResponse", propOrder = {
        "_return"
})
public class ReadTVDataResponse {

    // The keyword clash forces the field name _return. Both the element name here and propOrder's
    // "_return" must stay in sync with it.
    @XmlElement(name = "return")
    protected WstvDataResponse _return;

    /**
     * Gets the value of the return property.
     *
     * @return possible object is
     * {@link WstvDataResponse }
     */
    public WstvDataResponse getReturn() {
        // Returns null if the response carried no return element.
        return _return;
    }

    /**
     * Sets the value of the return property.
     *
     * @param value allowed object is
     *              {@link WstvDataResponse }
     */
    public void setReturn(WstvDataResponse value) {
        this._return = value;
    }

}
