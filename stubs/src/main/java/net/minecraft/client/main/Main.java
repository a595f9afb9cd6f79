// Stand-in for Minecraft 1.15.2, not the real game: its start loads the mods and plays typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.ClientPlayNetHandler;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * One player in one world, kept twice as the game keeps it: the client's copy and the server's.
 * Each command that changes the player or the world applies to both; use clicks on the client
 * first, then on the server.
 */
public class Main {
	public final World clientWorld = new World(true);
	public final ServerWorld serverWorld = new ServerWorld();
	public final ClientPlayerEntity clientPlayer;
	public final ServerPlayerEntity serverPlayer;
	private final NetworkPlayerInfo playerInfo;

	public Main() {
		ModLoader.load();
		GameProfile profile = new GameProfile(UUID.randomUUID(), "Player");
		clientPlayer = new ClientPlayerEntity(clientWorld, profile);
		serverPlayer = new ServerPlayerEntity(serverWorld, profile);
		playerInfo = new NetworkPlayerInfo(profile, GameType.SURVIVAL);
		Minecraft.func_71410_x().connection = new ClientPlayNetHandler();
		Minecraft.func_71410_x().connection.addPlayerInfo(playerInfo);
		// Both copies start at a fixed height of 64, not at a spawn point that a world picks.
		for (PlayerEntity player : players())
			player.posY = 64;
	}

	/**
	 * The game's own main parses launch options and opens the game window; this one instead reads
	 * one command per line from standard input, skips blank lines, and after each command prints
	 * the report, or an error line when an argument is bad.
	 */
	public static void main(String[] args) throws IOException {
		Main game = new Main();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			if (line.trim().isEmpty())
				continue;
			try {
				game.run(line.trim().split("\\s+"));
				System.out.print(game.report());
			} catch (IllegalArgumentException e) {
				System.out.println("error: " + (e instanceof NumberFormatException ? "not a whole number" : e.getMessage()));
			}
		}
	}

	public PlayerEntity[] players() {
		return new PlayerEntity[] {clientPlayer, serverPlayer};
	}

	public void run(String... command) {
		switch (command[0]) {
			case "give" :
				arguments(command, 2, 3);
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(command[1]));
				if (item == null)
					throw new IllegalArgumentException("no item " + command[1]);
				int count = command.length > 2 ? Integer.parseInt(command[2]) : 1;
				if (count < 1 || count > item.getMaxStackSize())
					throw new IllegalArgumentException("a count from 1 to " + item.getMaxStackSize());
				give(item, count);
				break;
			case "gamemode" :
				arguments(command, 2, 2);
				setGameType(GameType.valueOf(name(command[1], "survival", "creative")));
				break;
			case "face" :
				arguments(command, 2, 2);
				Direction facing = Direction.valueOf(name(command[1], "north", "south", "west", "east"));
				for (PlayerEntity player : players())
					player.facing = facing;
				break;
			case "sneak" :
				arguments(command, 2, 2);
				boolean sneaking = name(command[1], "on", "off").equals("ON");
				for (PlayerEntity player : players())
					player.sneaking = sneaking;
				break;
			case "setblock" :
				arguments(command, 5, 5);
				Material material = Material.BY_NAME.get(command[4]);
				if (material == null)
					throw new IllegalArgumentException("no material " + command[4] + "; there are " + Material.BY_NAME.keySet());
				setBlock(position(command), material);
				break;
			case "use" :
				arguments(command, 4, 4);
				use(position(command));
				break;
			case "tabs" :
				arguments(command, 1, 1);
				for (ItemGroup tab : ItemGroup.GROUPS) {
					System.out.println("tab " + tab.getTabLabel() + ": icon " + tab.func_78016_d() + ", search bar "
							+ (tab.hasSearchBar() ? "yes" : "no"));
					for (Item each : ForgeRegistries.ITEMS.getValues())
						if (each.getGroup() == tab)
							System.out.println("  " + each.getRegistryName());
				}
				break;
			default :
				throw new IllegalArgumentException("unknown command " + command[0] + "; the commands are give, gamemode, face, sneak, setblock, use and tabs");
		}
	}

	/**
	 * Unlike the game's give command, this replaces the held stack on both copies instead of
	 * adding to the inventory.
	 */
	public void give(Item item, int count) {
		for (PlayerEntity player : players())
			player.field_71071_by.mainInventory[player.field_71071_by.currentItem] = new ItemStack(item, count);
	}

	public void setGameType(GameType gameType) {
		serverPlayer.field_71134_c.setGameType(gameType);
		playerInfo.setGameType(gameType);
	}

	public void setBlock(BlockPos pos, Material material) {
		clientWorld.setBlockState(pos, new BlockState(material));
		serverWorld.setBlockState(pos, new BlockState(material));
	}

	/** A right-click on the block at pos with what the player holds, on the client, then on the server. */
	public void use(BlockPos pos) {
		for (PlayerEntity player : players()) {
			ItemStack held = player.func_184614_ca();
			if (!held.isEmpty())
				held.func_77973_b().func_195939_a(new ItemUseContext(player.field_70170_p, player, held, pos));
		}
	}

	/** What happened on each side since the last report, and what the player holds now. */
	public String report() {
		StringBuilder out = new StringBuilder();
		for (PlayerEntity player : players()) {
			World world = player.field_70170_p;
			String side = world.field_72995_K ? "[client] " : "[server] ";
			for (String message : player.messages)
				out.append(side).append("chat: ").append(message.replaceAll("\u00A7.", "")).append('\n');
			if (player.swings > 0)
				out.append(side).append("arm swings: ").append(player.swings).append('\n');
			for (Map.Entry<String, List<BlockPos>> particles : world.particles.entrySet())
				out.append(side).append("particles: ").append(particles.getValue().size()).append(' ').append(particles.getKey()).append(" in blocks from ")
						.append(bounds(particles.getValue())).append('\n');
			for (String sound : world.sounds)
				out.append(side).append("sound: ").append(sound).append('\n');
			for (String template : world.placedTemplates)
				out.append(side).append("template placed: ").append(template).append('\n');
			out.append(side).append("holds: ").append(player.func_184614_ca()).append('\n');
			player.messages.clear();
			player.swings = 0;
			world.particles.clear();
			world.sounds.clear();
			world.placedTemplates.clear();
		}
		return out.toString();
	}

	private static String bounds(List<BlockPos> blocks) {
		int[] min = {Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE};
		int[] max = {Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE};
		for (BlockPos pos : blocks) {
			int[] xyz = {pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()};
			for (int i = 0; i < 3; i++) {
				min[i] = Math.min(min[i], xyz[i]);
				max[i] = Math.max(max[i], xyz[i]);
			}
		}
		return new BlockPos(min[0], min[1], min[2]) + " to " + new BlockPos(max[0], max[1], max[2]);
	}

	private static void arguments(String[] command, int least, int most) {
		if (command.length < least || command.length > most)
			throw new IllegalArgumentException("wrong arguments for " + command[0]);
	}

	private static String name(String given, String... allowed) {
		for (String each : allowed)
			if (each.equals(given))
				return given.toUpperCase();
		throw new IllegalArgumentException("expected one of " + String.join(", ", allowed) + ", not " + given);
	}

	private static BlockPos position(String[] command) {
		return new BlockPos(Integer.parseInt(command[1]), Integer.parseInt(command[2]), Integer.parseInt(command[3]));
	}
}
