/*
 * Builds the blueprints item group when initElements runs and stores it in the static tab field,
 * which stays null until then. The group's func_78016_d returns a one-item stack of
 * OakCabinBlueprintItem.block, and hasSearchBar returns false.
 */
package net.rensavo.architectureplus.itemgroup;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.rensavo.architectureplus.ArchitecturePlusModElements;
import net.rensavo.architectureplus.item.OakCabinBlueprintItem;

@ArchitecturePlusModElements.ModElement.Tag
public class BlueprintsItemGroup extends ArchitecturePlusModElements.ModElement {
	public BlueprintsItemGroup(ArchitecturePlusModElements instance) {
		super(instance, 15);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabblueprints") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(OakCabinBlueprintItem.block, 1);
			}

			@OnlyIn(Dist.CLIENT)
			@Override
			public boolean hasSearchBar() {
				return false;
			}
		};
	}
	public static ItemGroup tab;
}
