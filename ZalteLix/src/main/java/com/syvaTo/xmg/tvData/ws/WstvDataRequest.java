package com.syvaTo.xmg.tvData.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for wstvDataRequest complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="wstvDataRequest">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sender" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="ticket" type="{http://ws.tvdata.example/}wsTicket" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wstvDataRequest", propOrder = {
        "sender",
        "ticket"
})
public class WstvDataRequest {

    // nillable allows null entries inside the list, each written as xsi:nil.
    @XmlElement(nillable = true)
    protected List<String> sender;
    protected WsTicket ticket;

    /**
     * Gets the value of the sender property.
     * <p/>
     * <p/>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the sender property.
     * <p/>
     * <p/>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSender().add(newItem);
     * </pre>
     * <p/>
     * <p/>
     * <p/>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     */
    public List<String> getSender() {
        // The list is created on first access, so this never returns null. There is no setter;
        // callers add to the returned live list.
        if (sender == null) {
            sender = new ArrayList<String>();
        }
        return this.sender;
    }

    /**
     * Gets the value of the ticket property.
     *
     * @return possible object is
     * {@link WsTicket }
     */
    public WsTicket getTicket() {
        return ticket;
    }

    /**
     * Sets the value of the ticket property.
     *
     * @param value allowed object is
     *              {@link WsTicket }
     */
    public void setTicket(WsTicket value) {
        this.ticket = value;
    }

}
