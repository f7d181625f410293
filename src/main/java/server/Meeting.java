/*
 * Remote interface whose two methods each return a meeting value as a plain string; MeetingServer
 * implements it and MeetingClient calls it.
 */
package server;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * RMI example: server side interface definition for a simple synchronous RPC
 */
public interface Meeting extends Remote 
{
	/**
	 * Return the meeting time.
	 */
	public String getMeetingTime() throws RemoteException;
	public String getMeetingDate() throws RemoteException;
}
