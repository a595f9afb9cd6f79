/*
 * Handles a right-click with a cabin blueprint item, using a boolean "placeMode" flag in the
 * item's tag. When entity.func_225608_bj_() is true, the flag is flipped and the player is told
 * the new mode. Otherwise, with the flag false, the work is handed to
 * CabinBlueprintParticlesFacingProcedure. With the flag true, a cuboid next to the clicked block
 * is scanned, chosen by the entity's horizontal facing. If every block there passes, the code
 * plays a sound, may take one item from the player, and places one of four "oak_cabin_*" templates
 * at the scan's starting corner.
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
public class OakCabinBlueprintRightClickedOnBlockProcedure extends ArchitecturePlusModElements.ModElement {
	public OakCabinBlueprintRightClickedOnBlockProcedure(ArchitecturePlusModElements instance) {
		super(instance, 4);
	}

	/**
	 * Returns early with a message on standard error if any of the six required keys is missing or
	 * null. Nothing else runs in that case.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure OakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			System.err.println("Failed to load dependency itemstack for procedure OakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure OakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure OakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure OakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure OakCabinBlueprintRightClickedOnBlock!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// The coordinates may arrive as Integer or Double, and both are widened to double. A value
		// of any other type makes the cast throw.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		double var_x = 0;
		double var_y = 0;
		double var_z = 0;
		// The scan ends with safe_to_spawn true only if every position passes. The first failing
		// position sets stop_testing, which skips every later test and leaves safe_to_spawn false.
		// A run in which every test passes leaves it true.
		boolean safe_to_spawn = false;
		boolean stop_testing = false;
		// A true result here skips building entirely and goes to the placeMode toggle at the
		// bottom.
		if (!entity.func_225608_bj_()) {
			if (itemstack.func_196082_o().func_74767_n("placeMode")) {
				// Picks the scan's lowest corner from the facing. For NORTH at x=100, y=64, z=200,
				// it starts at (100, 65, 190). If the facing matches none of the four directions,
				// the corner stays at 0 and no branch below places a template.
				if (entity.func_174811_aO() == Direction.NORTH) {
					var_x = x;
					var_y = y + 1;
					var_z = z - 10;
				} else if (entity.func_174811_aO() == Direction.SOUTH) {
					var_x = x - 10;
					var_y = y + 1;
					var_z = z;
				} else if (entity.func_174811_aO() == Direction.WEST) {
					var_x = x - 10;
					var_y = y + 1;
					var_z = z - 10;
				} else if (entity.func_174811_aO() == Direction.EAST) {
					var_x = x;
					var_y = y + 1;
					var_z = z;
				}
				// Scan the cabin's footprint for blocks that would be in the way
				for (int index0 = 0; index0 < 10; index0++) {
					// The loops cover 10 layers in y and 11 columns each in x and z, 1210
					// positions in all. For the NORTH example that is x 100..110, z 190..200, y
					// 65..74.
					for (int index1 = 0; index1 < 11; index1++) {
						for (int index2 = 0; index2 < 11; index2++) {
							if (!stop_testing) {
								// The block at each position is read again for each comparison. A
								// position passes if its material equals any one of the eleven
								// listed constants.
								if (((world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_151579_a
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_189963_J
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_151581_o
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_151587_i
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_151586_h
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_203244_i
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_151596_z
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_151585_k
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_151582_l
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_203243_f
										&& (world.func_180495_p(new BlockPos((int) var_x, (int) var_y, (int) var_z))).func_185904_a() != Material.field_204868_h)) {
									stop_testing = true;
									safe_to_spawn = false;
								} else {
									stop_testing = false;
									safe_to_spawn = true;
								}
							}
							// Casting to int truncates toward zero, so fractional coordinates give
							// the block that truncation selects.
							var_z = var_z + 1;
						}
						// Resets z to this facing's starting value after each run of 11, so the
						// next x column starts from the same z edge.
						if (entity.func_174811_aO() == Direction.NORTH) {
							var_z = z - 10;
						} else if (entity.func_174811_aO() == Direction.SOUTH) {
							var_z = z;
						} else if (entity.func_174811_aO() == Direction.WEST) {
							var_z = z - 10;
						} else if (entity.func_174811_aO() == Direction.EAST) {
							var_z = z;
						}
						var_x = var_x + 1;
					}
					// Resets both x and z after each layer before y goes up by one. These values
					// must match the starting corner chosen above, or later layers would be
					// scanned from a shifted corner.
					if (entity.func_174811_aO() == Direction.NORTH) {
						var_z = z - 10;
						var_x = x;
					} else if (entity.func_174811_aO() == Direction.SOUTH) {
						var_z = z;
						var_x = x - 10;
					} else if (entity.func_174811_aO() == Direction.WEST) {
						var_z = z - 10;
						var_x = x - 10;
					} else if (entity.func_174811_aO() == Direction.EAST) {
						var_z = z;
						var_x = x;
					}
					var_y = var_y + 1;
				}
				if (safe_to_spawn) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
					// The sound is played only when world.func_201672_e().field_72995_K is false.
					// It is placed at the entity's block position, with the sound event looked up
					// by id in the Forge registry.
					if (!world.func_201672_e().field_72995_K) {
						if (!world.func_201672_e().field_72995_K) {
							world.func_184133_a(null, new BlockPos((int) entity.func_226277_ct_(), (int) entity.func_226278_cu_(), (int) entity.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.villager.work_fletcher")),
									SoundCategory.NEUTRAL, 1, 0.8f);
						} else {
							world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
									ForgeRegistries.SOUND_EVENTS
											.getValue(new ResourceLocation("entity.villager.work_fletcher")),
									SoundCategory.NEUTRAL, 1, 0.8f, false);
						}
					}
					// Creative players keep the blueprint. Players in any other mode lose one item
					// of the same type as the used blueprint, with a count of 1. Entities that are
					// not players lose nothing.
					if (!(new Object() {
						// A server-side player is judged by its own game mode field. A player
						// whose world has field_72995_K set is looked up in the client's player
						// list by its profile id. A missing entry counts as not creative. Any
						// other entity is reported as not creative.
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity)) && (entity instanceof PlayerEntity)) {
						((PlayerEntity) entity).field_71071_by.func_195408_a(
								p -> itemstack.func_77973_b() == p.func_77973_b(),
								1);
					}
					// Each facing loads a differently named template: NORTH uses
					// "oak_cabin_south", SOUTH "oak_cabin_north", WEST "oak_cabin_east" and EAST
					// "oak_cabin_west". Each is placed at the same corner the scan started from,
					// with no rotation or mirroring.
					if (entity.func_174811_aO() == Direction.NORTH) {
						if (!world.func_201672_e().field_72995_K) {
							// The world from func_201672_e() is cast to ServerWorld. This is
							// reached only when field_72995_K is false.
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "oak_cabin_south"));
							// A template that fails to load places nothing. The sound and the item
							// removal above have already happened by then.
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) x, (int) (y + 1), (int) (z - 10)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					} else if (entity.func_174811_aO() == Direction.SOUTH) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "oak_cabin_north"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) z),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					} else if (entity.func_174811_aO() == Direction.WEST) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "oak_cabin_east"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) (z - 10)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					} else if (entity.func_174811_aO() == Direction.EAST) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "oak_cabin_west"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) x, (int) (y + 1), (int) z),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					}
				}
			} else {
				// Planning mode places no blocks and consumes nothing. The entity and the clicked
				// coordinates are passed on unchanged.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
				{
					// x, y and z go into the map as boxed Double values, even if they arrived as
					// Integer.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", world);
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					CabinBlueprintParticlesFacingProcedure.executeProcedure($_dependencies);
				}
			}
		} else if (itemstack.func_196082_o().func_74767_n("placeMode")) {
			// Writing false here means the next activation without func_225608_bj_ takes the
			// planning path. The chat message is sent only when the entity's world has
			// field_72995_K false.
			itemstack.func_196082_o().func_74757_a("placeMode", (false));
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fBlueprint is now in \u00A79planing \u00A7fmode!"), (false));
		} else {
			// This branch also runs when the flag is absent, since a missing boolean reads as
			// false. After it, the next ordinary use runs the scan and build path.
			itemstack.func_196082_o().func_74757_a("placeMode", (true));
			if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("\u00A7fBlueprint is now in \u00A79build \u00A7fmode!"), (false));
		}
	}
}
