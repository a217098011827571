/*
 * Remote RMI calls that save or delete timers, each reporting success as a boolean.
 */
package com.syvaTo.xmg.service.RMI;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface RMITimerReceiverIF extends Remote
{
  public boolean saveTimer(String channelName, long start, long end, String keywords) throws RemoteException;
  /**
   * Identifies the timer by name and start time alone.
   */
  public boolean deleteTimer(String name, long start) throws RemoteException;
}
