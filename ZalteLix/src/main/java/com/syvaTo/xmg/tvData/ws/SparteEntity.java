package com.syvaTo.xmg.tvData.ws;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for sparteEntity complex type: a channel group with its channels.
 * <p/>
 * <pre>
 * &lt;complexType name="sparteEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="channel" type="{http://ws.tvdata.example/}channelEntity" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sparteEntity", propOrder = {
        "channel"
})
public class SparteEntity {

    // nillable lets the schema carry explicit nil entries in the list.
    @XmlElement(nillable = true)
    protected List<ChannelEntity> channel;

    // Never returns null. The list is created on first access and handed out live, so callers add
    // to it directly; there is no setter.
    public List<ChannelEntity> getChannel() {
        if (channel == null) {
            channel = new ArrayList<ChannelEntity>();
        }
        return this.channel;
    }

}
