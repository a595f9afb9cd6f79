// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.block;

import net.minecraft.block.material.Material;

/** A block as the world holds it; the stand-in's blocks differ by their material alone. */
public class BlockState {
	private final Material material;

	public BlockState(Material material) {
		this.material = material;
	}

	public Material func_185904_a() {
		return material;
	}
}
