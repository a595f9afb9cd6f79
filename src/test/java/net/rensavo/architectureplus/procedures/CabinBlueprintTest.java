/*
 * Parameterized tests play each blueprint's clicks through Main. A sneaking click toggles the
 * placeMode tag. A planning click outlines the volume with client particles. A build click places
 * a facing-specific template on the server and uses up one blueprint outside creative. A rock at
 * any corner of the volume stops the build, and a click without a player only logs an error. The
 * helpers start each game with a stack of three blueprints per player, set facing and mode, and
 * compute the volume's lowest corner.
 */
package net.rensavo.architectureplus.procedures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.block.material.Material;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraftforge.registries.ForgeRegistries;

/** The blueprints' clicks, played through the stand-in game as it loads the mod. */
class CabinBlueprintTest {
	static final String[] WOODS = {"oak", "birch", "spruce", "jungle", "acacia", "dark_oak"};
	static final Direction[] FACINGS = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
	/**
	 * Exactly 11 entries are needed, one for each diagonal column index 0 to 10 in the
	 * clear-ground test.
	 */
	static final Material[] LET_THROUGH = {Material.field_151579_a, Material.field_189963_J, Material.field_151581_o, Material.field_151587_i, Material.field_151586_h,
			Material.field_203244_i, Material.field_151596_z, Material.field_151585_k, Material.field_151582_l, Material.field_203243_f, Material.field_204868_h};
	/**
	 * Expected corners are derived from this click. For example, WEST gives (90, 65, 40).
	 */
	static final int X = 100, Y = 64, Z = 50;
	static final BlockPos CLICKED = new BlockPos(X, Y, Z);

	static Stream<String> woods() {
		return Arrays.stream(WOODS);
	}

	static Stream<Arguments> woodsAndFacings() {
		return woods().flatMap(wood -> Arrays.stream(FACINGS).map(facing -> Arguments.of(wood, facing)));
	}

	/** Each wood once, the facings taking turns. */
	static Stream<Arguments> woodsWithAFacing() {
		// i % 4 pairs oak with NORTH, birch SOUTH, spruce WEST, jungle EAST, acacia NORTH and
		// dark_oak SOUTH.
		return Stream.of(0, 1, 2, 3, 4, 5).map(i -> Arguments.of(WOODS[i], FACINGS[i % 4]));
	}

	/** The lowest corner of the volume that a click at CLICKED checks, by the player's facing. */
	static BlockPos corner(Direction facing) {
		// This mirrors the facing procedure's x and z shifts. The volume starts one layer above
		// the clicked block, so y is Y + 1.
		boolean west = facing == Direction.SOUTH || facing == Direction.WEST;
		boolean north = facing == Direction.NORTH || facing == Direction.WEST;
		return new BlockPos(west ? X - 10 : X, Y + 1, north ? Z - 10 : Z);
	}

	static Main game(String wood, Direction facing, GameType gameType, boolean buildMode) {
		Main game = new Main();
		game.setGameType(gameType);
		game.give(blueprint(wood), 3);
		for (PlayerEntity player : game.players()) {
			player.facing = facing;
			// placeMode false is planning mode and true is build mode, as the toggle test's
			// messages show.
			player.func_184614_ca().func_196082_o().func_74757_a("placeMode", buildMode);
		}
		return game;
	}

	static Item blueprint(String wood) {
		return ForgeRegistries.ITEMS.getValue(new ResourceLocation("architecture_plus", wood + "_cabin_blueprint"));
	}

	static void assertNothingBuilt(Main game) {
		for (PlayerEntity player : game.players()) {
			// An untouched game: three blueprints, no swing, no sound and no template.
			assertEquals(3, player.func_184614_ca().getCount());
			assertEquals(0, player.swings);
			assertEquals(Collections.emptyList(), player.field_70170_p.sounds);
			assertEquals(Collections.emptyList(), player.field_70170_p.placedTemplates);
		}
	}

	@ParameterizedTest
	@MethodSource("woods")
	void sneakingClickSwitchesBetweenPlanningAndBuildMode(String wood) {
		Main game = game(wood, Direction.NORTH, GameType.SURVIVAL, false);
		for (PlayerEntity player : game.players())
			player.sneaking = true;
		game.use(CLICKED);
		for (PlayerEntity player : game.players())
			assertTrue(player.func_184614_ca().func_196082_o().func_74767_n("placeMode"));
		// Only the server player gets the message. The first toggle turns planning into build
		// mode.
		assertEquals(Arrays.asList("\u00A7fBlueprint is now in \u00A79build \u00A7fmode!"), game.serverPlayer.messages);
		game.use(CLICKED);
		for (PlayerEntity player : game.players())
			assertFalse(player.func_184614_ca().func_196082_o().func_74767_n("placeMode"));
		assertEquals(Arrays.asList("\u00A7fBlueprint is now in \u00A79build \u00A7fmode!", "\u00A7fBlueprint is now in \u00A79planing \u00A7fmode!"),
				game.serverPlayer.messages);
		assertEquals(Collections.emptyList(), game.clientPlayer.messages);
		assertTrue(game.clientWorld.particles.isEmpty());
		assertNothingBuilt(game);
	}

	@ParameterizedTest
	@MethodSource("woodsWithAFacing")
	void planningClickOutlinesTheVolumeThatBuildModeChecks(String wood, Direction facing) {
		Main game = game(wood, facing, GameType.SURVIVAL, false);
		game.use(CLICKED);
		BlockPos corner = corner(facing);
		Set<BlockPos> edges = new HashSet<>();
		Set<BlockPos> nearEdge = new HashSet<>();
		// The volume is 11 by 10 by 11: x and z span corner to corner + 10, y spans Y + 1 to Y +
		// 10.
		for (int x = corner.func_177958_n(); x <= corner.func_177958_n() + 10; x++)
			for (int y = Y + 1; y <= Y + 10; y++)
				for (int z = corner.func_177952_p(); z <= corner.func_177952_p() + 10; z++) {
					boolean onX = x == corner.func_177958_n() || x == corner.func_177958_n() + 10;
					boolean onY = y == Y + 1 || y == Y + 10;
					boolean onZ = z == corner.func_177952_p() || z == corner.func_177952_p() + 10;
					// A point on at least two faces is on an edge. That gives 4 × (11 + 10 + 11) −
					// 16 = 112 points.
					if ((onX ? 1 : 0) + (onY ? 1 : 0) + (onZ ? 1 : 0) >= 2)
						edges.add(new BlockPos(x, y, z));
					boolean facesAlongZ = facing == Direction.NORTH || facing == Direction.SOUTH;
					// This is the bottom edge on the clicked side, at z == Z or x == X, without
					// its two corners. The 11 points minus 2 leave the 9 checked below.
					if (y == Y + 1 && !(onX && onZ) && (facesAlongZ ? z == Z : x == X))
						nearEdge.add(new BlockPos(x, y, z));
				}
		List<BlockPos> shown = game.clientWorld.particles.get("happy_villager");
		assertEquals(112, shown.size());
		assertEquals(edges, new HashSet<>(shown));
		assertEquals(9, nearEdge.size());
		assertEquals(nearEdge, new HashSet<>(game.clientWorld.particles.get("witch")));
		assertTrue(game.serverWorld.particles.isEmpty());
		// Only the client player swings, once.
		assertEquals(1, game.clientPlayer.swings);
		assertEquals(Collections.emptyList(), game.serverWorld.placedTemplates);
	}

	@ParameterizedTest
	@MethodSource("woodsAndFacings")
	void buildClickOnClearGroundPlacesTheCabinAndUsesABlueprint(String wood, Direction facing) {
		Main game = game(wood, facing, GameType.SURVIVAL, true);
		BlockPos corner = corner(facing);
		// Rock all around the volume, just outside it, and every material that lets a build through inside it.
		for (int x = -1; x <= 11; x++)
			for (int y = -1; y <= 10; y++)
				for (int z = -1; z <= 11; z++) {
					BlockPos pos = new BlockPos(corner.func_177958_n() + x, corner.func_177956_o() + y, corner.func_177952_p() + z);
					// The shell covers offsets −1 and 11 on x and z, and −1 and 10 on y. Offset −1
					// on y is layer Y, so the clicked block is rock. Inside, only the x == z
					// diagonal gets a material, at every height.
					if (x < 0 || x > 10 || y < 0 || y > 9 || z < 0 || z > 10)
						game.setBlock(pos, Material.field_151576_e);
					else if (x == z)
						game.setBlock(pos, LET_THROUGH[x]);
				}
		game.use(CLICKED);
		// The expected template suffix is the opposite of the facing: NORTH gives south, SOUTH
		// north, WEST east and EAST west.
		String opposite = new String[] {"south", "north", "east", "west"}[Arrays.asList(FACINGS).indexOf(facing)];
		assertEquals(Arrays.asList("architecture_plus:" + wood + "_cabin_" + opposite + " at " + corner), game.serverWorld.placedTemplates);
		// The sound is expected at 0 64 0, not at the click.
		assertEquals(Arrays.asList("minecraft:entity.villager.work_fletcher at 0 64 0"), game.serverWorld.sounds);
		assertEquals(Collections.emptyList(), game.clientWorld.placedTemplates);
		for (PlayerEntity player : game.players()) {
			// Both players' stacks drop from 3 to 2, while only the server world records a
			// template.
			assertEquals(2, player.func_184614_ca().getCount());
			assertEquals(1, player.swings);
		}
	}

	@ParameterizedTest
	@MethodSource("woodsWithAFacing")
	void buildClickInCreativeKeepsTheBlueprint(String wood, Direction facing) {
		Main game = game(wood, facing, GameType.CREATIVE, true);
		game.use(CLICKED);
		assertEquals(1, game.serverWorld.placedTemplates.size());
		for (PlayerEntity player : game.players())
			assertEquals(3, player.func_184614_ca().getCount());
	}

	@ParameterizedTest
	@MethodSource("woodsWithAFacing")
	void buildClickWithTheBlueprintInTheOffHandUsesThatBlueprintNotTheMainHandItem(String wood, Direction facing) {
		Main game = game(wood, facing, GameType.SURVIVAL, true);
		for (PlayerEntity player : game.players()) {
			ItemStack blueprint = player.func_184614_ca();
			// The blueprint moves to the off hand, and a different wood fills the main hand: birch
			// when the wood is oak, otherwise oak.
			player.field_71071_by.offHandInventory[0] = blueprint;
			player.field_71071_by.mainInventory[player.field_71071_by.currentItem] = new ItemStack(blueprint(wood.equals("oak") ? "birch" : "oak"), 3);
			// The item is called directly with the off-hand stack, once per player, instead of
			// through game.use.
			blueprint.func_77973_b().func_195939_a(new ItemUseContext(player.field_70170_p, player, blueprint, CLICKED));
			assertEquals(2, blueprint.getCount());
			assertEquals(3, player.func_184614_ca().getCount());
		}
		assertEquals(1, game.serverWorld.placedTemplates.size());
	}

	@ParameterizedTest
	@MethodSource("woodsAndFacings")
	void aRockAtAnyCornerOfTheVolumeStopsTheBuild(String wood, Direction facing) {
		BlockPos corner = corner(facing);
		// This covers all 8 corners, y 9 being layer Y + 10. Each corner gets a fresh game, so the
		// rocks never add up.
		for (int x : new int[] {0, 10})
			for (int y : new int[] {0, 9})
				for (int z : new int[] {0, 10}) {
					Main game = game(wood, facing, GameType.SURVIVAL, true);
					game.setBlock(new BlockPos(corner.func_177958_n() + x, corner.func_177956_o() + y, corner.func_177952_p() + z), Material.field_151576_e);
					game.use(CLICKED);
					assertNothingBuilt(game);
				}
	}

	@ParameterizedTest
	@MethodSource("woods")
	void aClickWithoutAPlayerLogsTheMissingDependencyAndChangesNothing(String wood) {
		Main game = game(wood, Direction.NORTH, GameType.SURVIVAL, true);
		ItemStack held = game.serverPlayer.func_184614_ca();
		PrintStream err = System.err;
		ByteArrayOutputStream logged = new ByteArrayOutputStream();
		// Standard error is captured with autoflush and restored in finally, so later tests print
		// normally.
		System.setErr(new PrintStream(logged, true));
		try {
			assertEquals(ActionResultType.PASS, held.func_77973_b().func_195939_a(new ItemUseContext(game.serverWorld, null, held, CLICKED)));
		} finally {
			System.setErr(err);
		}
		// dark_oak becomes DarkOak. The other woods just capitalize their first letter, for
		// example jungle becomes Jungle.
		String procedure = wood.equals("dark_oak") ? "DarkOak" : wood.substring(0, 1).toUpperCase() + wood.substring(1);
		assertEquals("Failed to load dependency entity for procedure " + procedure + "CabinBlueprintRightClickedOnBlock!", logged.toString().trim());
		assertTrue(held.func_196082_o().func_74767_n("placeMode"));
		assertNothingBuilt(game);
	}
}
