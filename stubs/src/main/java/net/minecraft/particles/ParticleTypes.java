// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.particles;

public class ParticleTypes {
	public static final IParticleData field_197632_y = () -> "happy_villager";
	public static final IParticleData field_197607_R = () -> "witch";
}
