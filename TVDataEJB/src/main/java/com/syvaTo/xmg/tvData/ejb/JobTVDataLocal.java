/*
 * Local EJB view of a TV data job with a single execute entry point.
 */
package com.syvaTo.xmg.tvData.ejb;

import javax.ejb.Local;

@Local
public interface JobTVDataLocal {
	
	public void execute();

}
