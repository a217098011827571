package com.syvaTo.xmg.stat.ejb;

import com.syvaTo.xmg.base.BOStatistik;

import java.util.HashMap;
import java.util.Map;

import javax.ejb.Singleton;

import org.apache.log4j.Logger;

/**
 * Stand-in for the XMG platform's request statistics: counts the requests by type and logs the count.
 */
@Singleton
public class StatistikUpdateBean implements StatistikUpdateLocal {

	private final Map<Integer, Integer> counts = new HashMap<Integer, Integer>();

	public void updateStatistik(BOStatistik statistik) {
		int count = counts.merge(statistik.getReqType(), 1, Integer::sum);
		Logger.getLogger(getClass()).info("Anfragen vom Typ " + statistik.getReqType() + ": " + count);
	}
}
