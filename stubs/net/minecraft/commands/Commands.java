// Stand-in for the host, Minecraft 1.20.1: only the members that skilltreemkp and the stand-in server use.
package net.minecraft.commands;

/** No skill-tree mod runs here: a command is printed, with whom it ran as, and kept in the server's log. */
public class Commands {
	public void m_230957_(CommandSourceStack source, String command) {
		source.server.log("[" + source.textName + " ran] /" + (command.startsWith("/") ? command.substring(1) : command));
	}
}
