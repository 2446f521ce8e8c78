// Stand-in for a dedicated server with NeoForge's loader.
package net.minecraft.server.dedicated;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.File;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.*;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class DedicatedServer {
	private static ServerLevel overworld;

	/**
	 * Unlike a real server, this runs one mod class over a console script and saves only the
	 * overworld's data on stop.
	 */
	public static void main(String[] args) throws Exception {
		Class<?> mod = Class.forName(args[0]);
		IEventBus gameBus = BusBuilder.builder().build();
		mod.getConstructor(IEventBus.class, ModContainer.class).newInstance(BusBuilder.builder().build(), new ModContainer());
		for (Class<?> nested : mod.getDeclaredClasses()) {
			EventBusSubscriber subscriber = nested.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(Dist.DEDICATED_SERVER)) gameBus.register(nested);
		}
		overworld = new ServerLevel(new DimensionDataStorage(new File(args[1], "data")), () -> overworld);
		CommandDispatcher<CommandSourceStack> dispatcher = gameBus.post(new RegisterCommandsEvent(new CommandDispatcher<>())).getDispatcher();
		Scanner console = new Scanner(System.in);
		for (String line; console.hasNextLine() && !(line = console.nextLine()).equals("stop"); ) {
			try {
				if (line.startsWith("login ")) gameBus.post(new PlayerEvent.PlayerLoggedInEvent(new ServerPlayer(line.substring(6), overworld)));
				else dispatcher.execute(line.replaceFirst("^/", ""), new CommandSourceStack(4, overworld));
			} catch (CommandSyntaxException e) {
				System.out.println(e.getMessage());
			}
		}
		overworld.getDataStorage().save();
	}
}
