package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for channelEntity complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="channelEntity">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="boxName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EPGName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="sort" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "channelEntity", propOrder = {
        "boxName",
        "epgName",
        "id",
        "sort"
})
public class ChannelEntity {

    // Each field maps to an XML element of the same name, and the propOrder above fixes the order
    // they are written in. Renaming a field without updating propOrder makes the JAXB context fail
    // to build.
    protected String boxName;
    // The field is named epgName, but on the wire the element is "EPGName". Drop this annotation
    // and the element name becomes "epgName", so the schema no longer matches.
    @XmlElement(name = "EPGName")
    protected String epgName;
    // id and sort are primitive ints because the schema makes them required. An absent element
    // therefore reads as 0 rather than null.
    protected int id;
    protected int sort;

    /**
     * Gets the value of the boxName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getBoxName() {
        return boxName;
    }

    /**
     * Sets the value of the boxName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setBoxName(String value) {
        this.boxName = value;
    }

    /**
     * Gets the value of the epgName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getEPGName() {
        return epgName;
    }

    /**
     * Sets the value of the epgName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setEPGName(String value) {
        this.epgName = value;
    }

    /**
     * Gets the value of the id property.
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the sort property.
     */
    public int getSort() {
        return sort;
    }

    /**
     * Sets the value of the sort property.
     */
    public void setSort(int value) {
        this.sort = value;
    }

}
