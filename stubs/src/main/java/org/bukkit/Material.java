// Stand-in for the Bukkit server API, not the real one: only the members the plug-in calls.
package org.bukkit;

public enum Material {
	DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS, DIAMOND_SWORD, BOW, DIAMOND_AXE,
	DIAMOND_PICKAXE, DIAMOND_SPADE, GOLDEN_APPLE, OBSIDIAN, DIAMOND, MOB_SPAWNER
}
