// Stand-in for the Bukkit server API, not the real one: only the members the plug-in calls.
package org.bukkit.inventory.meta;

public interface ItemMeta {
	void setDisplayName(String name);
}
