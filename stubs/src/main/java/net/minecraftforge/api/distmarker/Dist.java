// Stand-in for Forge 1.15.2, not the real loader: only what the mod and the stand-in game call.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT
}
