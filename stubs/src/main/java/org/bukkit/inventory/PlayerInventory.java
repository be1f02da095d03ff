// Stand-in for the Bukkit server API, not the real one: only the members the plug-in calls.
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {
}
