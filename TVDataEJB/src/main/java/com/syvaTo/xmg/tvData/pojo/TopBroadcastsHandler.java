/*
 * Singleton holding one shared list of SendungEntity, which starts empty instead of null;
 * setBrList replaces the whole list.
 */
package com.syvaTo.xmg.tvData.pojo;

import com.syvaTo.xmg.tvData.entity.SendungEntity;

import java.util.ArrayList;
import java.util.List;

public class TopBroadcastsHandler {
	private static volatile TopBroadcastsHandler instance;
	/**
	 * The field is package-private, so classes in this package can reach the list without the
	 * getter.
	 */
	List<SendungEntity> brList = new ArrayList<SendungEntity>();
	
	private TopBroadcastsHandler() {
		
	}
	public static TopBroadcastsHandler getInstance() {
		if( instance == null ) {
			synchronized( TopBroadcastsHandler.class) {
				if( instance == null )
					instance = new TopBroadcastsHandler();
			}
		}
		
		return instance;
	}
	public List<SendungEntity> getBrList() {
		return brList;
	}
	public void setBrList(List<SendungEntity> brList) {
		this.brList = brList;
	}
}
