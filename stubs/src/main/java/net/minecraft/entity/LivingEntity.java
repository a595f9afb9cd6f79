// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	/** How often the arm was swung, for the stand-in's report. */
	public int swings;

	public LivingEntity(World world) {
		super(world);
	}

	public void func_226292_a_(Hand hand, boolean updateSelf) {
		swings++;
	}

	public abstract ItemStack func_184614_ca();
}
