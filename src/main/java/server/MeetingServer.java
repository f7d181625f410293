/*
 * Exports one MeetingServer object and binds it under "Meeting" in the registry on the local host,
 * after which its two methods answer remote calls with fixed strings. main only sets the security
 * manager, creates the object and binds it. Once main returns, the exported object keeps serving
 * calls.
 */
package server;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * RMI example: server side for a simple synchronous RPC
 */
public class MeetingServer extends UnicastRemoteObject implements Meeting 
{
	/**
	 * Class constructor. This simple remote method demonstration simply
	 * takes the defaults.
	 */
    public MeetingServer() throws RemoteException
	{
		super();
	}

    /** This remote method simply returns a time value */
    @Override
    public String getMeetingTime() throws RemoteException
    {
    	// The value is a fixed literal; no clock or state is read, so every call returns the same
    	// string.
    	return "11 AM";
    }
    
    /** This remote method simply returns a date value */
    @Override
    public String getMeetingDate() throws RemoteException
    {
    	return "1/1/2007";
    }

    /**
     * Main method for the server side of a simple synchronous RPC example.
     */
    public static void main (String[] args) 
    {
		try
		{
		    // Set the security manager, which is necessary for RMI.
			System.out.println("Setting security manager");
			System.setSecurityManager(new RMISecurityManager());
	
			// This server performs only one task:  provide a single publicly-available
			// remote object for the rest of the world to use 
			System.out.println("Creating MeetingServer object");
			// The super() call in the constructor exports the object, so it can accept calls once
			// it is reachable through the binding below.
			MeetingServer ms = new MeetingServer();
			
			// Binds this object instance to the name "Meeting" in the local
			// host's namespace.
			// The rmi registry must have been started before this method was called.
			InetAddress me = InetAddress.getLocalHost();
			String name = "rmi://" + me.getHostName() + "/Meeting";
			System.out.println("Binding MeetingServer object into namespace as " + name);
			// rebind overwrites an earlier binding under the same name instead of failing, so
			// restarting the server replaces the old entry.
			Naming.rebind(name, ms);
			System.out.println("Ready for method requests");
		}
		catch (RemoteException e) 
		{
		    e.printStackTrace();
		} 
		catch (UnknownHostException e1) 
		{
			e1.printStackTrace();
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
    }
}
