package com.syvaTo.xmg.props.ejb;

import javax.ejb.Local;

/**
 * Stand-in for the XMG platform's settings service.
 */
@Local
public interface PropertiesLocal {

	public String getProperty(String key);

	public String getProperty(String key, String defaultValue);

	public void putProperty(String key, String value);
}
