// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.advancements;

import java.util.Set;

public class Advancement {
	/** Host side: the names of the criteria in the advancement's JSON. */
	public final Set<String> criteria;

	public Advancement(Set<String> criteria) {
		this.criteria = criteria;
	}
}
