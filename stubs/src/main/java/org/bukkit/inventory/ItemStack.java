// Stand-in for the Bukkit server API, not the real one: only the members the plug-in calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private final int amount;
	private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
	private String displayName;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	//any enchantment at any level, with no check of the item's type
	public void addUnsafeEnchantment(Enchantment ench, int level) {
		enchantments.put(ench, level);
	}

	//a copy: a change shows on the item only once it is handed back to setItemMeta
	public ItemMeta getItemMeta() {
		Meta meta = new Meta();
		meta.displayName = displayName;
		return meta;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		displayName = ((Meta) itemMeta).displayName;
		return true;
	}

	//material, amount, display name and enchantments, as the stand-in server prints them
	@Override
	public String toString() {
		return type + " x" + amount + (displayName == null ? "" : " \"" + displayName + "\"")
				+ (enchantments.isEmpty() ? "" : " " + enchantments);
	}

	private static class Meta implements ItemMeta {
		private String displayName;

		@Override
		public void setDisplayName(String name) {
			displayName = name;
		}
	}
}
