package com.syvaTo.xmg.base;

/**
 * Stand-in for the XMG platform's statistics record: the type of a counted request.
 */
public class BOStatistik {

	private int reqType;

	public int getReqType() {
		return reqType;
	}

	public void setReqType(int reqType) {
		this.reqType = reqType;
	}
}
