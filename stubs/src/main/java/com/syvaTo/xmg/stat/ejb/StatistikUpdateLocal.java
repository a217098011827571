package com.syvaTo.xmg.stat.ejb;

import com.syvaTo.xmg.base.BOStatistik;

import javax.ejb.Local;

/**
 * Stand-in for the XMG platform's request statistics.
 */
@Local
public interface StatistikUpdateLocal {

	public void updateStatistik(BOStatistik statistik);
}
