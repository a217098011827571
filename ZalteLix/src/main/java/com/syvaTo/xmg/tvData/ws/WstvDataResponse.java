package com.syvaTo.xmg.tvData.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for wstvDataResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="wstvDataResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="result" type="{http://ws.tvdata.example/}wsResult" minOccurs="0"/>
 *         &lt;element name="tvChannelData" type="{http://ws.tvdata.example/}wstvDataInfo" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="zipKey" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wstvDataResponse", propOrder = {
        "result",
        "tvChannelData",
        "zipKey"
})
public class WstvDataResponse {

    protected WsResult result;
    // Entries may be null through xsi:nil, so callers should guard each element.
    @XmlElement(nillable = true)
    protected List<WstvDataInfo> tvChannelData;
    // Optional; null when the response omits zipKey.
    protected String zipKey;

    /**
     * Gets the value of the result property.
     *
     * @return possible object is
     * {@link WsResult }
     */
    public WsResult getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     *
     * @param value allowed object is
     *              {@link WsResult }
     */
    public void setResult(WsResult value) {
        this.result = value;
    }

    /**
     * Gets the value of the tvChannelData property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the tvChannelData property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getTvChannelData().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link WstvDataInfo }
     */
    public List<WstvDataInfo> getTvChannelData() {
        // Created on demand, so it is never null. An absent element yields an empty list instead.
        if (tvChannelData == null) {
            tvChannelData = new ArrayList<WstvDataInfo>();
        }
        return this.tvChannelData;
    }

    /**
     * Gets the value of the zipKey property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getZipKey() {
        return zipKey;
    }

    /**
     * Sets the value of the zipKey property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setZipKey(String value) {
        this.zipKey = value;
    }

}
