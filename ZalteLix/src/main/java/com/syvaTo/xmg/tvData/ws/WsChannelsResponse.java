package com.syvaTo.xmg.tvData.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for wsChannelsResponse complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="wsChannelsResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="result" type="{http://ws.tvdata.example/}wsResult" minOccurs="0"/>
 *         &lt;element name="sparten" type="{http://ws.tvdata.example/}sparteEntity" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wsChannelsResponse", propOrder = {
        "result",
        "sparten"
})
public class WsChannelsResponse {

    // May be null when the response has no result element, since it is declared minOccurs="0".
    protected WsResult result;
    // nillable lets individual list entries arrive as xsi:nil, so the list may contain null
    // elements.
    @XmlElement(nillable = true)
    protected List<SparteEntity> sparten;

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
     * Gets the value of the sparten property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sparten property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSparten().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link SparteEntity }
     */
    public List<SparteEntity> getSparten() {
        // The list is created lazily, so this getter never returns null. It returns the live list,
        // and callers mutate it directly.
        if (sparten == null) {
            sparten = new ArrayList<SparteEntity>();
        }
        return this.sparten;
    }

}
