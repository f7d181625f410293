/*
 * Tests the insult game over one real RMI registry: before each test the coordinator server main
 * runs and its remote object is looked up, then the participant list is checked directly and
 * through a participant fed typed lines.
 */
package rmi;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;
import java.nio.file.Path;
import java.rmi.Naming;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import reinforcement.InsultCoordinator;
import reinforcement.InsultCoordinatorServer;
import reinforcement.Participant;

class InsultGameTest
{
	private InsultCoordinator coordinator;

	@BeforeEach
	void startCoordinator() throws Throwable
	{
		Programs.startRegistry();
		Programs.output("", () -> InsultCoordinatorServer.main(new String[0]));
		// The server main runs synchronously here, so it must return rather than wait on input
		// before this lookup can happen.
		coordinator = (InsultCoordinator) Naming.lookup("rmi://localhost/InsultCoordinator");
	}

	@Test
	void coordinatorKeepsDuplicatesAndRemovesOneOfThem() throws Exception
	{
		assertArrayEquals(new String[0], coordinator.getParticipants());
		coordinator.register("ann", "far");
		coordinator.register("ann", "far");
		// Entries read as name@host, and the same pair registered twice is listed twice.
		assertArrayEquals(new String[] {"ann@far", "ann@far"}, coordinator.getParticipants());
		// Removing that pair once drops only one of the equal entries.
		coordinator.remove("ann", "far");
		assertArrayEquals(new String[] {"ann@far"}, coordinator.getParticipants());
	}

	@Test
	void playerInsultsThroughTheReceiverAndLeavesWhenInputEnds() throws Throwable
	{
		String host = InetAddress.getLocalHost().getHostName();
		// Typed input picks entry 0, alice herself, then sends that insult; when input runs out,
		// main is expected to end with NoSuchElementException.
		String printed = Programs.output("0\nyou fool\n", () -> assertThrows(
				NoSuchElementException.class, () -> Participant.main(new String[] {"alice"})));

		assertTrue(printed.contains("0) alice@" + host), printed);
		assertTrue(printed.contains("Looking up: rmi://" + host + "/alice"), printed);
		assertTrue(printed.contains("Insult received: you fool"), printed);
		assertTrue(printed.contains("Sent 'you fool' to alice@" + host), printed);
		// Empty again, so alice unregistered before that exception left main.
		assertArrayEquals(new String[0], coordinator.getParticipants());
	}

	@Test
	void playerWithoutNamePrintsUsageAndExitsWithOne() throws Exception
	{
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		// A separate JVM lets the exit status be read; classes must already be compiled under
		// target/classes.
		Process player = new ProcessBuilder(java, "-cp", "target/classes", "reinforcement.Participant")
				.redirectErrorStream(true).start();
		// Reading all output before waitFor keeps a full pipe from blocking the child.
		String printed = new String(player.getInputStream().readAllBytes());
		assertEquals(1, player.waitFor());
		assertEquals("Usage: Participant participant-name", printed.trim());
	}
}
