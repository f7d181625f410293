/*
 * Runs one player. It exports itself as an InsultReceiver bound under the given name on the local
 * host, registers 'name@host' with the coordinator at localhost, then loops reading a target index
 * and an insult from standard input. Each target is found by splitting its coordinator entry at
 * '@' and looking up that name on that host, then called directly. The coordinator must already be
 * bound, and leaving the loop through an exception runs the deregistration, unbinding and
 * unexporting in finally.
 */
package reinforcement;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Scanner;

public class Participant extends UnicastRemoteObject implements InsultReceiver
{

	public Participant() throws RemoteException 
	{
		super();
	}
	
	@Override
	public void receiveInsult(String insult) throws RemoteException 
	{
		System.out.println("Insult received: " + insult);
	}

    /**
     * Main method for launching a Participant client.  Usage: <br>
     * <b>Participant <i>participant-name</i></b><br>
     * @param args participant-name (should be unique in this coordination system) 
     */
    public static void main(String[] args) {
    		String myName = null;
    		String coordinatorHost = "localhost";
            
 		   	// Exactly one argument is accepted; any other count exits with status 1 before
 		   	// anything is looked up or bound.
 		   	if(args.length == 1)
 		   	{
				myName = args[0];
    		}
			else
			{
				System.out.println("Usage: Participant participant-name");
				System.exit(1);
			}
    		
    		InsultCoordinator coordinator = null;
    		InetAddress me = null;
    		Participant p = null;
    		String name = null;
    		Scanner scanner = new Scanner(System.in);

    		try 
		 	{
			    
				String coordinatorName = "rmi://" + coordinatorHost + "/InsultCoordinator";
				// The coordinator is looked up before anything is exported, so a missing registry
				// or binding fails here with nothing bound or registered.
				coordinator = (InsultCoordinator) Naming.lookup(coordinatorName);
				
				// Set the security manager, which is necessary for RMI.
				// The default behavior is that you will not be allowed to do callbacks
				// unless a security manager is set.
				System.out.println("Setting security manager");
				System.setSecurityManager(new RMISecurityManager());
	
				// Instantiate the object
				System.out.println("Creating Participant object");
				p = new Participant();
			
				// Binds this object instance to the name '[participant-name]' in the local
				// host's namespace.
				me = InetAddress.getLocalHost();
				name = "rmi://" + me.getHostName() + "/" + myName;
				System.out.println("Binding object into namespace as " + name);
				Naming.rebind(name, p);
				
				coordinator.register(myName, me.getHostName());
				
				while(true)
				{
					// The list is fetched anew each round, so joins and leaves since the last
					// prompt show up, and it includes this player too.
					String[] participants = coordinator.getParticipants();
				
					System.out.println("Whom do you want to insult?");
					for(int i = 0; i < participants.length; i++)
					{
						System.out.println(i + ") " + participants[i]);
					}
					
					// get the index of the participants to whom to send the insult
					System.out.print(">");
					String insultee = scanner.nextLine();
					// A non-number throws NumberFormatException and an index outside 0 to length-1
					// throws ArrayIndexOutOfBoundsException; neither is caught below, so either
					// one ends main after the finally block runs.
					int index = Integer.parseInt(insultee);
					
					// get the insult
					System.out.print("Enter insult: ");
					String insult = scanner.nextLine();
					
					int separator = participants[index].indexOf('@');
					if(separator != -1)
					{
						String objName = participants[index].substring(0,separator);
						String hostname = participants[index].substring(separator + 1);
						String insulteeName = "rmi://" + hostname + "/" + objName;
						System.out.println("Looking up: " + insulteeName);
						InsultReceiver ir = (InsultReceiver) Naming.lookup(insulteeName);
						ir.receiveInsult(insult);
						System.out.println("Sent '" + insult + "' to " + participants[index]);
					}
					else
					{
						System.out.println("Invalid participant name: missing '@'");
					}
				}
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
		 	catch (NotBoundException e) 
		 	{
			    e.printStackTrace();
		 	}
		 	finally
		 	{
		 		// Deregister from the coordinator, unbind and unexport this player so the process
		 		// can end; failures here are ignored
		 		try
		 		{
		 			// If the first lookup failed, coordinator and me are still null, so this call
		 			// throws and the empty catch below absorbs it.
		 			coordinator.remove(myName, me.getHostName());
		 			Naming.unbind(name);
		 			UnicastRemoteObject.unexportObject(p, true);
		 			scanner.close();
		 		}
		 		catch(Exception e)
		 		{
		 			
		 		}
		 	}
	}
}
