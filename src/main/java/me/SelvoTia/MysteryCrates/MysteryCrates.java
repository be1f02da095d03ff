package me.SelvoTia.MysteryCrates;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class MysteryCrates extends JavaPlugin {

	//The command bodies
	Information info;

	@Override
	public void onEnable()
	{
		//writing the default config when there is none yet
		saveDefaultConfig();
		//Setting the plugin information
		info = new Information(this);
	}

	//turning & colour codes into the server's colours
	public String ColorChat(String message)
	{
		return ChatColor.translateAlternateColorCodes('&', message);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		//only /myst is handled here
		if (!cmd.getName().equalsIgnoreCase("myst")) {
			return false;
		}
		//picking the sub-command, help when there is none
		String sub = args.length > 0 ? args[0].toLowerCase() : "help";
		if (sub.equals("bal")) {
			info.Balance(sender);
		} else if (sub.equals("open")) {
			info.Open(sender);
		} else if (sub.equals("add") && args.length > 2) {
			info.Add(sender, args[1], args[2], args);
		} else if (sub.equals("send") && args.length > 2) {
			info.Send(sender, args[1], args[2]);
		} else if (sub.equals("buy") && args.length > 1) {
			info.Buy(sender, args[1]);
		} else if (sub.equals("reload")) {
			info.Reload(sender);
		} else if (sub.equals("dropparty")) {
			info.DropParty(sender);
		} else {
			//help, an unknown sub-command or one given too few words
			info.Help(sender);
		}
		return true;
	}
}
