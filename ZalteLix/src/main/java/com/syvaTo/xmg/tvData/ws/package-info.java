/**
 * Gives this package's mapped types and elements the service namespace by default.
 */
@XmlSchema(namespace = "http://ws.tvdata.example/")
package com.syvaTo.xmg.tvData.ws;

import javax.xml.bind.annotation.XmlSchema;
