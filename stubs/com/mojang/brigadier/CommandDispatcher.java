// Stand-in for Mojang's brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.*;
import java.util.function.Predicate;

public class CommandDispatcher<S> {
	private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", false);

	public void register(ArgumentBuilder<S> command) { root.then(command); }
	public int execute(String input, S source) throws CommandSyntaxException { return root.run(input, source, new HashMap<>()); }

	public interface Command<S> {
		int run(CommandContext<S> context) throws CommandSyntaxException;
	}

	public static class ArgumentBuilder<S> {
		private final String name;
		private final boolean greedy;
		private final List<ArgumentBuilder<S>> children = new ArrayList<>();
		private Predicate<S> requirement = source -> true;
		private Command<S> command;

		public ArgumentBuilder(String name, boolean greedy) { this.name = name; this.greedy = greedy; }
		public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
		public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
		public ArgumentBuilder<S> executes(Command<S> command) { this.command = command; return this; }

		private int run(String input, S source, Map<String, Object> arguments) throws CommandSyntaxException {
			String[] word = input.split(" ", 2);
			for (ArgumentBuilder<S> child : children) {
				// This stub takes the first child that matches and never backtracks, while
				// Brigadier parses every matching branch and keeps the best result.
				if (!input.isEmpty() && child.requirement.test(source) && (child.greedy || child.name.equals(word[0]))) {
					if (child.greedy) arguments.put(child.name, input);
					return child.run(child.greedy || word.length < 2 ? "" : word[1], source, arguments);
				}
			}
			if (!input.isEmpty() || command == null) throw new CommandSyntaxException("Unknown or incomplete command");
			return command.run(new CommandContext<>(source, arguments));
		}
	}
}
