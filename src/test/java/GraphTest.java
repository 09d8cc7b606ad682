/*
 * Drives Graph as a host would, feeding init parameters through a stub, then checks the canvas,
 * the labels and the dialogs that its buttons and update path produce. Modal dialogs are closed
 * from a second thread so the test thread can return.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Map;
import org.junit.Test;

/**
 * Graphの仕事を，init()がつなぐとおりに試す（Xvfbの下で）．<br>
 */
public class GraphTest {

	/** Starts a Graph as its host would, the host handing init the given parameters. */
	static Graph start(String minAuto, String maxAuto, String yMin, String yMax) {
		Map<String, String> p = Map.of("YMINI_AUTO", minAuto, "YMAX_AUTO", maxAuto,
				"YMINI", yMin, "YMAX", yMax, "GRAPHNUM", "2");
		Graph g = new Graph();
		g.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			public URL getDocumentBase() { return null; }
			public URL getCodeBase() { return null; }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { }
			public String getParameter(String name) { return p.get(name); }
		});
		g.init();
		return g;
	}

	/** Runs action, which opens a modal dialog; a second thread closes it by its window and returns it. */
	static Dialog closeDialog(Runnable action) throws Exception {
		Dialog[] found = new Dialog[1];
		Thread opener = Thread.currentThread();
		Thread closer = new Thread(() -> {
			// Closes only once the opener waits in the modal loop: closing earlier leaves it blocked.
			while (found[0] == null || opener.getState() != Thread.State.WAITING) {
				for (Window w : Window.getWindows()) {
					if (w instanceof Dialog && w.isShowing()) {
						found[0] = (Dialog) w;
					}
				}
				Thread.onSpinWait();
			}
			// Dispatching WINDOW_CLOSING runs the dialog's own listener, which disposes it and
			// lets the blocked modal call return.
			found[0].dispatchEvent(new WindowEvent(found[0], WindowEvent.WINDOW_CLOSING));
		});
		closer.start();
		action.run();
		closer.join();
		assertFalse(found[0].isDisplayable());
		return found[0];
	}

	static void update(Graph g) {
		// Firing the action event directly runs submit's listener without a real click.
		g.submit.dispatchEvent(new ActionEvent(g.submit, ActionEvent.ACTION_PERFORMED, ""));
	}

	@Test(timeout = 20000)
	public void mainOpensTheWindowWithTheArgumentsAxis() throws Exception {
		Graph.main(new String[] {"-yMinAuto", "0", "-yMin", "0", "-yMax", "30"});
		Frame f = null;
		for (Frame each : Frame.getFrames()) {
			if (each.isShowing() && each.getTitle().equals("Graph")) {
				f = each;
			}
		}
		assertNotNull(f);
		GraphCanvas c = ((Graph) f.getComponent(0)).graphCanvas1;
		// y is filled outside the test thread, so the test polls until it appears.
		while (c.y == null) {
			Thread.sleep(50);
		}
		assertEquals(0., c.yMin, 0.);
		// yMax comes out as the data maximum 20, not the given 30, while yMin keeps the given 0.
		assertEquals(20., c.yMax, 1e-9);
		f.dispose();
	}

	@Test
	public void initTakesTheHostsParameters() throws Exception {
		Graph g = start("0", "0", "-1", "30");
		assertEquals(2, UserFunction.getNFunc());
		g.graphCanvas1.allCalc();
		assertEquals(-1., g.graphCanvas1.yMin, 0.);
		assertEquals(30., g.graphCanvas1.yMax, 0.);
	}

	@Test(timeout = 20000)
	public void hintOpensDialog1() throws Exception {
		Graph g = start("1", "1", "0", "0");
		Frame f = new Frame();
		f.add(g);
		Dialog d = closeDialog(() -> g.button1.dispatchEvent(
				new MouseEvent(g.button1, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false)));
		assertTrue(d instanceof Dialog1);
		assertTrue(d.isModal());
		// The dialog's owner is the frame that holds the Graph.
		assertSame(f, d.getOwner());
		f.dispose();
	}

	@Test
	public void updateRecalculates() {
		Graph g = start("1", "1", "0", "0");
		g.param1.setText("1000");
		g.param2.setText("50");
		g.param3.setText("5");
		update(g);
		// 0.693 divided by the half-life 5 gives 0.1386, padded to five decimals.
		assertEquals(" 0.13860", g.label5.getText());
		GraphCanvas c = g.graphCanvas1;
		// At time zero the level is dose over volume, 1000 / 50 = 20.
		assertEquals(20., c.y[1][0], 1e-9);
		// The test expects index N/6 to fall one half-life in, where the level halves to 10; 0.01
		// allows for 0.693 only approximating ln 2.
		assertEquals(10., c.y[1][GraphCanvas.N / 6], 0.01);
		assertEquals(20., c.y[2][0], 1e-9);
		assertEquals(20., c.yMax, 1e-9);
		// The auto minimum equals the last sample of the first curve.
		assertEquals(c.y[1][GraphCanvas.N], c.yMin, 0.);
	}

	@Test(timeout = 20000)
	public void badInputShowsTheInputError() throws Exception {
		Graph g = start("1", "1", "0", "0");
		g.param2.setText("");
		// An empty field makes update open a dialog, which is closed here and checked by its
		// title.
		assertEquals("\u5165\u529b\u5024\u30a8\u30e9\u30fc", closeDialog(() -> update(g)).getTitle());
	}

	@Test(timeout = 20000)
	public void overflowShowsSorryAndKeepsTheCurves() throws Exception {
		Graph g = start("1", "1", "0", "0");
		g.graphCanvas1.allCalc();
		double[][] before = g.graphCanvas1.y;
		// A volume of 0 makes the dose divided by it infinite, so allCalc throws.
		g.param2.setText("0");
		assertEquals("すみません", closeDialog(() -> update(g)).getTitle());
		// assertSame checks that the very same array stays, so the failed update did not replace
		// y.
		assertSame(before, g.graphCanvas1.y);
	}

	@Test
	public void userFunctionRejectsNumbersOutOfRange() {
		UserFunction.setNFunc(2);
		// With two functions, -1 and 3 lie outside the valid numbers and must throw.
		for (int n : new int[] {-1, 3}) {
			try {
				UserFunction.function(n, 0.);
				fail("function " + n);
			} catch (IllegalArgumentException expected) {
			}
		}
		assertNull(UserFunction.getLabel(0));
		assertNull(UserFunction.getLabel(3));
	}
}
