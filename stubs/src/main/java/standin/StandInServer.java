// Stand-in for the Bukkit server, not the real one: the host's part that the plug-in needs and no more.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plug-in, keeps the online players and the console, and runs the plug-in's commands.
 * Start: java -jar bukkit-stand-in.jar &lt;plug-in jar&gt; [name[:op][=money]]... then one command a line on
 * standard input, "&lt;player name or console&gt; /&lt;command&gt; [words...]".
 */
public class StandInServer implements Server {
	private final File folder;
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Console console = new Console();
	public final List<String> dispatched = new ArrayList<>();
	public final StandInEconomy economy = new StandInEconomy();
	//the economy, the one service registered
	private final ServicesManager services = new ServicesManager() {
		@Override
		public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
			return service == Economy.class ? new RegisteredServiceProvider<>(service.cast(economy)) : null;
		}
	};
	private JavaPlugin plugin;
	private Collection<?> commands;

	//the server's folder, where plugins/<name>/ is made
	public StandInServer(File folder) {
		this.folder = folder;
	}

	//reading plugin.yml, making the main class, handing it its data folder and enabling it
	public JavaPlugin load(File jarOrFolder) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jarOrFolder.toURI().toURL() }, getClass().getClassLoader());
		Map<?, ?> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		String name = String.valueOf(yml.get("name"));
		PluginDescriptionFile description = new PluginDescriptionFile(name, String.valueOf(yml.get("version")),
				String.valueOf(yml.get("main")));
		commands = ((Map<?, ?>) yml.get("commands")).keySet();
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + name));
		plugin.onEnable();
		return plugin;
	}

	public StandInPlayer join(String name, boolean op) {
		StandInPlayer player = new StandInPlayer(name, op);
		players.put(name.toLowerCase(), player);
		return player;
	}

	//running "/<command> [words...]" as the named player or the console, through the plug-in's onCommand
	public void run(String who, String commandLine) {
		CommandSender sender = who.equalsIgnoreCase("console") ? console : getPlayer(who);
		if (sender == null) {
			System.out.println("[server] " + who + " is not online");
			return;
		}
		String[] words = commandLine.trim().replaceFirst("^/", "").split("\\s+");
		String label = words[0].toLowerCase();
		if (!commands.contains(label)) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			plugin.onCommand(sender, new Command(label) {
			}, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace();
		}
	}

	@Override
	public StandInPlayer getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		return Collections.unmodifiableCollection(players.values());
	}

	//every player and the console get it
	@Override
	public int broadcastMessage(String message) {
		for (StandInPlayer player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
		return players.size() + 1;
	}

	//kept and printed: the stand-in has no built-in commands such as give to run it
	@Override
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		dispatched.add(commandLine);
		System.out.println("[server] " + sender.getName() + " dispatched: /" + commandLine);
		return true;
	}

	@Override
	public Console getConsoleSender() {
		return console;
	}

	@Override
	public ServicesManager getServicesManager() {
		return services;
	}

	public static class Console extends StandInSender implements ConsoleCommandSender {
		Console() {
			super("CONSOLE", "console", true);
		}
	}

	public static void main(String[] args) throws Exception {
		if (args.length == 0) {
			System.out.println("usage: java -jar bukkit-stand-in.jar <plug-in jar> [name[:op][=money]]...");
			return;
		}
		StandInServer server = new StandInServer(new File("."));
		server.load(new File(args[0]));
		//the online players, name[:op][=money]: op for a server operator, money to start with
		for (int i = 1; i < args.length; i++) {
			String[] nameAndMoney = args[i].split("=", 2);
			StandInPlayer player = server.join(nameAndMoney[0].replace(":op", ""), nameAndMoney[0].endsWith(":op"));
			if (nameAndMoney.length == 2) {
				server.economy.setBalance(player, Double.parseDouble(nameAndMoney[1]));
			}
		}
		//one command a line, until the input ends
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] parts = line.trim().split("\\s+", 2);
			if (parts.length == 2) {
				server.run(parts[0], parts[1]);
			}
		}
		for (StandInPlayer player : server.players.values()) {
			System.out.println("[" + player.getName() + "] inventory: " + player.getInventory()
					+ String.format(", money: %,.2f", server.economy.getBalance(player)));
		}
	}
}
