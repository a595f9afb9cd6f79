// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.item.ItemStack;

/** The player's 36 main slots and the off hand; the stand-in's player always holds slot 0. */
public class PlayerInventory {
	public final ItemStack[] mainInventory = new ItemStack[36];
	public final ItemStack[] offHandInventory = {ItemStack.field_190927_a};
	public int currentItem;

	public PlayerInventory() {
		Arrays.fill(mainInventory, ItemStack.field_190927_a);
	}

	public ItemStack getCurrentItem() {
		return mainInventory[currentItem];
	}

	/** Removes up to count items of the stacks that match, and answers how many it removed. */
	public int func_195408_a(Predicate<ItemStack> matches, int count) {
		int removed = 0;
		for (ItemStack[] slots : new ItemStack[][] {mainInventory, offHandInventory})
			for (ItemStack stack : slots)
				if (removed < count && !stack.isEmpty() && matches.test(stack)) {
					int taken = Math.min(count - removed, stack.getCount());
					stack.shrink(taken);
					removed += taken;
				}
		return removed;
	}
}
