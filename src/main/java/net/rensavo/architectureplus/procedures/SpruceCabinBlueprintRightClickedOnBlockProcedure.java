/*
 * Handles a right-click with a cabin blueprint whose stack tag holds a placeMode flag. One branch,
 * chosen by a test on the entity, flips that flag and tells a player which mode is now active.
 * Otherwise, in build mode it checks an 11×10×11 box next to the clicked block, chosen by the
 * entity's horizontal facing. Only when every block there passes does it swing the hand, play a
 * sound, take one item from non-creative players and place a spruce cabin template on the server.
 * In planning mode it passes the click position to CabinBlueprintParticlesFacingProcedure.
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
public class SpruceCabinBlueprintRightClickedOnBlockProcedure extends ArchitecturePlusModElements.ModElement {
	public SpruceCabinBlueprintRightClickedOnBlockProcedure(ArchitecturePlusModElements instance) {
		super(instance, 14);
	}

	/**
	 * Every input comes from the map under the keys entity, itemstack, x, y, z and world. If any
	 * key is missing or null, the method prints a message and returns before it reads or changes
	 * anything.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure SpruceCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			System.err.println("Failed to load dependency itemstack for procedure SpruceCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure SpruceCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure SpruceCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure SpruceCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure SpruceCabinBlueprintRightClickedOnBlock!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// Coordinates may be boxed as Integer or Double. Any other Number type fails the double
		// cast with a ClassCastException.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// i, j and k act as a moving cursor over the box being checked. The same corner is used
		// again later as the template origin.
		double i = 0;
		double j = 0;
		double k = 0;
		// testResult stays false unless at least one block is checked and passes. stopTesting
		// freezes the result at the first block that fails.
		boolean testResult = false;
		boolean stopTesting = false;
		if (entity.func_225608_bj_()) {
			// When placeMode is anything but true, this toggle sets it to true, so an item with no
			// flag goes into build mode first.
			if (itemstack.func_196082_o().func_74767_n("placeMode")) {
				itemstack.func_196082_o().func_74757_a("placeMode", (false));
				// The chat message is sent only when the entity's world is not the client side, so
				// a player does not see it twice.
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7fBlueprint is now in \u00A79planing \u00A7fmode!")), (false));
			} else {
				itemstack.func_196082_o().func_74757_a("placeMode", (true));
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7fBlueprint is now in \u00A79build \u00A7fmode!")), (false));
			}
		} else {
			if (itemstack.func_196082_o().func_74767_n("placeMode")) {
				// Each facing picks the minimum x and z corner of the box. Facing north from (100,
				// 64, 200) gives the corner (100, 65, 190), so the box covers x 100–110 and z
				// 190–200.
				if (entity.func_174811_aO() == Direction.NORTH) {
					i = x;
					j = y + 1;
					k = z - 10;
				} else if (entity.func_174811_aO() == Direction.SOUTH) {
					i = x - 10;
					j = y + 1;
					k = z;
				} else if (entity.func_174811_aO() == Direction.WEST) {
					i = x - 10;
					j = y + 1;
					k = z - 10;
				} else if (entity.func_174811_aO() == Direction.EAST) {
					i = x;
					j = y + 1;
					k = z;
				}
				// Scan the build area; the first block that is not air, liquid or plant-like makes the spot unsafe
				for (int index0 = 0; index0 < 10; index0++) {
					for (int index1 = 0; index1 < 11; index1++) {
						for (int index2 = 0; index2 < 11; index2++) {
							if (!stopTesting) {
								if (world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_151579_a
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_189963_J
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_151581_o
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_151587_i
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_151586_h
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_203244_i
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_151596_z
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_151585_k
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_151582_l
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_203243_f
										&& world.func_180495_p(new BlockPos((int) i, (int) j, (int) k)).func_185904_a() != Material.field_204868_h) {
									// Once this is set, the later checks are skipped but the loops
									// still run to the end. A single bad block therefore leaves
									// testResult false.
									stopTesting = true;
									testResult = false;
								} else {
									stopTesting = false;
									testResult = true;
								}
							}
							k = (k + 1);
						}
						// After each row, k goes back to the corner value for the same facing.
						// Without this, the next column would start 11 cells further along.
						if (entity.func_174811_aO() == Direction.NORTH) {
							k = z - 10;
						} else if (entity.func_174811_aO() == Direction.SOUTH) {
							k = z;
						} else if (entity.func_174811_aO() == Direction.WEST) {
							k = z - 10;
						} else if (entity.func_174811_aO() == Direction.EAST) {
							k = z;
						}
						i = (i + 1);
					}
					// After each layer, both i and k return to the corner, and only j moves up.
					if (entity.func_174811_aO() == Direction.NORTH) {
						k = z - 10;
						i = x;
					} else if (entity.func_174811_aO() == Direction.SOUTH) {
						k = z;
						i = x - 10;
					} else if (entity.func_174811_aO() == Direction.WEST) {
						k = z - 10;
						i = x - 10;
					} else if (entity.func_174811_aO() == Direction.EAST) {
						k = z;
						i = x;
					}
					j = (j + 1);
				}
				// Nothing is placed, played or consumed unless the whole box passed. A failed
				// check does nothing, and the player gets no message.
				if (testResult) {
					if (entity instanceof LivingEntity)
						((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, (true));
					if (!world.func_201672_e().field_72995_K) {
						if (!world.func_201672_e().field_72995_K) {
							// The sound plays at the entity's block position, at volume 1 and
							// pitch 0.8, in the neutral category.
							world.func_184133_a(null,
									new BlockPos((int) (entity.func_226277_ct_()), (int) (entity.func_226278_cu_()), (int) (entity.func_226281_cx_())),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fletcher")),
									SoundCategory.NEUTRAL, 1, 0.8f);
						} else {
							world.func_201672_e().func_184134_a(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_(),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fletcher")),
									SoundCategory.NEUTRAL, 1, 0.8f, false);
						}
					}
					// Creative is read from the server's game mode for server players, and from
					// the client's player list otherwise. Only non-creative players lose one item,
					// matched by the item type of the used stack rather than the exact stack.
					if (!new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
								// On the client, the game mode comes from the connection's
								// player-list entry for this player's profile id. If there is no
								// entry, the player counts as non-creative.
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
										.func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity) && entity instanceof PlayerEntity)
						((PlayerEntity) entity).field_71071_by
								.func_195408_a(p -> itemstack.func_77973_b() == p.func_77973_b(), 1);
					// The facing is read again here, so each direction places the template at the
					// same corner the scan used. North uses spruce_cabin_south, south uses
					// spruce_cabin_north, west uses spruce_cabin_east and east uses
					// spruce_cabin_west.
					if (entity.func_174811_aO() == Direction.NORTH) {
						if (!world.func_201672_e().field_72995_K) {
							// The cast to ServerWorld depends on the client-side check just above
							// it. The template is looked up by name in the architecture_plus
							// namespace.
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "spruce_cabin_south"));
							// If the template cannot be found, nothing is placed, but the item has
							// already been taken and the sound has already played.
							if (template != null) {
								// The template is placed with no rotation and no mirror, so the
								// same box layout is used for every facing.
								template.func_186253_b(world, new BlockPos((int) (x), (int) (y + 1), (int) (z - 10)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					} else if (entity.func_174811_aO() == Direction.SOUTH) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "spruce_cabin_north"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) (z)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					} else if (entity.func_174811_aO() == Direction.WEST) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "spruce_cabin_east"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) (z - 10)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					} else if (entity.func_174811_aO() == Direction.EAST) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "spruce_cabin_west"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) (x), (int) (y + 1), (int) (z)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null)
												.func_186222_a(false));
							}
						}
					}
				}
			} else {
				// Planning mode only swings the hand and shows a preview. It does not check the
				// box or take an item.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, (true));
				{
					// A new map is built for the particle procedure. x, y and z are stored as
					// doubles, even if they arrived here as Integer.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					$_dependencies.put("world", world);
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					CabinBlueprintParticlesFacingProcedure.executeProcedure($_dependencies);
				}
			}
		}
	}
}
