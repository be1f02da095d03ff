// Stand-in for the Bukkit server API, not the real one: only the members the plug-in calls.
package org.bukkit.enchantments;

public abstract class Enchantment {
	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Named("PROTECTION_ENVIRONMENTAL");
	public static final Enchantment PROTECTION_FIRE = new Named("PROTECTION_FIRE");
	public static final Enchantment PROTECTION_FALL = new Named("PROTECTION_FALL");
	public static final Enchantment PROTECTION_EXPLOSIONS = new Named("PROTECTION_EXPLOSIONS");
	public static final Enchantment PROTECTION_PROJECTILE = new Named("PROTECTION_PROJECTILE");
	public static final Enchantment OXYGEN = new Named("OXYGEN");
	public static final Enchantment WATER_WORKER = new Named("WATER_WORKER");
	public static final Enchantment DAMAGE_ALL = new Named("DAMAGE_ALL");
	public static final Enchantment KNOCKBACK = new Named("KNOCKBACK");
	public static final Enchantment FIRE_ASPECT = new Named("FIRE_ASPECT");
	public static final Enchantment DIG_SPEED = new Named("DIG_SPEED");
	public static final Enchantment SILK_TOUCH = new Named("SILK_TOUCH");
	public static final Enchantment DURABILITY = new Named("DURABILITY");
	public static final Enchantment LOOT_BONUS_BLOCKS = new Named("LOOT_BONUS_BLOCKS");
	public static final Enchantment ARROW_DAMAGE = new Named("ARROW_DAMAGE");
	public static final Enchantment ARROW_KNOCKBACK = new Named("ARROW_KNOCKBACK");
	public static final Enchantment ARROW_FIRE = new Named("ARROW_FIRE");
	public static final Enchantment ARROW_INFINITE = new Named("ARROW_INFINITE");

	private static class Named extends Enchantment {
		private final String name;

		Named(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			// Gives the bare constant name; Bukkit's own Enchantment wraps the name in a longer
			// form.
			return name;
		}
	}
}
