/*
 * Runs the stub server's scripted session once before all tests and captures everything it prints.
 * Each test then checks that shared text: the enable and disable lines at its ends, named pearls
 * given only to the permitted player, the rider moving with the pearl, and the resistance effect
 * on sneaking.
 */
package org.soltelix;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.BeforeClass;
import org.junit.Test;

public class RideableEnderpearlTest {

    static String session;

    @BeforeClass
    public static void runSession() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        Server.main(new String[0]);
        System.setOut(out);
        session = printed.toString("UTF-8");
    }

    @Test
    public void enableAndDisableAreLogged() {
        assertTrue(session.startsWith("Enabled!\n") && session.endsWith("Disabled!\n"));
    }

    @Test
    public void pearlGivesNamedPearlsOnlyWithPermission() {
        assertTrue(session.contains("got ItemStack(type=ENDER_PEARL, amount=64, itemMeta=ItemMeta(displayName=§eEthereal Pearl))\n"
                + "Steve: §7Here are your pearls.\nAlex: §7You may not do that.\nSteve: to"));
    }

    @Test
    public void riderFollowsPearlKeepingOwnView() {
        // The start spot (0, 64, 0) shows up as (0, 67, 0), and a pearl moved to (10, 70, 5) puts
        // the rider at (10, 73, 5), which is 3 blocks above the pearl, with the player's own yaw
        // 90 and pitch 10.
        assertTrue(session.contains("to Location(x=0.0, y=67.0, z=0.0, yaw=90.0, pitch=10.0)\nSteve: to Location(x=10.0, y=73.0, z=5.0, yaw=90.0, pitch=10.0)"));
    }

    @Test
    public void sneakingGetsOffWithResistanceAndRemovesPearl() {
        assertTrue(session.endsWith("feels PotionEffect[type=DAMAGE_RESISTANCE, duration=100, amplifier=5]\nDisabled!\n"));
        assertTrue(Bukkit.getServer().getEntities().isEmpty());
    }
}
