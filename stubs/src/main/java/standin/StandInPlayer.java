// Stand-in for the Bukkit server, not the real one: the host's part that the plug-in needs and no more.
package standin;

import org.bukkit.entity.Player;

//an online player with a 36-slot inventory
public class StandInPlayer extends StandInSender implements Player {
	private final StandInInventory inventory = new StandInInventory();

	StandInPlayer(String name, boolean op) {
		super(name, name, op);
	}

	@Override
	public boolean isOnline() {
		return true;
	}

	@Override
	public StandInInventory getInventory() {
		return inventory;
	}
}
