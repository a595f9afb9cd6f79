/*
 * Handles a right-click of the dark oak cabin blueprint item on a block. When func_225608_bj_ is
 * false and the item's placeMode flag is set, it scans a 10-high, 11 by 11 box beside the clicked
 * position. If the box is clear, it plays a sound, takes one blueprint from non-creative players
 * and places a facing-specific structure template there. When the flag is clear, it hands off to
 * CabinBlueprintParticlesFacingProcedure for a preview. When func_225608_bj_ is true, it flips
 * placeMode and tells the player the new mode.
 */
package net.rensavo.architectureplus.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.gen.feature.template.PlacementSettings;
import net.minecraft.world.gen.feature.template.Template;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;
import net.rensavo.architectureplus.ArchitecturePlusModElements;

@ArchitecturePlusModElements.ModElement.Tag
public class DarkOakCabinBlueprintRightClickedOnBlockProcedure extends ArchitecturePlusModElements.ModElement {
	/**
	 * Only registers the element with the shared ArchitecturePlusModElements instance, passing 23;
	 * all behaviour lives in the static executeProcedure.
	 */
	public DarkOakCabinBlueprintRightClickedOnBlockProcedure(ArchitecturePlusModElements instance) {
		super(instance, 23);
	}

	/**
	 * Requires the keys entity, itemstack, x, y, z and world, checked in that order; the first
	 * missing or null one is reported on stderr and nothing else runs. x, y and z may be Integer
	 * or Double, and any other type fails with a ClassCastException at the casts below.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure DarkOakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			System.err.println("Failed to load dependency itemstack for procedure DarkOakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure DarkOakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure DarkOakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure DarkOakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure DarkOakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		double x = dependencies.get("x") instanceof Integer ? ((Integer) dependencies.get("x")).intValue() : ((Double) dependencies.get("x")).doubleValue();
		double y = dependencies.get("y") instanceof Integer ? ((Integer) dependencies.get("y")).intValue() : ((Double) dependencies.get("y")).doubleValue();
		double z = dependencies.get("z") instanceof Integer ? ((Integer) dependencies.get("z")).intValue() : ((Double) dependencies.get("z")).doubleValue();
		IWorld world = (IWorld) dependencies.get("world");
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		boolean safeToSpawn = false;
		boolean stopTesting = false;
		// A false result means use the blueprint (build or preview); a true result only toggles
		// the mode stored on the stack.
		if (!entity.func_225608_bj_()) {
			if (itemstack.func_196082_o().func_74767_n("placeMode")) {
				// Picks the lowest corner of the box from the facing: NORTH (x, y+1, z-10), SOUTH
				// (x-10, y+1, z), WEST (x-10, y+1, z-10), EAST (x, y+1, z). The scan and the
				// placement below must use the same corner, so change them together.
				if (entity.func_174811_aO() == Direction.NORTH) {
					posX = x;
					posY = y + 1;
					posZ = z - 10;
				} else if (entity.func_174811_aO() == Direction.SOUTH) {
					posX = x - 10;
					posY = y + 1;
					posZ = z;
				} else if (entity.func_174811_aO() == Direction.WEST) {
					posX = x - 10;
					posY = y + 1;
					posZ = z - 10;
				} else if (entity.func_174811_aO() == Direction.EAST) {
					posX = x;
					posY = y + 1;
					posZ = z;
				}
				// Scan the build area; any block that is not air or a replaceable material makes it unsafe
				for (int index0 = 0; index0 < 10; index0++) {
					for (int index1 = 0; index1 < 11; index1++) {
						for (int index2 = 0; index2 < 11; index2++) {
							// Once a blocking block is found, stopTesting stays true and
							// safeToSpawn stays false, so later positions are stepped over without
							// being read. safeToSpawn therefore ends true only if every position
							// passed.
							if (!stopTesting) {
								// Coordinates are cast with (int), which truncates toward zero
								// rather than flooring.
								if (world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_151579_a
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_189963_J
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_151581_o
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_151587_i
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_151586_h
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_203244_i
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_151596_z
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_151585_k
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_151582_l
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_203243_f
										&& world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() != Material.field_204868_h) {
									stopTesting = true;
									safeToSpawn = false;
								} else {
									stopTesting = false;
									safeToSpawn = true;
								}
							}
							posZ = posZ + 1;
						}
						// Puts Z back to the box's starting Z for this facing before moving to the
						// next X column.
						if (entity.func_174811_aO() == Direction.NORTH) {
							posZ = z - 10;
						} else if (entity.func_174811_aO() == Direction.SOUTH) {
							posZ = z;
						} else if (entity.func_174811_aO() == Direction.WEST) {
							posZ = z - 10;
						} else if (entity.func_174811_aO() == Direction.EAST) {
							posZ = z;
						}
						posX = posX + 1;
					}
					// Puts both X and Z back to the corner before moving up one layer.
					if (entity.func_174811_aO() == Direction.NORTH) {
						posZ = z - 10;
						posX = x;
					} else if (entity.func_174811_aO() == Direction.SOUTH) {
						posZ = z;
						posX = x - 10;
					} else if (entity.func_174811_aO() == Direction.WEST) {
						posZ = z - 10;
						posX = x - 10;
					} else if (entity.func_174811_aO() == Direction.EAST) {
						posZ = z;
						posX = x;
					}
					posY = posY + 1;
				}
				if (safeToSpawn) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
					// The sound plays only on the server side, at the entity's position truncated
					// to whole blocks, with volume 1 and pitch 0.8.
					if (!world.func_201672_e().field_72995_K) {
						if (!world.func_201672_e().field_72995_K) {
							world.func_184133_a(null, new BlockPos((int) entity.func_226277_ct_(), (int) entity.func_226278_cu_(), (int) entity.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fletcher")), SoundCategory.NEUTRAL, 1, 0.8f);
						} else {
							world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fletcher")), SoundCategory.NEUTRAL, 1, 0.8f,
									false);
						}
					}
					// Consume one blueprint unless the player is in creative mode
					if (!(new Object() {
						// A server player's creative mode is read from its own game-type field. A
						// client-side player is looked up by profile id in the connection's player
						// info, and missing info counts as not creative. Any other entity counts
						// as not creative.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u().func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity)) && entity instanceof PlayerEntity) {
						((PlayerEntity) entity).field_71071_by
								.func_195408_a(
										p -> itemstack.func_77973_b() == p.func_77973_b(),
										1);
					}
					// Templates are loaded and placed only on the server, with no rotation or
					// mirror, so orientation comes solely from which template is chosen. NORTH
					// uses dark_oak_cabin_south, SOUTH dark_oak_cabin_north, WEST
					// dark_oak_cabin_east and EAST dark_oak_cabin_west. A null lookup places
					// nothing.
					if (entity.func_174811_aO() == Direction.NORTH) {
						{
							if (!world.func_201672_e().field_72995_K) {
								Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
										.func_200220_a(new ResourceLocation("architecture_plus", "dark_oak_cabin_south"));
								if (template != null) {
									// Same corner as the NORTH case at the top of the scan: (x,
									// y+1, z-10).
									template.func_186253_b(world, new BlockPos((int) x, (int) (y + 1), (int) (z - 10)),
											new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
								}
							}
						}
					} else if (entity.func_174811_aO() == Direction.SOUTH) {
						{
							if (!world.func_201672_e().field_72995_K) {
								Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
										.func_200220_a(new ResourceLocation("architecture_plus", "dark_oak_cabin_north"));
								if (template != null) {
									// Same corner as the SOUTH scan case: (x-10, y+1, z).
									template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) (z)),
											new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
								}
							}
						}
					} else if (entity.func_174811_aO() == Direction.WEST) {
						{
							if (!world.func_201672_e().field_72995_K) {
								Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
										.func_200220_a(new ResourceLocation("architecture_plus", "dark_oak_cabin_east"));
								if (template != null) {
									// Same corner as the WEST scan case: (x-10, y+1, z-10).
									template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) (z - 10)),
											new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
								}
							}
						}
					} else if (entity.func_174811_aO() == Direction.EAST) {
						{
							if (!world.func_201672_e().field_72995_K) {
								Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
										.func_200220_a(new ResourceLocation("architecture_plus", "dark_oak_cabin_west"));
								if (template != null) {
									// Same corner as the EAST scan case: (x, y+1, z).
									template.func_186253_b(world, new BlockPos((int) (x), (int) (y + 1), (int) (z)),
											new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
								}
							}
						}
					}
				}
			} else {
				// Preview path: no box check, item use or placement happens here, only the hand
				// call and the particle procedure.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
				{
					// Builds a fresh dependency map for the particle procedure. The double x, y
					// and z are boxed as Double, which its Integer-or-Double handling accepts.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", world);
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					CabinBlueprintParticlesFacingProcedure.executeProcedure($_dependencies);
				}
			}
		} else {
			if (itemstack.func_196082_o().func_74767_n("placeMode")) {
				itemstack.func_196082_o().func_74757_a("placeMode", (false));
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7fBlueprint is now in \u00A79planing \u00A7fmode!")), (false));
			} else {
				itemstack.func_196082_o().func_74757_a("placeMode", (true));
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7fBlueprint is now in \u00A79build \u00A7fmode!")), (false));
			}
		}
	}
}
