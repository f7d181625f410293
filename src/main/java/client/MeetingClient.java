/*
 * Looks up the remote object bound as "Meeting" in the registry on localhost, casts it to the
 * Meeting interface and prints the time and date strings returned by its two remote calls. The
 * security manager is installed before the lookup.
 */
package client;

import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;

import server.Meeting;

/**
 * RMI example: client side of a simple synchronous RPC.
 */
public class MeetingClient 
{
	/** The main RMI client method.
	 * This method is the only method in this example run in the client.
	 * The client looks up the remote object by name and uses it.
	 */
    public static void main (String[] args)
    {
		System.out.println("Setting security manager");
		System.setSecurityManager(new RMISecurityManager());

		try 
		{
			// Get a reference to a Meeting object, using the naming server.
		    Remote r = Naming.lookup("rmi://localhost/Meeting");

			// Cast the Remote object to Meeting
		    Meeting m = (Meeting) r;
		    
		    // invoke the remote methods
		    System.out.println("Meeting time: " + m.getMeetingTime());
		    System.out.println("Meeting date: " + m.getMeetingDate());
		} 
		catch (Exception exc) 
		{
		    // Any failure in the lookup, the cast or either remote call lands here and only its
		    // message is printed; if the time call fails, the date call is never made.
		    System.out.println("Something went wrong: " + exc);
		}
    }
}
