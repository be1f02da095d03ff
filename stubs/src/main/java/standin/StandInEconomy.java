// Stand-in for a server economy served through Vault, not a real one: each player's money, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import org.bukkit.OfflinePlayer;

public class StandInEconomy implements Economy {
	private final Map<OfflinePlayer, Double> money = new HashMap<>();

	public double getBalance(OfflinePlayer player) {
		return money.getOrDefault(player, 0.0);
	}

	public void setBalance(OfflinePlayer player, double amount) {
		money.put(player, amount);
	}

	@Override
	public boolean has(OfflinePlayer player, double amount) {
		return getBalance(player) >= amount;
	}

	//refused when the amount is below 0 or more than the player holds
	@Override
	public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
		if (amount < 0 || !has(player, amount)) {
			return new EconomyResponse(false);
		}
		money.put(player, getBalance(player) - amount);
		return new EconomyResponse(true);
	}
}
