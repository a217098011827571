/*
 * Local EJB view of the job that refreshes the downloaded movie guide file.
 */
package com.syvaTo.xmg.tvData.ejb;

import javax.ejb.Local;

@Local
public interface JobMovieGuideLocal {
	
	
	public void execute();

}
