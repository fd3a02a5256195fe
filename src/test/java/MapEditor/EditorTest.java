/*
 * Builds a map in the editor by touch alone, then exports it and starts a game on it.
 */
package MapEditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.me.gameworld.Game;
import com.me.harness.GameHarness;
import com.me.helpers.Save;
import com.me.objects.Map;

import org.junit.Test;

public class EditorTest {

	@Test
	public void aMapMadeInTheEditorIsExportedAndPlayed() {
		GameHarness h = new GameHarness();
		// Opens the editor; its map has 36 rows of 16 tiles.
		h.tap(960, 630);
		Map map = GameHarness.<MapEditor>field(h.world(), "me").getMap();
		assertEquals(36, map.getMap().length);
		assertEquals(16, map.getMap()[0].length);
		int[] to = map.getXYFromTile(5, 10, true);
		// Drags the first palette slot onto tile (5, 10), which paints tile 1 there.
		h.drag(1820, 165, to[0], to[1]);
		assertEquals(1, map.getTileAt(5, 10));

		h.tap(1820, 1000);
		h.tap(960, 490);
		// These three taps enter the path's nodes; the taps after them save the map, which raises
		// the count from the three bundled maps to 4.
		int[][] nodes = {{2, 5}, {6, 5}, {6, 9}};
		for (int[] n : nodes) {
			int[] at = map.getXYFromTile(n[0], n[1], true);
			h.tap(at[0], at[1]);
		}
		h.tap(300, 300);
		h.tap(1850, 1000);
		h.tap(60, 1000);
		assertEquals(4, Save.loadNumMaps());

		h.tap(960, 450);
		// Three steps move the map choice from 1 to the new map 4.
		for (int i = 0; i < 3; i++) {
			h.tap(1720, 390);
		}
		h.tap(960, 540);
		Game g = h.game();
		assertEquals(4, g.getMapNum());
		assertEquals(1, g.getMap().getTileAt(5, 10));
		assertEquals(0, g.getMap().getTileAt(6, 10));
		assertArrayEquals(nodes, g.getMap().getNodes());
	}

	@Test
	public void thePaletteScrollsByTheLastDragOnlyAfterATileIsPicked() {
		GameHarness h = new GameHarness();
		h.tap(960, 630);
		Map map = GameHarness.<MapEditor>field(h.world(), "me").getMap();
		// The 600-pixel upward drag scrolls the palette so that the slot at 1820,165 holds tile 7.
		h.drag(1730, 700, 1730, 100);
		int[] a = map.getXYFromTile(5, 10, true);
		h.drag(1820, 165, a[0], a[1]);
		assertEquals(7, map.getTileAt(5, 10));
		// After a tile has been picked, this 10-pixel drag still leaves tile 7 under a pick 35
		// pixels lower.
		h.drag(1730, 500, 1730, 490);
		int[] b = map.getXYFromTile(8, 10, true);
		h.drag(1820, 200, b[0], b[1]);
		assertEquals(7, map.getTileAt(8, 10));
	}
}
