/*
 * Keeps the list of joined participants in memory and exports it over RMI under the name
 * InsultCoordinator on the local host. register and remove build the same 'name@host' key, so a
 * removal only matches an entry registered with identical strings. getParticipants hands callers a
 * fresh array built from that list.
 */
package reinforcement;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.Iterator;

public class InsultCoordinatorServer extends UnicastRemoteObject implements InsultCoordinator
{
	/**
	 * Duplicates are allowed: registering the same name and host twice stores two entries, and
	 * remove deletes only the first matching one.
	 */
	private ArrayList<String> participants;
	
	public InsultCoordinatorServer() throws RemoteException
	{
		super();
		this.participants = new ArrayList<String>();
	}
	
	@Override
	public synchronized String[] getParticipants() throws RemoteException 
	{
		int index = 0;
		// The array is sized from the list before copying, so an empty list yields a zero-length
		// array rather than null.
		String[] ret = new String[this.participants.size()];
		for(Iterator<String> iter = this.participants.iterator(); iter.hasNext(); )
		{
			ret[index] = iter.next();
			index++;
		}
		return ret;
	}

	@Override
	public synchronized void register(String name, String host) throws RemoteException 
	{
		this.participants.add(name + "@" + host);
	}

	@Override
	public synchronized void remove(String name, String host) throws RemoteException 
	{
		this.participants.remove(name + "@" + host);
	}

    public static void main(String[] args) {
    	try
		{
		    // Set the security manager, which is necessary for RMI.
			System.out.println("Setting security manager");
			System.setSecurityManager(new RMISecurityManager());
	
			// Instantiate the coordinator
			System.out.println("Creating Participant object");
			InsultCoordinator coordinator = new InsultCoordinatorServer();
			
			// Binds this object instance to the name "InsultCoordinator" in the local
			// host's namespace.
			InetAddress me = InetAddress.getLocalHost();
			String name = "rmi://" + me.getHostName() + "/InsultCoordinator";
			System.out.println("Binding object into namespace as " + name);
			// rebind replaces whatever was already bound under this name; after main returns, the
			// exported object keeps answering remote calls.
			Naming.rebind(name, coordinator);
		}
		catch (RemoteException e) 
		{
		    e.printStackTrace();
		} 
		catch (UnknownHostException e)
		{
			e.printStackTrace();
		} 
		catch (MalformedURLException e) 
		{
			e.printStackTrace();
		} 
	}
}
