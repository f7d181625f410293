/*
 * Remote callback that each Participant exports so other players can deliver an insult string to
 * it.
 */
package reinforcement;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface InsultReceiver extends Remote {

	/**
	 * Receive an insult from a remote client.
	 */
	public void receiveInsult(String insult) throws RemoteException;
}
