/*
 * Draws one legend row per function, 20 pixels apart, each a short line in that function's color
 * followed by its label in black.
 */
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;

/**
 * グラフの凡例．関数ごとに色の線と項目名を描く．<br>
 */
public class Legend extends Canvas {

	public void paint(Graphics g) {
		Color[] color = UserFunction.getGraphColor();
		for (int i = 1; i <= UserFunction.getNFunc(); i++) {
			int y = 20 * i;
			g.setColor(color[i]);
			g.drawLine(4, y - 4, 28, y - 4);
			g.setColor(Color.black);
			g.drawString(UserFunction.getLabel(i), 34, y);
		}
	}
}
