package com.syvaTo.xmg.authorization.ejb;

import com.syvaTo.xmg.ws.WSResult;
import com.syvaTo.xmg.ws.WSTicket;

import javax.ejb.Stateless;

/**
 * Stand-in for the XMG platform's sign-in service. It knows no accounts and sells nothing: a ticket
 * with a user name gets code 0, one without gets 3, and nobody has a TV data subscription. Only a
 * test's own call of setTestAnswer changes that answer.
 */
@Stateless
public class AuthorizationBean implements AuthorizationLocal {

	private static Integer testCode;
	private static boolean testTvDataAbo;

	/** For tests only: the code and subscription flag to answer with; a null code restores the default. */
	public static void setTestAnswer(Integer code, boolean tvDataAbo) {
		testCode = code;
		testTvDataAbo = tvDataAbo;
	}

	public WSResult checkAuthorization(WSTicket ticket) {
		WSResult result = new WSResult();
		boolean named = ticket != null && ticket.getAuthUser() != null && ticket.getAuthUser().length() > 0;
		result.setResponseCode(testCode != null ? testCode : named ? 0 : 3);
		if (ticket != null) {
			ticket.setTvDataAbo(testCode != null && testTvDataAbo);
		}
		result.setTicket(ticket);
		return result;
	}
}
