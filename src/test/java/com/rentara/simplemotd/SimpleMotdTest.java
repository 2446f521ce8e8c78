/*
 * Runs the motd_send mod through DedicatedServer.main with scripted console lines and checks the
 * printed output, and also drives its commands and MotdSavedData directly. Two start calls in one
 * test share the temporary world, so the second call reloads what the first one saved on stop.
 */
package com.rentara.simplemotd;

import static org.junit.Assert.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.*;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.dedicated.DedicatedServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class SimpleMotdTest {
	@Rule
	public TemporaryFolder world = new TemporaryFolder();

	/**
	 * Each call is one full server lifetime: the lines become stdin, and the captured stdout is
	 * returned after the real stdout is restored.
	 */
	private String start(String... console) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", console).getBytes()));
		System.setOut(new PrintStream(printed));
		DedicatedServer.main(new String[] {motd_send.class.getName(), world.getRoot().getPath()});
		System.setOut(out);
		return printed.toString();
	}

	@Test
	public void addKeepsTheSpaces() throws Exception {
		// The greedy argument keeps the rest of the line verbatim, so both spaces survive.
		assertEquals("Added message: Hi  all\n", start("motd add Hi  all"));
	}

	@Test
	public void clearLeavesNothingToShow() throws Exception {
		// After clear, the login prints nothing, so an empty list shows no banner.
		assertEquals("Added message: Hi\nCleared all MOTD messages.\n", start("motd add Hi", "motd clear", "login Al"));
	}

	@Test
	public void loginShowsTheBanner() throws Exception {
		// The server loop strips the leading slash, and endsWith skips the earlier confirmation
		// lines.
		assertTrue(start("motd add Hi", "/motd add Be nice", "login Al").endsWith("[to Al] =====MOTD=====\nHi\nBe nice\n==============\n"));
	}

	@Test
	public void linesOutliveARestartInOrder() throws Exception {
		// stop ends the loop and saves, and the second start reloads that data with B still ahead
		// of A.
		start("motd add B", "motd add A", "stop");
		assertEquals("[to Al] =====MOTD=====\nB\nA\n==============\n", start("login Al"));
	}

	@Test
	public void fromAnyDimensionLevelFourChangesTheOverworldsLines() throws Exception {
		CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
		motd_send.commandRegister.onRegisterCommands(new RegisterCommandsEvent(dispatcher));
		ServerLevel overworld = new ServerLevel(new DimensionDataStorage(world.getRoot()), null);
		// The nether's server lambda hands back overworld, and commands sent at level 3 are
		// refused with CommandSyntaxException.
		ServerLevel nether = new ServerLevel(new DimensionDataStorage(world.newFolder()), () -> overworld);
		dispatcher.execute("motd add Hi", new CommandSourceStack(4, nether));
		for (String command : List.of("motd add x", "motd clear")) {
			assertThrows(CommandSyntaxException.class, () -> dispatcher.execute(command, new CommandSourceStack(3, nether)));
		}
		assertEquals(List.of("Hi"), MotdSavedData.getMotdData(overworld.getDataStorage()).getMessages());
	}

	@Test
	public void onlyNullAndEmptyLinesAreDroppedAndTheListIsReadOnly() {
		MotdSavedData data = new MotdSavedData();
		data.addMessage(null);
		data.addMessage("");
		// Null and empty lines are skipped without marking the data dirty.
		assertFalse(data.isDirty());
		data.addMessage(" ");
		assertEquals(List.of(" "), data.getMessages());
		assertThrows(UnsupportedOperationException.class, () -> data.getMessages().clear());
	}
}
