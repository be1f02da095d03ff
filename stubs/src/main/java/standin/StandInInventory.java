// Stand-in for the Bukkit server, not the real one: the host's part that the plug-in needs and no more.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

//36 slots; each stack added takes the first empty slot (the stand-in does not merge stacks)
public class StandInInventory implements PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];

	@Override
	public int firstEmpty() {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			int slot = firstEmpty();
			if (slot == -1) {
				left.put(i, items[i]);
			} else {
				slots[slot] = items[i];
			}
		}
		return left;
	}

	@Override
	public ItemStack[] getStorageContents() {
		return slots.clone();
	}

	//puts a stack in a slot, or frees it with null
	public void setItem(int index, ItemStack item) {
		slots[index] = item;
	}

	//the stacks held, slot by slot
	@Override
	public String toString() {
		List<ItemStack> held = new ArrayList<>();
		for (ItemStack item : slots) {
			if (item != null) {
				held.add(item);
			}
		}
		return held.toString();
	}
}
