/*
 * Draws a particle outline of a box spanning x to x+10, y+1 to y+10 and z to z+10 above the given
 * position. Four loops raise vertical corner posts, and eight loops trace the bottom and top edges
 * between them. Each particle is emitted only when the world's field_72995_K flag is true. On the
 * one bottom edge that matches the entity's facing, a second particle type is added to mark that
 * side.
 */
package net.rensavo.architectureplus.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.world.IWorld;
import net.rensavo.architectureplus.ArchitecturePlusModElements;

@ArchitecturePlusModElements.ModElement.Tag
public class CabinBlueprintParticlesProcedure extends ArchitecturePlusModElements.ModElement {
	public CabinBlueprintParticlesProcedure(ArchitecturePlusModElements instance) {
		super(instance, 10);
	}

	/**
	 * Returns after printing to standard error if any required key is missing; no item stack is
	 * needed here.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure CabinBlueprintParticles!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure CabinBlueprintParticles!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure CabinBlueprintParticles!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure CabinBlueprintParticles!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure CabinBlueprintParticles!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Integer and Double coordinates are both accepted and widened to double.
		double x = dependencies.get("x") instanceof Integer ? ((Integer) dependencies.get("x")).intValue() : ((Double) dependencies.get("x")).doubleValue();
		double y = dependencies.get("y") instanceof Integer ? ((Integer) dependencies.get("y")).intValue() : ((Double) dependencies.get("y")).doubleValue();
		double z = dependencies.get("z") instanceof Integer ? ((Integer) dependencies.get("z")).intValue() : ((Double) dependencies.get("z")).doubleValue();
		IWorld world = (IWorld) dependencies.get("world");
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		posX = x;
		posY = y + 1;
		posZ = z;
		// Corner post at (x, z): ten particles at heights y+1 through y+10. With (0, 64, 0), the
		// four posts stand at x/z (0,0), (10,0), (0,10) and (10,10), each from y 65 to 74.
		for (int index0 = 0; index0 < 10; index0++) {
			if (world.func_201672_e().field_72995_K) {
				// The +0.5 offsets centre each particle in its block, and the zero velocity keeps
				// it in place.
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posY = posY + 1;
		}
		posX = x + 10;
		posY = y + 1;
		posZ = z;
		for (int index1 = 0; index1 < 10; index1++) {
			if (world.func_201672_e().field_72995_K) {
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posY = posY + 1;
		}
		posX = x;
		posY = y + 1;
		posZ = z + 10;
		for (int index2 = 0; index2 < 10; index2++) {
			if (world.func_201672_e().field_72995_K) {
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posY = posY + 1;
		}
		posX = x + 10;
		posY = y + 1;
		posZ = z + 10;
		for (int index3 = 0; index3 < 10; index3++) {
			if (world.func_201672_e().field_72995_K) {
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posY = posY + 1;
		}
		// Edges run nine blocks, z+1 to z+9 here, so they stop short of the corner posts and no
		// corner block gets a duplicate particle.
		posX = x;
		posY = y + 1;
		posZ = z + 1;
		for (int index4 = 0; index4 < 9; index4++) {
			// Only when the entity faces EAST does this bottom edge on the x side also get a
			// field_197607_R particle. In the loops below, WEST marks the x+10 side, SOUTH the z
			// side and NORTH the z+10 side.
			if (entity.func_174811_aO() == Direction.EAST) {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197607_R, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			} else {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			}
			posZ = posZ + 1;
		}
		// Top edges at y+10 always use the single particle type, whatever the facing.
		posX = x;
		posY = y + 10;
		posZ = z + 1;
		for (int index5 = 0; index5 < 9; index5++) {
			if (world.func_201672_e().field_72995_K) {
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posZ = posZ + 1;
		}
		posX = x + 10;
		posY = y + 1;
		posZ = z + 1;
		for (int index6 = 0; index6 < 9; index6++) {
			if (entity.func_174811_aO() == Direction.WEST) {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197607_R, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			} else {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			}
			posZ = posZ + 1;
		}
		posX = x + 10;
		posY = y + 10;
		posZ = z + 1;
		for (int index7 = 0; index7 < 9; index7++) {
			if (world.func_201672_e().field_72995_K) {
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posZ = posZ + 1;
		}
		// Edges along x run from x+1 to x+9 at z and at z+10, mirroring the z-direction edges.
		posX = x + 1;
		posY = y + 1;
		posZ = z;
		for (int index8 = 0; index8 < 9; index8++) {
			if (entity.func_174811_aO() == Direction.SOUTH) {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197607_R, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			} else {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			}
			posX = posX + 1;
		}
		posX = x + 1;
		posY = y + 10;
		posZ = z;
		for (int index9 = 0; index9 < 9; index9++) {
			if (world.func_201672_e().field_72995_K) {
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posX = posX + 1;
		}
		posX = x + 1;
		posY = y + 1;
		posZ = z + 10;
		for (int index10 = 0; index10 < 9; index10++) {
			if (entity.func_174811_aO() == Direction.NORTH) {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197607_R, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			} else {
				if (world.func_201672_e().field_72995_K) {
					world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
				}
			}
			posX = posX + 1;
		}
		posX = x + 1;
		posY = y + 10;
		posZ = z + 10;
		// This last top edge along x at z+10 closes the outline; nothing is returned or stored.
		for (int index11 = 0; index11 < 9; index11++) {
			if (world.func_201672_e().field_72995_K) {
				world.func_195594_a(ParticleTypes.field_197632_y, posX + 0.5, posY + 0.5, posZ + 0.5, 0, 0, 0);
			}
			posX = posX + 1;
		}
	}
}
