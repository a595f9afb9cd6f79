/*
 * Handles a blueprint item used on a block: depending on the entity's func_225608_bj_ state and a
 * "placeMode" flag in the stack's tag, it either toggles that flag, shows a preview through
 * CabinBlueprintParticlesFacingProcedure, or builds a jungle cabin. Building scans an 11×10×11 box
 * next to the clicked block whose corner depends on the entity's facing. Only if every block in
 * that box has one of the listed materials does it charge a non-creative player one matching item
 * and place a structure template at that same corner, on the server only. All inputs arrive
 * through the dependencies map, which must hold the six required keys before any work is done.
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
public class JungleCabinBlueprintRightClickedOnBlockProcedure extends ArchitecturePlusModElements.ModElement {
	public JungleCabinBlueprintRightClickedOnBlockProcedure(ArchitecturePlusModElements instance) {
		super(instance, 19);
	}

	/**
	 * Returns early with a stderr message if any of entity, itemstack, x, y, z or world is
	 * missing, so a partial map never reaches the casts below.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			System.err.println("Failed to load dependency entity for procedure JungleCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			System.err.println("Failed to load dependency itemstack for procedure JungleCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("x") == null) {
			System.err.println("Failed to load dependency x for procedure JungleCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("y") == null) {
			System.err.println("Failed to load dependency y for procedure JungleCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("z") == null) {
			System.err.println("Failed to load dependency z for procedure JungleCabinBlueprintRightClickedOnBlock!");
			return;
		}
		if (dependencies.get("world") == null) {
			System.err.println("Failed to load dependency world for procedure JungleCabinBlueprintRightClickedOnBlock!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		// An Integer is widened to double; any value that is neither Integer nor Double throws
		// ClassCastException here.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		IWorld world = (IWorld) dependencies.get("world");
		// posX/posY/posZ walk the scan box, safeToSpawn ends true only if no scanned block failed
		// the material test, and stopTesting latches the first failure.
		double posX = 0;
		double posY = 0;
		double posZ = 0;
		boolean safeToSpawn = false;
		boolean stopTesting = false;
		// When func_225608_bj_ is false the item acts (builds or previews); when true it only
		// toggles placeMode.
		if (!entity.func_225608_bj_()) {
			// placeMode true means build mode, as the chat messages in the toggle branch below
			// show.
			if (itemstack.func_196082_o().func_74767_n("placeMode")) {
				// Pick the scan corner from the facing, with y+1 so the box starts above the
				// clicked block. Example: clicked at (100,64,200) facing NORTH gives corner
				// (100,65,190), so the box spans x 100–110, y 65–74 and z 190–200. If the facing
				// matches none of the four, the corner stays at 0,0,0.
				if (((entity.func_174811_aO()) == Direction.NORTH)) {
					posX = x;
					posY = y + 1;
					posZ = z - 10;
				} else if (((entity.func_174811_aO()) == Direction.SOUTH)) {
					posX = x - 10;
					posY = y + 1;
					posZ = z;
				} else if (((entity.func_174811_aO()) == Direction.WEST)) {
					posX = x - 10;
					posY = y + 1;
					posZ = z - 10;
				} else if (((entity.func_174811_aO()) == Direction.EAST)) {
					posX = x;
					posY = y + 1;
					posZ = z;
				}
				// Scan the build area; stop at the first block that is not replaceable
				for (int index0 = 0; index0 < 10; index0++) {
					// index0 counts 10 layers in y, index1 11 columns in x and index2 11 rows in
					// z, 1210 positions in all. The loops always run to completion; stopTesting
					// only skips the material test once it is set.
					for (int index1 = 0; index1 < 11; index1++) {
						for (int index2 = 0; index2 < 11; index2++) {
							if (!stopTesting) {
								// A block passes only if its material equals one of the eleven
								// listed constants. The first failure latches stopTesting, so
								// later passing blocks cannot set safeToSpawn back to true.
								if (!(world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_151579_a)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_189963_J)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_151581_o)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_151587_i)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_151586_h)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_203244_i)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_151596_z)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_151585_k)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_151582_l)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_203243_f)
										|| world.func_180495_p(new BlockPos((int) posX, (int) posY, (int) posZ)).func_185904_a() == (Material.field_204868_h))) {
									stopTesting = true;
									safeToSpawn = false;
								} else {
									stopTesting = false;
									safeToSpawn = true;
								}
							}
							posZ = posZ + 1;
						}
						// After each z row, posZ returns to the corner's z before x steps on; each
						// reset value matches the corner chosen above for that facing.
						if (((entity.func_174811_aO()) == Direction.NORTH)) {
							posZ = z - 10;
						} else if (((entity.func_174811_aO()) == Direction.SOUTH)) {
							posZ = z;
						} else if (((entity.func_174811_aO()) == Direction.WEST)) {
							posZ = z - 10;
						} else if (((entity.func_174811_aO()) == Direction.EAST)) {
							posZ = z;
						}
						posX = posX + 1;
					}
					// After each layer, both x and z return to the corner before y steps up.
					if (((entity.func_174811_aO()) == Direction.NORTH)) {
						posZ = z - 10;
						posX = x;
					} else if (((entity.func_174811_aO()) == Direction.SOUTH)) {
						posZ = z;
						posX = x - 10;
					} else if (((entity.func_174811_aO()) == Direction.WEST)) {
						posZ = z - 10;
						posX = x - 10;
					} else if (((entity.func_174811_aO()) == Direction.EAST)) {
						posZ = z;
						posX = x;
					}
					posY = posY + 1;
				}
				// Everything below runs only when the whole box passed the scan.
				if (safeToSpawn) {
					if (entity instanceof LivingEntity) {
						((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
					}
					// The sound plays only when field_72995_K is false, which is the server side,
					// as the gamemode check below shows. It uses volume 1 and pitch 0.8 at the
					// entity's truncated position.
					if (!world.func_201672_e().field_72995_K) {
						if (!world.func_201672_e().field_72995_K) {
							world.func_184133_a(null, new BlockPos((int) (entity.func_226277_ct_()), (int) (entity.func_226278_cu_()), (int) (entity.func_226281_cx_())), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fletcher")), SoundCategory.NEUTRAL, 1, 0.8f);
						} else {
							world.func_201672_e().func_184134_a((entity.func_226277_ct_()), (entity.func_226278_cu_()), (entity.func_226281_cx_()),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.villager.work_fletcher")), SoundCategory.NEUTRAL, 1, 0.8f, false);
						}
					}
					// Only players outside creative mode pay one item matching the used stack;
					// other entities pay nothing. On the client, the mode comes from the player
					// list, and a missing entry counts as not creative.
					if (!(new Object() {
						public boolean checkGamemode(Entity _ent) {
							if (_ent instanceof ServerPlayerEntity) {
								return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.CREATIVE;
							} else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
								// On the client, the player's entry is looked up by its profile
								// id.
								NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u().func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
								return _npi != null && _npi.func_178848_b() == GameType.CREATIVE;
							}
							return false;
						}
					}.checkGamemode(entity)) && (entity instanceof PlayerEntity)) {
						((PlayerEntity) entity).field_71071_by.func_195408_a(p -> itemstack.func_77973_b() == p.func_77973_b(), 1);
					}
					// Each facing loads its own template from the architecture_plus namespace and
					// places it at the same corner that was scanned, with no rotation or
					// mirroring. Templates are loaded only on the server. A missing template
					// places nothing, although the item was already charged and the sound already
					// played.
					if (((entity.func_174811_aO()) == Direction.NORTH)) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "jungle_cabin_south"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) x, (int) (y + 1), (int) (z - 10)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
							}
						}
					} else if (((entity.func_174811_aO()) == Direction.SOUTH)) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "jungle_cabin_north"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) z),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
							}
						}
					} else if (((entity.func_174811_aO()) == Direction.WEST)) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "jungle_cabin_east"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) (x - 10), (int) (y + 1), (int) (z - 10)),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
							}
						}
					} else if (((entity.func_174811_aO()) == Direction.EAST)) {
						if (!world.func_201672_e().field_72995_K) {
							Template template = ((ServerWorld) world.func_201672_e()).func_217485_w().func_186340_h()
									.func_200220_a(new ResourceLocation("architecture_plus", "jungle_cabin_west"));
							if (template != null) {
								template.func_186253_b(world, new BlockPos((int) x, (int) (y + 1), (int) z),
										new PlacementSettings().func_186220_a(Rotation.NONE).func_186214_a(Mirror.NONE).func_186218_a(null).func_186222_a(false));
							}
						}
					}
				}
			} else {
				// Outside build mode, the main hand is passed to func_226292_a_, and the preview
				// procedure receives the entity, the world and the clicked coordinates, which are
				// now boxed as Double.
				if (entity instanceof LivingEntity) {
					((LivingEntity) entity).func_226292_a_(Hand.MAIN_HAND, true);
				}
				{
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
			// Flip placeMode and tell a player which mode is now active. The flag flips on both
			// sides, but the chat message is sent only on the server.
			if (itemstack.func_196082_o().func_74767_n("placeMode")) {
				itemstack.func_196082_o().func_74757_a("placeMode", false);
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7fBlueprint is now in \u00A79planing \u00A7fmode!")), (false));
			} else {
				itemstack.func_196082_o().func_74757_a("placeMode", true);
				if (entity instanceof PlayerEntity && !entity.field_70170_p.field_72995_K)
					((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A7fBlueprint is now in \u00A79build \u00A7fmode!")), (false));
			}
		}
	}
}
