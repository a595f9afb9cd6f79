// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

/** The player as the client sees it, in the client's world. */
public class ClientPlayerEntity extends PlayerEntity {
	public ClientPlayerEntity(World world, GameProfile profile) {
		super(world, profile);
	}
}
