/*
 * Remote contract for the registry of game participants, keyed by 'name@host' strings that
 * Participant later splits to reach each receiver.
 */
package reinforcement;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface InsultCoordinator extends Remote
{
	// Register as a participant in the game
	public void register(String name, String host) throws RemoteException;
	
	// Deregister
	public void remove(String name, String host) throws RemoteException;
	
	// Has the list of all of the participants (each element is 'name@host')
	public String[] getParticipants() throws RemoteException;
}
