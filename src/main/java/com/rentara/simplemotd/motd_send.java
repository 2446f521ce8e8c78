/*
 * Declares the mod and, on dedicated servers, hooks two game-bus handlers onto MotdSavedData. The
 * login handler reads the saved lines and shows them to the joining player as one framed chat
 * message. The command handler registers /motd add <message> and /motd clear for permission level
 * 4 sources. Both paths fetch the same overworld-backed list through MotdSavedData.get, so a line
 * added by command shows up at the next login.
 */
package com.rentara.simplemotd;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import org.slf4j.Logger;

@Mod(motd_send.MODID)
public class motd_send {
    // Define mod id in a common place for everything to reference
    public static final String MODID = "simplemotd";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();



    // FML passes IEventBus and ModContainer in automatically.
    public motd_send(IEventBus modEventBus, ModContainer modContainer) {

    }

    /**
     * Restricting to DEDICATED_SERVER means a single-player world never loads this handler and
     * shows no MOTD.
     */
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.DEDICATED_SERVER)
    static class PlayerLoginHandler {
        @SubscribeEvent
        public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
            Player player = event.getEntity();
            // The instanceof check guards the cast on the next line, since a server-side player's
            // level is a ServerLevel.
            if (player instanceof ServerPlayer) {
                ServerLevel serverLevel = (ServerLevel) player.level();
                MotdSavedData data = MotdSavedData.get(serverLevel);
                List<String> messages = data.getMessages();
                StringBuilder toSendMessage = new StringBuilder();
                // With no saved lines, nothing is sent, not even the frame.
                if (messages.size() <= 0) {
                    return;
                }
                toSendMessage.append("=====MOTD=====\n");
                // Example: the lines "Hi" and "Rules" give
                // "=====MOTD=====\nHi\nRules\n==============".
                toSendMessage.append(String.join("\n", messages));
                toSendMessage.append("\n==============");
                String finalMsg = toSendMessage.toString();
                if (finalMsg.isEmpty()) {
                    return;
                }
                // Passing false puts the text in chat rather than the action-bar overlay.
                player.displayClientMessage(Component.literal(finalMsg), false);
            }
        }

    }
    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID, bus = EventBusSubscriber.Bus.GAME, value = Dist.DEDICATED_SERVER)
    static class commandRegister {
        @SubscribeEvent
        public static void onRegisterCommands(RegisterCommandsEvent event) {
            CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

            // The requires check sits on the root literal, so sources below level 4 can run
            // neither subcommand.
            dispatcher.register(
                Commands.literal("motd")
                    .requires(source -> source.hasPermission(4)) // 仅服务器管理员可用
                    .then(Commands.literal("add")
                        .then(Commands.argument("message", StringArgumentType.greedyString())
                            .executes(commandRegister::addMessage)
                       ))
                    .then(Commands.literal("clear")
                        .executes(commandRegister::clearMessages)
                   )
          );
        }

      private static int addMessage(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
            String message = StringArgumentType.getString(context, "message");
            ServerLevel serverLevel = context.getSource().getLevel();
            MotdSavedData data = MotdSavedData.get(serverLevel);
            data.addMessage(message);
            // Passing true also lets the feedback be broadcast to other operators and logged.
            context.getSource().sendSuccess(() -> Component.literal("Added message: " + message), true);
            // Returning 1 reports one success to Brigadier.
            return 1;
      }

      private static int clearMessages(CommandContext<CommandSourceStack> context) {
            ServerLevel serverLevel = context.getSource().getLevel();
            MotdSavedData data = MotdSavedData.get(serverLevel);
            // The data is marked dirty even when the list was already empty.
            data.clearMessages();
            context.getSource().sendSuccess(() -> Component.literal("Cleared all MOTD messages."), true);
            return 1;
      }
  }
}
