// Stand-in for Minecraft 1.15.2, not the real game: only what the mod calls, under its SRG names.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
	public final PlayerInventory field_71071_by = new PlayerInventory();
	/** The messages this player was sent, in order; action bar ones are marked. */
	public final List<String> messages = new ArrayList<>();
	private final GameProfile gameProfile;

	public PlayerEntity(World world, GameProfile gameProfile) {
		super(world);
		this.gameProfile = gameProfile;
	}

	public GameProfile func_146103_bH() {
		return gameProfile;
	}

	public void func_146105_b(ITextComponent component, boolean actionBar) {
		messages.add((actionBar ? "[action bar] " : "") + component.getString());
	}

	@Override
	public ItemStack func_184614_ca() {
		return field_71071_by.getCurrentItem();
	}
}
