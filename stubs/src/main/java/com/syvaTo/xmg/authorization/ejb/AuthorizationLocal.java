package com.syvaTo.xmg.authorization.ejb;

import com.syvaTo.xmg.ws.WSResult;
import com.syvaTo.xmg.ws.WSTicket;

import javax.ejb.Local;

/**
 * Stand-in for the XMG platform's sign-in and subscription check.
 */
@Local
public interface AuthorizationLocal {

	public WSResult checkAuthorization(WSTicket ticket);
}
