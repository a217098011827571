/*
 * Stores the daily download counter used by TVDataRequestBean.readTVDataAllowed, one row per user
 * and lastUsedDay. The row is created with count 1 and raised by one per allowed full download
 * until cleverEPGDayLimit is reached.
 */
package com.syvaTo.xmg.tvData.entity;

import java.sql.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table (name="CleverEPGUser")
public class CleverEPGUserEntity {

	private int id;
	private String user;
	private Date lastUsedDay;
	// Compared with cleverEPGDayLimit; a value equal to the limit refuses further full downloads
	// that day.
	private int count;
	private String clientVersion;
	
	public CleverEPGUserEntity(){}

	@Id @GeneratedValue
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public Date getLastUsedDay() {
		return lastUsedDay;
	}

	public void setLastUsedDay(Date lastUsed) {
		this.lastUsedDay = lastUsed;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}	
}
