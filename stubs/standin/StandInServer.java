// Stand-in for a Minecraft server running the Bukkit API (stubs/, not shipped): it loads the plug-in that
// plugin.yml names, keeps worlds, entities, players, a command map and a scheduler, and is driven by lines
// of input as README.md tells.
package standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {

	private final PrintStream out;
	private final List<StandInWorld> worlds = new ArrayList<>();
	private final List<StandInPlayer> players = new ArrayList<>();
	private final List<Task> tasks = new ArrayList<>();
	private long tick;
	private Plugin plugin;

	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		@Override
		public void sendMessage(String message) {
			out.println("[console] " + message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	/** Kept in a private field of this name, as a real server keeps it: plug-ins reach it by reflection. */
	private final CommandMap commandMap = new CommandMap() {
		private final Map<String, Command> commands = new HashMap<>();

		@Override
		public boolean register(String fallbackPrefix, Command command) {
			// Ignores fallbackPrefix; Bukkit's command map also registers each name under
			// fallbackPrefix:name.
			commands.put(command.getName().toLowerCase(), command);
			command.getAliases().forEach(alias -> commands.put(alias.toLowerCase(), command));
			return true;
		}

		@Override
		public boolean dispatch(CommandSender sender, String commandLine) {
			String[] words = commandLine.split(" +");
			Command command = commands.get(words[0].toLowerCase());
			if (command == null) {
				return false;
			}
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			return true;
		}
	};

	public StandInServer(PrintStream out) {
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		server.enable();
		server.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Creates the class that plugin.yml names as main and enables it. */
	public void enable() throws IOException, ReflectiveOperationException {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (Plugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** Carries out each line until "stop" or the end of the input, then disables the plug-in. */
	public void run(BufferedReader in) throws IOException {
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			if (!line.isBlank()) {
				handle(line.trim().split(" +"));
			}
		}
		plugin.onDisable();
	}

	private void handle(String[] words) {
		switch (words[0]) {
			case "world" -> worlds.add(new StandInWorld(words[1]));
			case "spawn" -> {
				StandInWorld world = worlds.stream().filter(w -> w.name.equals(words[1])).findFirst().orElseThrow();
				boolean inAir = words.length > 3 && words[3].equals("air");
				int nameAt = inAir ? 4 : 3;
				String customName = words.length > nameAt ? String.join(" ", Arrays.copyOfRange(words, nameAt, words.length)) : null;
				world.entities.add(new StandInEntity(world, EntityType.valueOf(words[2]), customName, !inAir));
			}
			case "join" -> players.add(new StandInPlayer(words[1], Arrays.asList(words).subList(2, words.length)));
			case "as" -> dispatch(players.stream().filter(p -> p.name.equals(words[1])).findFirst().orElseThrow(), words, 2);
			case "console" -> dispatch(console, words, 1);
			case "wait" -> {
				for (int i = 0; i < 20 * Integer.parseInt(words[1]); i++) {
					tick();
				}
			}
			case "entities" -> worlds.forEach(world -> out.println(world.name + ": " + world.entities));
			default -> out.println("Unknown input: " + String.join(" ", words));
		}
	}

	private void dispatch(CommandSender sender, String[] words, int from) {
		String line = String.join(" ", Arrays.copyOfRange(words, from, words.length));
		if (!commandMap.dispatch(sender, line.startsWith("/") ? line.substring(1) : line)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}
	}

	private void tick() {
		tick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (!task.cancelled && task.next <= tick) {
				task.runnable.run();
				task.next += task.period;
			}
		}
		tasks.removeIf(task -> task.cancelled);
	}

	@Override
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		return players;
	}

	@Override
	public List<World> getWorlds() {
		return new ArrayList<>(worlds);
	}

	@Override
	public BukkitScheduler getScheduler() {
		// The owner is ignored; Bukkit's scheduler rejects a null plugin.
		return (owner, runnable, delay, period) -> {
			Task task = new Task(runnable, tick + Math.max(delay, 1), period);
			tasks.add(task);
			return task;
		};
	}

	private static class Task implements BukkitTask {
		private final Runnable runnable;
		private final long period;
		private long next;
		private boolean cancelled;

		Task(Runnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}

		@Override
		public void cancel() {
			cancelled = true;
		}
	}

	private class StandInPlayer implements Player {
		private final String name;
		private final List<String> permissions;

		StandInPlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}
	}

	private static class StandInWorld implements World {
		private final String name;
		private final List<Entity> entities = new ArrayList<>();

		StandInWorld(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public List<Entity> getEntities() {
			return new ArrayList<>(entities);
		}
	}

	private static class StandInEntity implements Entity {
		private final StandInWorld world;
		private final EntityType type;
		private final String customName;
		private final boolean onGround;

		StandInEntity(StandInWorld world, EntityType type, String customName, boolean onGround) {
			this.world = world;
			this.type = type;
			this.customName = customName;
			this.onGround = onGround;
		}

		@Override
		public EntityType getType() {
			return type;
		}

		@Override
		public String getCustomName() {
			return customName;
		}

		@Override
		public boolean isOnGround() {
			return onGround;
		}

		@Override
		public void remove() {
			world.entities.remove(this);
		}

		@Override
		public String toString() {
			return type + (customName == null ? "" : " \"" + customName + "\"") + (onGround ? "" : " (air)");
		}
	}
}
