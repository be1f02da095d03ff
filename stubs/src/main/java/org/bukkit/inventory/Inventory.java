// Stand-in for the Bukkit server API, not the real one: only the members the plug-in calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {
	//-1 when full
	int firstEmpty();

	//what did not fit, by argument index
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	//the stacks held, slot by slot, null for a free slot
	ItemStack[] getStorageContents();
}
