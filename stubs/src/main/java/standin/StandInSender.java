// Stand-in for the Bukkit server, not the real one: the host's part that the plug-in needs and no more.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;

//a command sender that keeps the messages it gets and prints them with its receiver
public class StandInSender implements CommandSender {
	private final String name;
	private final String receiver;
	private final boolean op;
	public final List<String> messages = new ArrayList<>();

	StandInSender(String name, String receiver, boolean op) {
		this.name = name;
		this.receiver = receiver;
		this.op = op;
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + receiver + "] " + message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean isOp() {
		return op;
	}
}
