package com.syvaTo.xmg.props.ejb;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.annotation.PostConstruct;
import javax.ejb.Singleton;

/**
 * Stand-in for the XMG platform's settings service: reads the server's settings file xmg.properties
 * from the class path; a value put keeps for later gets while the server runs.
 */
@Singleton
public class PropertiesBean implements PropertiesLocal {

	private final Properties properties = new Properties();

	@PostConstruct
	public void load() {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("xmg.properties")) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("xmg.properties not readable", e);
		}
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	public String getProperty(String key, String defaultValue) {
		return properties.getProperty(key, defaultValue);
	}

	public void putProperty(String key, String value) {
		properties.setProperty(key, value);
	}
}
