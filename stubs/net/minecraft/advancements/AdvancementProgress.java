// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class AdvancementProgress {
	/** Host side: the criteria not awarded yet. */
	public final Set<String> remaining;

	public AdvancementProgress(Set<String> criteria) {
		this.remaining = new LinkedHashSet<>(criteria);
	}

	/**
	 * No criteria counts as done here; Minecraft reports such progress as not done.
	 */
	public boolean m_8193_() {
		return remaining.isEmpty();
	}

	/** A copy, so that awarding a criterion while walking it is safe. */
	public Iterable<String> m_8219_() {
		return new ArrayList<>(remaining);
	}
}
