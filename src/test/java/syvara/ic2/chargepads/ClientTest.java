/*
 * Client-side tests, run after loading the mod as a client. They check that no texture is missing
 * and that icon names follow side and metadata. They check that only some pads spawn particles on
 * a random display tick, and that emitter tooltips are translated, coloured and change with the
 * PvP setting. They also check that a right-click opens both the container and a drawn
 * GuiChargePad.
 */
package syvara.ic2.chargepads;

import static net.minecraft.util.EnumChatFormatting.*;
import static org.junit.Assert.*;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.util.*;

import org.junit.*;

import syvara.ic2.chargepads.block.BlockChargePad;
import syvara.ic2.chargepads.gui.ContainerChargePad;
import syvara.ic2.chargepads.gui.GuiChargePad;
import syvara.ic2.chargepads.item.modules.ItemEmitterModule.EmitterModuleType;
import syvara.ic2.chargepads.tileentity.TileEntityChargePad;

import net.minecraft.client.particle.EffectRenderer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

/** Icons, particles, emitter tooltips and the pad's screen on the client. */
public class ClientTest extends PadTestSupport {
	/**
	 * Output of the client load, kept so the icon test can fail on any "Missing texture" report.
	 */
	private static String loading;
	private final BlockChargePad block = ChargePads.blockChargePad;

	@BeforeClass
	public static void load() {
		loading = loadMod(Side.CLIENT);
	}

	private static void icon(String name, Icon icon) {
		// Icons are compared by their full name, including the "chargepads:" domain.
		assertEquals("chargepads:" + name, icon.func_94215_i());
	}

	@Test
	public void iconsFollowSideAndState() {
		assertFalse(loading, loading.contains("Missing texture"));
		// Each call pairs a side and a metadata value with the icon expected for that combination.
		icon("lvBase", block.func_71858_a(0, 8));
		icon("mvTop0", block.func_71858_a(1, 1));
		icon("hvTop1", block.func_71858_a(1, 10));
		icon("evSide", block.func_71858_a(4, 11));
		icon("lvTop0", block.func_71858_a(1, 13));
		icon("evKit", ChargePads.itemUpgradeKit.func_77617_a(3));
		// Kit damage 9 is expected to give the "unk" icon rather than a tier icon.
		icon("unk", ChargePads.itemUpgradeKit.func_77617_a(9));
		icon("field.3", ChargePads.itemEmitterModule.func_77617_a(7));
	}

	@Test
	public void onlyActiveChargedPadsSpawnParticles() {
		World client = new World(true);
		EffectRenderer effects = FMLClientHandler.instance().getClient().field_71452_i;
		// Each row is {metadata, storage}. Only the third pad, with metadata 8 and storage 100, is
		// expected to spawn particles; metadata 0 with storage 100 does not, and neither does
		// metadata 8 with storage 3.
		int[][] pads = { { 0, 100 }, { 8, 3 }, { 8, 100 } };
		for (int x = 0; x < 3; x++) {
			client.func_72832_d(x, 64, 0, block.field_71990_ca, pads[x][0], 3);
			((TileEntityChargePad) client.func_72796_p(x, 64, 0)).setStorageLevel(pads[x][1]);
			// The effect renderer's text is compared before and after one display tick; it must
			// change exactly when x is 2.
			String before = effects.func_78869_b();
			block.func_71862_a(client, x, 64, 0, new Random());
			assertEquals(x == 2, !before.equals(effects.func_78869_b()));
		}
	}

	private static List<String> tooltip(EmitterModuleType type) {
		List<String> lines = new ArrayList<String>();
		// Asks the module item for its tooltip with no player and without advanced info, and
		// collects the lines it adds.
		ChargePads.itemEmitterModule.func_77624_a(type.getItemStack(1), null, lines, false);
		return lines;
	}

	@Test
	public void emitterTooltipsAreTranslated() throws Exception {
		// With PvP emitters allowed, FIELD_I gives three lines: its restriction, "Projector"
		// modulation, and a green "Low" strength.
		assertEquals(Arrays.asList(RED + "Restricted:" + RESET + " Emitter slot", RED + "Modulation:" + RESET + " Projector",
				WHITE + "Strength:" + GREEN + " Low"), tooltip(EmitterModuleType.FIELD_I));
		// This sets a static flag, so it stays off for anything later in this class that reads it.
		ChargePads.PVP_EMITTER_ALLOWED = false;
		// With PvP emitters off, the DAMAGE module's restriction becomes an italic notice, and
		// only two lines are listed.
		assertEquals(Arrays.asList(RED + "Restricted:" + RESET + " " + ITALIC + "Disabled (PvP emitters are turned off)" + RESET,
				RED + "Modulation:" + RESET + " Field"), tooltip(EmitterModuleType.DAMAGE));
		// Loading a translation whose colour entry names no real colour makes the FIELD_III
		// strength value fall back to grey.
		StatCollector.load(new ByteArrayInputStream("chargePads.emitter.strength.3.colour=notacolour".getBytes()));
		assertEquals(WHITE + "Strength:" + GRAY + " High", tooltip(EmitterModuleType.FIELD_III).get(2));
	}

	@Test
	public void rightClickOpensTheDrawnScreen() {
		// Metadata 3 is the fission pad; filling half of its 150000000 maximum leads to the
		// 80-pixel bar checked below.
		place(0, 64, 0, 3).setStorageLevel(75000000);
		EntityPlayer player = player(0.5, 64.25, 0.5);
		// The text returned by printed holds the render calls made while the click opened the
		// screen.
		String out = printed(() -> assertTrue(block.func_71903_a(world, 0, 64, 0, player, 1, 0, 0, 0)));
		assertTrue(player.field_71070_bA instanceof ContainerChargePad);
		assertTrue(FMLClientHandler.instance().getClient().field_71462_r instanceof GuiChargePad);
		assertTrue(out, out.contains("Bind texture chargepads:textures/gui/chargepad.png"));
		assertFalse(out, out.contains("Missing texture"));
		assertTrue(out, out.contains("Text \"Fission Charge Pad\""));
		assertTrue(out, out.contains("Text \"Energy: 75000000 / 150000000\""));
		// An 80-wide draw is the energy bar: 75000000 * 160 / 150000000 = 80.
		assertTrue(out, out.contains("Draw 80x8 "));
	}
}
