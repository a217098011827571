/*
 * Empties the CleverEPGUser table with one SQL DELETE on the xmgDB data source. try-with-resources
 * closes the statement and connection even on failure. Errors are only logged, so the caller never
 * sees an exception.
 */
package com.syvaTo.xmg.tvData.ejb;

import java.sql.Connection;
import java.sql.Statement;

import javax.annotation.Resource;
import javax.ejb.Stateless;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

@Stateless
public class JobEmptyCleverEPGDBBean implements JobEmptyCleverEPGDBLocal {
	
	@Resource(mappedName = "java:xmgDB")
	private DataSource xmgDB;

	public void execute() {
		Logger.getLogger(getClass()).info("L\u00f6sche CleverEPG User Eintr\u00e4ge..");
		try (Connection connection = xmgDB.getConnection(); Statement st = connection.createStatement())
		{
			st.execute("DELETE FROM CleverEPGUser");
		}catch(Exception e){
			Logger.getLogger(getClass()).error(e.getMessage(),e);
		}
	}

}
