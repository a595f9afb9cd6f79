/*
 * Checks that entity, x, y, z and world are present, printing the first missing one to standard
 * error and returning. It then shifts x and z by the entity's facing and forwards entity, world,
 * that corner and y to CabinBlueprintParticlesProcedure.
 */
package net.rensavo.architectureplus.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;
import net.minecraft.world.IWorld;
import net.rensavo.architectureplus.ArchitecturePlusModElements;

/**
 * Hands CabinBlueprintParticlesProcedure the corner that the blueprint procedures scan from for the
 * entity's facing, so that the outline covers exactly the volume that build mode checks.
 */
@ArchitecturePlusModElements.ModElement.Tag
public class CabinBlueprintParticlesFacingProcedure extends ArchitecturePlusModElements.ModElement {
	public CabinBlueprintParticlesFacingProcedure(ArchitecturePlusModElements instance) {
		// Sort id 11. initElements is not overridden, so this element queues no item.
		super(instance, 11);
	}

	public static void executeProcedure(Map<String, Object> dependencies) {
		// Checks run in this order, so only the first missing key is reported and nothing is
		// forwarded.
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure CabinBlueprintParticlesFacing!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure CabinBlueprintParticlesFacing!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure CabinBlueprintParticlesFacing!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure CabinBlueprintParticlesFacing!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure CabinBlueprintParticlesFacing!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Integer values, as the blueprint items put them, are widened to double. Any other type
		// is cast to Double, so a Long or String throws ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? ((Integer) dependencies.get("x")).intValue() : ((Double) dependencies.get("x")).doubleValue();
		double y = dependencies.get("y") instanceof Integer ? ((Integer) dependencies.get("y")).intValue() : ((Double) dependencies.get("y")).doubleValue();
		double z = dependencies.get("z") instanceof Integer ? ((Integer) dependencies.get("z")).intValue() : ((Double) dependencies.get("z")).doubleValue();
		IWorld world = (IWorld) dependencies.get("world");
		// For a click at x 100, z 50: NORTH gives corner (100, 40), SOUTH (90, 50) and WEST (90,
		// 40). Any other facing keeps (100, 50).
		double cornerX = x;
		double cornerZ = z;
		// The same start corners as the blueprint procedures' scan; EAST starts at (x, z).
		if (entity.func_174811_aO() == Direction.NORTH) {
			cornerZ = z - 10;
		} else if (entity.func_174811_aO() == Direction.SOUTH) {
			cornerX = x - 10;
		} else if (entity.func_174811_aO() == Direction.WEST) {
			cornerX = x - 10;
			cornerZ = z - 10;
		}
		{
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("world", world);
			// The corner goes on as Double, and y is passed on without any shift.
			$_dependencies.put("x", cornerX);
			$_dependencies.put("y", y);
			$_dependencies.put("z", cornerZ);
			CabinBlueprintParticlesProcedure.executeProcedure($_dependencies);
		}
	}
}
