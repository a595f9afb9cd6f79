// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.entity;

import net.minecraft.util.Direction;
import net.minecraft.world.World;

public abstract class Entity {
	public World field_70170_p;
	public Direction facing = Direction.NORTH;
	public boolean sneaking;
	public double posX;
	public double posY;
	public double posZ;

	public Entity(World world) {
		this.field_70170_p = world;
	}

	public Direction func_174811_aO() {
		return facing;
	}

	public boolean func_225608_bj_() {
		return sneaking;
	}

	public double func_226277_ct_() {
		return posX;
	}

	public double func_226278_cu_() {
		return posY;
	}

	public double func_226281_cx_() {
		return posZ;
	}
}
