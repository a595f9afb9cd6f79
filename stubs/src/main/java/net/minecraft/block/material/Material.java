// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.block.material;

import java.util.LinkedHashMap;
import java.util.Map;

public class Material {
	/** Every material by its name, for the stand-in's setblock command. */
	public static final Map<String, Material> BY_NAME = new LinkedHashMap<>();
	public static final Material field_151579_a = new Material("air");
	public static final Material field_189963_J = new Material("structure_void");
	public static final Material field_151581_o = new Material("fire");
	public static final Material field_151587_i = new Material("lava");
	public static final Material field_151586_h = new Material("water");
	public static final Material field_203244_i = new Material("bubble_column");
	public static final Material field_151596_z = new Material("snow_block");
	public static final Material field_151585_k = new Material("plants");
	public static final Material field_151582_l = new Material("tall_plants");
	public static final Material field_203243_f = new Material("ocean_plant");
	public static final Material field_204868_h = new Material("sea_grass");
	public static final Material field_151576_e = new Material("rock");
	public static final Material field_151575_d = new Material("wood");
	public final String name;

	private Material(String name) {
		this.name = name;
		BY_NAME.put(name, this);
	}

	@Override
	public String toString() {
		// Unlike the game's Material, which has no name and keeps Object's toString, this stub
		// prints its name.
		return name;
	}
}
