package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for wsTicket complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="wsTicket">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="authPwd" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="authTime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="authUser" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="image" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="ticketId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tvDataAbo" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         &lt;element name="version" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "wsTicket", propOrder = {
        "authPwd",
        "authTime",
        "authUser",
        "image",
        "ticketId",
        "tvDataAbo",
        "version"
})
public class WsTicket {

    // Fields are written in propOrder sequence: authPwd, authTime, authUser, image, ticketId,
    // tvDataAbo, version. Reordering the list changes the wire order.
    protected String authPwd;
    // Forces xs:dateTime on output. Without it, XMLGregorianCalendar would serialize using
    // whatever fields happen to be set.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar authTime;
    protected String authUser;
    // The wrapper types Integer and Boolean let a missing element read as null, which stays
    // distinct from 0 or false.
    protected Integer image;
    protected String ticketId;
    protected Boolean tvDataAbo;
    protected String version;

    /**
     * Gets the value of the authPwd property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAuthPwd() {
        return authPwd;
    }

    /**
     * Sets the value of the authPwd property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAuthPwd(String value) {
        this.authPwd = value;
    }

    /**
     * Gets the value of the authTime property.
     *
     * @return possible object is
     * {@link XMLGregorianCalendar }
     */
    public XMLGregorianCalendar getAuthTime() {
        return authTime;
    }

    /**
     * Sets the value of the authTime property.
     *
     * @param value allowed object is
     *              {@link XMLGregorianCalendar }
     */
    public void setAuthTime(XMLGregorianCalendar value) {
        this.authTime = value;
    }

    /**
     * Gets the value of the authUser property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getAuthUser() {
        return authUser;
    }

    /**
     * Sets the value of the authUser property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setAuthUser(String value) {
        this.authUser = value;
    }

    /**
     * Gets the value of the image property.
     *
     * @return possible object is
     * {@link Integer }
     */
    public Integer getImage() {
        return image;
    }

    /**
     * Sets the value of the image property.
     *
     * @param value allowed object is
     *              {@link Integer }
     */
    public void setImage(Integer value) {
        this.image = value;
    }

    /**
     * Gets the value of the ticketId property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getTicketId() {
        return ticketId;
    }

    /**
     * Sets the value of the ticketId property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setTicketId(String value) {
        this.ticketId = value;
    }

    /**
     * Gets the value of the tvDataAbo property.
     *
     * @return possible object is
     * {@link Boolean }
     */
    public Boolean isTvDataAbo() {
        // JAXB uses the is-prefix for Boolean, so this getter can return null as well as true or
        // false.
        return tvDataAbo;
    }

    /**
     * Sets the value of the tvDataAbo property.
     *
     * @param value allowed object is
     *              {@link Boolean }
     */
    public void setTvDataAbo(Boolean value) {
        this.tvDataAbo = value;
    }

    /**
     * Gets the value of the version property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setVersion(String value) {
        this.version = value;
    }

}
