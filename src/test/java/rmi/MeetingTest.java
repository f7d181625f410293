/*
 * Checks that the meeting client reports an error while nothing is bound, then prints the meeting
 * time and date.
 */
package rmi;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import client.MeetingClient;
import server.MeetingServer;

class MeetingTest
{
	@Test
	void clientPrintsTheMeetingOnceTheServerIsBound() throws Throwable
	{
		Programs.startRegistry();
		assertTrue(Programs.output("", () -> MeetingClient.main(new String[0]))
				.contains("Something went wrong: "));

		// The server main must bind and return before the client runs again.
		Programs.output("", () -> MeetingServer.main(new String[0]));
		String printed = Programs.output("", () -> MeetingClient.main(new String[0]));
		assertTrue(printed.contains("Meeting time: 11 AM"), printed);
		assertTrue(printed.contains("Meeting date: 1/1/2007"), printed);
	}
}
