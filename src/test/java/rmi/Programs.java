package rmi;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.junit.jupiter.api.function.Executable;

/**
 * Runs the programs' mains as a user starts them: one registry on the default port for all test
 * classes, typed lines on System.in and what they print read back from System.out.
 */
final class Programs
{
	private static Registry registry;

	static synchronized void startRegistry() throws RemoteException
	{
		if (registry == null)
		{
			registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
		}
	}

	static String output(String typed, Executable main) throws Throwable
	{
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(typed.getBytes()));
		System.setOut(new PrintStream(printed, true));
		try
		{
			main.execute();
		}
		finally
		{
			System.setIn(in);
			System.setOut(out);
		}
		return printed.toString();
	}
}
