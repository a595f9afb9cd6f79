// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.world;

public enum GameType {
	SURVIVAL, CREATIVE
}
